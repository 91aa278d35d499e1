// Stand-in for Cloud Firestore's DocumentReference, under its short build name: a(String) is a
// sub-collection; a(Object) stores the object as the map of its bean properties, replacing the
// document, and returns a Task that has succeeded.
package c.f.d.t;

import c.f.d.Beans;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public class e_2 {
    private final j_2 store;
    private final String collectionPath;
    private final String id;

    e_2(j_2 store, String collectionPath, String id) {
        this.store = store;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public b_2 a(String collection) {
        return new b_2(store, collectionPath + "/" + id + "/" + collection);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> a(Object data) {
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        store.write(collectionPath, id, (Map<String, Object>) Beans.toValue(data));
        result.setResult(null);
        return result.getTask();
    }
}
