// Stand-in for the Realtime Database's FirebaseDatabase: its references reach the same in-process
// tree as c.f.d.q.h_2.
package com.google.firebase.database;

import c.f.d.q.h_2;
import c.f.d.q.x.l;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        h_2 database = h_2.b();
        database.a();
        return new DatabaseReference(database.c_4, l.f);
    }
}
