// Part of the Realtime Database stand-in (c.f.d.q.*, com.google.firebase.database.*): the one
// in-process data tree of nested maps, read and written by path, and the main thread that value
// listeners are called on.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import c.f.d.q.x.l;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Repo {
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    /** A copy of the value at the path: a map for an inner node, a leaf value, or null. */
    public synchronized Object get(l path) {
        Object node = root;
        for (String key : path.keys()) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    /** Puts the value at the path; null or an empty map removes it, and inner nodes left empty go too. */
    public synchronized void set(l path, Object value) {
        if (value instanceof Map && ((Map<?, ?>) value).isEmpty()) {
            value = null;
        }
        if (path.keys().length == 0) {
            root.clear();
            if (value instanceof Map) {
                root.putAll(asNode(value));
            }
        } else {
            set(root, path.keys(), 0, value);
        }
    }

    public void post(Runnable runnable) {
        mainThread.post(runnable);
    }

    private static void set(Map<String, Object> node, String[] keys, int index, Object value) {
        String key = keys[index];
        if (index == keys.length - 1) {
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
            return;
        }
        Object child = node.get(key);
        if (!(child instanceof Map)) {
            if (value == null) {
                return;
            }
            child = new LinkedHashMap<String, Object>();
            node.put(key, child);
        }
        Map<String, Object> childNode = asNode(child);
        set(childNode, keys, index + 1, value);
        if (childNode.isEmpty()) {
            node.remove(key);
        }
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : asNode(node).entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asNode(Object node) {
        return (Map<String, Object>) node;
    }
}
