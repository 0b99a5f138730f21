/*
 * Stand-in for the Firebase Realtime Database SDK and its server (neither can be had here): the data
 * lives in memory in this process, and listeners get their events later on the main thread.
 */
package com.google.firebase.database;

/** A failed read; the in-memory stand-in never fails, so none is ever made. */
public class DatabaseError {
}
