// Stand-in for FirebaseUI-Firestore's FirestoreRecyclerOptions: carries the documents
// (FirestoreArray) that a FirestoreRecyclerAdapter lists; made by its Builder.
package com.firebase.ui.firestore;

public class FirestoreRecyclerOptions<T> {
    final FirestoreArray<T> snapshots;

    private FirestoreRecyclerOptions(FirestoreArray<T> snapshots) {
        this.snapshots = snapshots;
    }

    public static class Builder<T> {
        private FirestoreArray<T> snapshots;

        public Builder<T> setSnapshotArray(FirestoreArray<T> snapshots) {
            this.snapshots = snapshots;
            return this;
        }

        public FirestoreRecyclerOptions<T> build() {
            // Null snapshots pass here; the library's build() throws for them.
            return new FirestoreRecyclerOptions<>(snapshots);
        }
    }
}
