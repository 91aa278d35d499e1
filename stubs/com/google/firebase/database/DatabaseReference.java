// Stand-in for the Realtime Database's DatabaseReference under its real name: the same reference as
// c.f.d.q.e_2 (which it extends, so one can stand where the other is expected), with child and
// removeValue on the same in-process tree.
package com.google.firebase.database;

import c.f.d.q.e_2;
import com.google.firebase.database.core.Repo;
import c.f.d.q.x.l;

public class DatabaseReference extends e_2 {
    DatabaseReference(Repo repo, l path) {
        super(repo, path);
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(repo, path.child(key));
    }

    public void removeValue() {
        b();
    }
}
