// Stand-in for FirebaseUI-Firestore's FirestoreRecyclerOptions as the app builds it by hand, under
// its short build name: the parsed documents (owner and the last argument are unused).
package c.e.a.d;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;

public class e_2<T> extends FirestoreRecyclerOptions<T> {
    public e_2(d_2<T> snapshots, Object owner, Object unused) {
        super(snapshots);
    }
}
