/*
 * Stand-in for the Firebase Realtime Database SDK and its server (neither can be had here): the data
 * lives in memory in this process, and listeners get their events later on the main thread.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

	private final FirebaseDatabase database;
	private final List<String> path;

	DatabaseReference(FirebaseDatabase database, List<String> path) {
		this.database = database;
		this.path = path;
	}

	/**
	 * A key containing slashes stays one path element here; the real SDK splits it into nested
	 * children.
	 */
	public DatabaseReference child(String key) {
		List<String> p = new ArrayList<>(path);
		p.add(key);
		return new DatabaseReference(database, p);
	}

	public DatabaseReference push() {
		return child(database.nextPushKey());
	}

	public String getKey() {
		return path.get(path.size() - 1);
	}

	public void updateChildren(Map<String, Object> values) {
		database.update(path, values);
	}

	public ChildEventListener addChildEventListener(ChildEventListener listener) {
		database.addChildListener(path, listener);
		return listener;
	}

	public void removeEventListener(ChildEventListener listener) {
		database.removeChildListener(listener);
	}

	public void addListenerForSingleValueEvent(ValueEventListener listener) {
		database.readOnce(path, listener);
	}
}
