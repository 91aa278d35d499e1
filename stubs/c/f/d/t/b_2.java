// Stand-in for Cloud Firestore's CollectionReference (also the query over it), under its short
// build name: a(String) is a document; documents() and the listener hooks serve FirestoreArray
// (c.e.a.d.d_2).
package c.f.d.t;

import java.util.List;
import java.util.Map;

public class b_2 {
    private final j_2 store;
    private final String path;

    b_2(j_2 store, String path) {
        this.store = store;
        this.path = path;
    }

    public e_2 a(String id) {
        return new e_2(store, path, id);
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
