// Stand-in for Cloud Firestore's Query, here always a whole collection: documents() and the
// listener hooks serve FirestoreArray (com.firebase.ui.firestore).
package com.google.firebase.firestore;

import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseFirestore store;
    final String path;

    Query(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    /** The collection's documents as field maps, in document-id order. */
    public List<Map<String, Object>> documents() {
        return store.documents(path);
    }

    /** The listener is run on the main thread after each write to this collection. */
    public void addListener(Runnable listener) {
        store.listen(path, listener);
    }

    public void removeListener(Runnable listener) {
        store.unlisten(path, listener);
    }
}
