// Stand-in for FirebaseUI-Firestore's FirestoreRecyclerOptions: carries the documents
// (c.e.a.d.d_2) that a FirestoreRecyclerAdapter lists.
package com.firebase.ui.firestore;

import c.e.a.d.d_2;

public class FirestoreRecyclerOptions<T> {
    final d_2<T> snapshots;

    protected FirestoreRecyclerOptions(d_2<T> snapshots) {
        this.snapshots = snapshots;
    }
}
