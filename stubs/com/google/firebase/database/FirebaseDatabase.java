// Stand-in for Firebase Realtime Database (not served here): the server's data tree,
// kept in this process, with value listeners called on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    /** Turns objects into the tree's values (maps of bean properties) and back. */
    static final ObjectMapper mapper = new ObjectMapper();

    /** The data tree: a value, or a map of child keys to values; null where there is no data. */
    private Object root;
    private final List<Map.Entry<List<String>, ValueEventListener>> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    synchronized void write(List<String> path, Object value) {
        root = put(root, path, 0, value);
        // Every listener above or below the path is called again, whether its data changed or not;
        // Firebase calls only those whose data changed.
        for (Map.Entry<List<String>, ValueEventListener> listener : listeners) {
            List<String> at = listener.getKey();
            if (startsWith(at, path) || startsWith(path, at)) {
                deliver(at, listener.getValue());
            }
        }
    }

    synchronized void listen(List<String> path, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleImmutableEntry<>(path, listener));
        deliver(path, listener);
    }

    synchronized void unlisten(List<String> path, ValueEventListener listener) {
        listeners.remove(new AbstractMap.SimpleImmutableEntry<>(path, listener));
    }

    private synchronized boolean isListening(Map.Entry<List<String>, ValueEventListener> listener) {
        return listeners.contains(listener);
    }

    private void deliver(final List<String> path, final ValueEventListener listener) {
        Object value = root;
        for (String key : path) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), value);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isListening(new AbstractMap.SimpleImmutableEntry<>(path, listener))) {
                    listener.onDataChange(snapshot);
                }
            }
        });
    }

    /** A copy of node with value at path; maps are never changed in place, so snapshots keep their data. */
    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> copy = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<String, Object>();
        Object child = put(copy.get(path.get(depth)), path, depth + 1, value);
        if (child == null) {
            copy.remove(path.get(depth));
        } else {
            copy.put(path.get(depth), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }
}
