/*
 * Stand-in for the Firebase Realtime Database SDK and its server (neither can be had here): the data
 * lives in memory in this process, and listeners get their events later on the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

	/** Children in the order the real database gives: 32-bit integer keys by value, then the others as strings. */
	static final Comparator<String> KEY_ORDER = new Comparator<String>() {
		@Override
		public int compare(String a, String b) {
			Integer x = asInt(a), y = asInt(b);
			if (x != null && y != null) return x.compareTo(y);
			if (x != null) return -1;
			if (y != null) return 1;
			return a.compareTo(b);
		}
	};

	private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
	private static FirebaseDatabase instance;

	private final TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);
	private final List<Object[]> childListeners = new ArrayList<>();
	private long pushCount = 0;

	/**
	 * Needs no FirebaseApp here, whereas the real getInstance fails unless a default app has been
	 * initialised.
	 */
	public static synchronized FirebaseDatabase getInstance() {
		if (instance == null) {
			instance = new FirebaseDatabase();
		}
		return instance;
	}

	public DatabaseReference getReference(String path) {
		List<String> p = new ArrayList<>();
		p.add(path);
		return new DatabaseReference(this, p);
	}

	/** 8 characters of the time and 12 of a running count: a later key sorts after an earlier one. */
	synchronized String nextPushKey() {
		// The last 12 characters here are a plain counter, where the real SDK uses random
		// characters; both keep keys in creation order.
		return encode(System.currentTimeMillis(), 8) + encode(pushCount++, 12);
	}

	/**
	 * onCancelled is never called here, whereas the real SDK calls it when a read is refused, for
	 * example by security rules.
	 */
	synchronized void addChildListener(List<String> path, ChildEventListener listener) {
		childListeners.add(new Object[] {path, listener});
		Object node = get(path);
		List<Runnable> events = new ArrayList<>();
		childEvents(listener, null, node, events);
		post(events);
	}

	synchronized void removeChildListener(ChildEventListener listener) {
		childListeners.removeIf(l -> l[1] == listener);
	}

	synchronized void readOnce(List<String> path, ValueEventListener listener) {
		DataSnapshot snapshot = new DataSnapshot(path.get(path.size() - 1), copy(get(path)));
		new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
	}

	/** Merges the given children into the node at path (a null value removes that child) and tells the listeners. */
	synchronized void update(List<String> path, Map<String, Object> values) {
		List<Object[]> touched = new ArrayList<>();
		for (Object[] l : childListeners) {
			if (related((List<String>) l[0], path)) {
				touched.add(new Object[] {l[0], l[1], copy(get((List<String>) l[0]))});
			}
		}
		TreeMap<String, Object> node = root;
		for (String key : path) {
			Object next = node.get(key);
			if (!(next instanceof TreeMap)) {
				next = new TreeMap<String, Object>(KEY_ORDER);
				node.put(key, next);
			}
			node = (TreeMap<String, Object>) next;
		}
		// A key containing slashes becomes one child named with the slashes here; the real
		// updateChildren writes it as a deeper path.
		for (Map.Entry<String, Object> e : values.entrySet()) {
			if (e.getValue() == null) {
				node.remove(e.getKey());
			} else {
				node.put(e.getKey(), copy(e.getValue()));
			}
		}
		prune(root, path, 0);
		List<Runnable> events = new ArrayList<>();
		for (Object[] t : touched) {
			childEvents((ChildEventListener) t[1], t[2], get((List<String>) t[0]), events);
		}
		post(events);
	}

	/** The added, removed and changed children between two values of one node. */
	private static void childEvents(ChildEventListener listener, Object before, Object after, List<Runnable> events) {
		Map<String, Object> old = before instanceof Map ? (Map<String, Object>) before : new TreeMap<String, Object>();
		TreeMap<String, Object> now = after instanceof TreeMap ? (TreeMap<String, Object>) after : new TreeMap<String, Object>(KEY_ORDER);
		for (Map.Entry<String, Object> e : old.entrySet()) {
			if (!now.containsKey(e.getKey())) {
				DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
				events.add(() -> listener.onChildRemoved(s));
			}
		}
		for (Map.Entry<String, Object> e : now.entrySet()) {
			DataSnapshot s = new DataSnapshot(e.getKey(), copy(e.getValue()));
			String previous = now.lowerKey(e.getKey());
			if (!old.containsKey(e.getKey())) {
				events.add(() -> listener.onChildAdded(s, previous));
			} else if (!old.get(e.getKey()).equals(e.getValue())) {
				events.add(() -> listener.onChildChanged(s, previous));
			}
		}
	}

	private static void post(List<Runnable> events) {
		Handler handler = new Handler(Looper.getMainLooper());
		for (Runnable r : events) {
			handler.post(r);
		}
	}

	private Object get(List<String> path) {
		Object node = root;
		for (String key : path) {
			if (!(node instanceof Map)) return null;
			node = ((Map<String, Object>) node).get(key);
		}
		return node;
	}

	/** Drops the nodes along path that were left without children, as the real database keeps no empty node. */
	private static void prune(TreeMap<String, Object> node, List<String> path, int depth) {
		if (depth == path.size()) return;
		Object child = node.get(path.get(depth));
		if (child instanceof TreeMap) {
			prune((TreeMap<String, Object>) child, path, depth + 1);
			if (((TreeMap<String, Object>) child).isEmpty()) node.remove(path.get(depth));
		}
	}

	private static boolean related(List<String> a, List<String> b) {
		int n = Math.min(a.size(), b.size());
		return a.subList(0, n).equals(b.subList(0, n));
	}

	/** A deep copy: maps become sorted TreeMaps, other values stay as they are. */
	static Object copy(Object value) {
		if (!(value instanceof Map)) return value;
		TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
		for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
			if (e.getValue() != null) out.put(String.valueOf(e.getKey()), copy(e.getValue()));
		}
		return out;
	}

	private static Integer asInt(String s) {
		try {
			return Integer.valueOf(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String encode(long n, int length) {
		char[] out = new char[length];
		for (int i = length - 1; i >= 0; i--) {
			out[i] = PUSH_CHARS.charAt((int) (n % 64));
			n /= 64;
		}
		return new String(out);
	}
}
