// Stand-in for FirebaseUI-Firestore's ClassSnapshotParser: makes a T from a document's fields.
package com.firebase.ui.firestore;

import com.google.firebase.Beans;

import java.util.Map;

public class ClassSnapshotParser<T> {
    private final Class<T> type;

    public ClassSnapshotParser(Class<T> type) {
        this.type = type;
    }

    public T parse(Map<String, Object> document) {
        return Beans.toBean(document, type);
    }
}
