// Stand-in for FirebaseUI-Firestore's FirestoreArray: the parsed documents of a query, kept in
// step with it while anyone observes it; observers are run after each change.
package com.firebase.ui.firestore;

import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirestoreArray<T> {
    private final Query query;
    private final ClassSnapshotParser<T> parser;
    private final List<T> items = new ArrayList<>();
    private final List<Runnable> observers = new ArrayList<>();
    private final Runnable reload = this::reload;

    /**
     * metadataChanges is ignored here, while the library's FirestoreArray passes it to its
     * snapshot listener.
     */
    public FirestoreArray(Query query, MetadataChanges metadataChanges, ClassSnapshotParser<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    public void addObserver(Runnable observer) {
        observers.add(observer);
        if (observers.size() == 1) {
            query.addListener(reload);
            reload();
        }
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
        if (observers.isEmpty()) {
            query.removeListener(reload);
            items.clear();
        }
    }

    public int size() {
        return items.size();
    }

    public T get(int index) {
        return items.get(index);
    }

    private void reload() {
        if (observers.isEmpty()) {
            return;
        }
        items.clear();
        for (Map<String, Object> document : query.documents()) {
            items.add(parser.parse(document));
        }
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }
}
