// Stand-in for FirebaseUI-Firestore's ClassSnapshotParser, under its short build name: makes a T
// from a document's fields.
package c.e.a.d;

import c.f.d.Beans;

import java.util.Map;

public class c_2<T> {
    private final Class<T> type;

    public c_2(Class<T> type) {
        this.type = type;
    }

    public T parse(Map<String, Object> document) {
        return Beans.toBean(document, type);
    }
}
