/*
 * Stand-in for the Firebase Realtime Database SDK and its server (neither can be had here): the data
 * lives in memory in this process, and listeners get their events later on the main thread.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

	private final String key;
	private final Object value;

	DataSnapshot(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	/** The node as the asked type: a map node as a HashMap, nested nodes as maps too. */
	public <T> T getValue(GenericTypeIndicator<T> type) {
		// The type argument is ignored here, and plain values and HashMaps are returned; the real
		// SDK converts to the asked type.
		return (T) plain(value);
	}

	public Iterable<DataSnapshot> getChildren() {
		List<DataSnapshot> children = new ArrayList<>();
		if (value instanceof Map) {
			for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
				children.add(new DataSnapshot(e.getKey(), e.getValue()));
			}
		}
		return children;
	}

	private static Object plain(Object v) {
		if (!(v instanceof Map)) return v;
		HashMap<String, Object> out = new HashMap<>();
		for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
			out.put(e.getKey(), plain(e.getValue()));
		}
		return out;
	}
}
