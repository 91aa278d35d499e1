// Stand-in for FirebaseUI-Firestore's FirestoreArray, under its short build name: the parsed
// documents of a collection, kept in step with it while anyone observes it; observers are run
// after each change.
package c.e.a.d;

import c.f.d.t.b_2;
import c.f.d.t.q;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class d_2<T> {
    private final b_2 query;
    private final c_2<T> parser;
    private final List<T> items = new ArrayList<>();
    private final List<Runnable> observers = new ArrayList<>();
    private final Runnable reload = this::reload;

    public d_2(b_2 query, q metadataChanges, c_2<T> parser) {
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
