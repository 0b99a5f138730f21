/*
 * Stand-in for the Firebase Realtime Database SDK and its server (neither can be had here): the data
 * lives in memory in this process, and listeners get their events later on the main thread.
 */
package com.google.firebase.database;

/** Names the type a snapshot's value is read as, through an anonymous subclass. */
public abstract class GenericTypeIndicator<T> {
}
