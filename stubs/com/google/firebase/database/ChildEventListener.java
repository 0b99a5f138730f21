/*
 * Stand-in for the Firebase Realtime Database SDK and its server (neither can be had here): the data
 * lives in memory in this process, and listeners get their events later on the main thread.
 */
package com.google.firebase.database;

public interface ChildEventListener {

	void onChildAdded(DataSnapshot snapshot, String previousChildName);

	void onChildChanged(DataSnapshot snapshot, String previousChildName);

	void onChildRemoved(DataSnapshot snapshot);

	void onChildMoved(DataSnapshot snapshot, String previousChildName);

	void onCancelled(DatabaseError error);
}
