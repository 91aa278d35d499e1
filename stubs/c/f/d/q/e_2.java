// Stand-in for the Realtime Database's DatabaseReference, under its short build name (the real-named
// com.google.firebase.database.DatabaseReference extends it): a(String) is child, a(Object) and
// setValue store a value (an object as the map of its bean properties), b() removes, and a(t) hands
// the listener the value now at this place, once, on the main thread.
package c.f.d.q;

import com.google.firebase.Beans;
import com.google.firebase.database.core.Repo;
import c.f.d.q.x.l;

public class e_2 {
    protected final Repo repo;
    protected final l path;

    public e_2(Repo repo, l path) {
        this.repo = repo;
        this.path = path;
    }

    public e_2 a(String key) {
        return new e_2(repo, path.child(key));
    }

    public void a(Object value) {
        repo.set(path, Beans.toValue(value));
    }

    public void setValue(Object value) {
        a(value);
    }

    public void b() {
        repo.set(path, null);
    }

    public void a(final t listener) {
        repo.post(() -> listener.a(new a_2(repo.get(path))));
    }
}
