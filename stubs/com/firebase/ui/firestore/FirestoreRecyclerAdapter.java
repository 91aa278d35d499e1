// Stand-in for FirebaseUI-Firestore's FirestoreRecyclerAdapter: lists the documents of its options
// while listening (startListening to stopListening), refreshed after each write.
package com.firebase.ui.firestore;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Any write to the collection redraws the whole list through notifyDataSetChanged, whereas
 * FirebaseUI's adapter reports each inserted, changed, moved or removed item.
 */
public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirestoreArray<T> snapshots;
    private final Runnable refresh = this::notifyDataSetChanged;
    private boolean listening;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        snapshots = options.snapshots;
    }

    public void startListening() {
        if (!listening) {
            listening = true;
            snapshots.addObserver(refresh);
        }
    }

    public void stopListening() {
        if (listening) {
            listening = false;
            snapshots.removeObserver(refresh);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return listening ? snapshots.size() : 0;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, snapshots.get(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
