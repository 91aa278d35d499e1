// Stand-in for Cloud Firestore's FirebaseFirestore: getInstance() is the instance for the default
// app, collection(String) a top-level collection. It holds the in-process documents (per
// collection path, in document-id order) and tells a collection's listeners of each write, on the
// main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Documents live only in this object's maps, so they are lost when the process ends or the default
 * app changes, unlike Firestore, which keeps them on its server.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final FirebaseApp app;
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private final Map<String, List<Runnable>> listeners = new HashMap<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseFirestore(app);
        }
        return instance;
    }

    public CollectionReference collection(String collection) {
        return new CollectionReference(this, collection);
    }

    synchronized List<Map<String, Object>> documents(String collectionPath) {
        Map<String, Map<String, Object>> documents = collections.get(collectionPath);
        return documents == null ? new ArrayList<>() : new ArrayList<>(documents.values());
    }

    synchronized void write(String collectionPath, String id, Map<String, Object> data) {
        Map<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new TreeMap<>();
            collections.put(collectionPath, documents);
        }
        documents.put(id, data);
        List<Runnable> collectionListeners = listeners.get(collectionPath);
        if (collectionListeners != null) {
            for (Runnable listener : collectionListeners) {
                mainThread.post(listener);
            }
        }
    }

    /**
     * Registering runs nothing at once, unlike a Firestore snapshot listener, which first gets the
     * current results.
     */
    synchronized void listen(String collectionPath, Runnable listener) {
        List<Runnable> collectionListeners = listeners.get(collectionPath);
        if (collectionListeners == null) {
            collectionListeners = new ArrayList<>();
            listeners.put(collectionPath, collectionListeners);
        }
        collectionListeners.add(listener);
    }

    synchronized void unlisten(String collectionPath, Runnable listener) {
        List<Runnable> collectionListeners = listeners.get(collectionPath);
        if (collectionListeners != null) {
            collectionListeners.remove(listener);
        }
    }
}
