// Stand-in for Cloud Firestore's DocumentReference: collection(String) is a sub-collection;
// set(Object) stores the object as the map of its bean properties, replacing the document, and
// returns a Task that has succeeded.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Beans;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore store, String collectionPath, String id) {
        this.store = store;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public CollectionReference collection(String collection) {
        return new CollectionReference(store, collectionPath + "/" + id + "/" + collection);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        store.write(collectionPath, id, (Map<String, Object>) Beans.toValue(data));
        result.setResult(null);
        return result.getTask();
    }
}
