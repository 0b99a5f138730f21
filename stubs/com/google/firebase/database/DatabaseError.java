/*
 * Stand-in for the Firebase Realtime Database SDK and its server (neither can be had here): the data
 * lives in memory in this process, and listeners get their events later on the main thread.
 */
package com.google.firebase.database;

public class DatabaseError {

	private final int code;
	private final String message;

	DatabaseError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
