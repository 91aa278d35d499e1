/*
 * Shows each Genre's name in a simple text row; the list is read by position and never changed
 * here.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.model.movieDetail.Genre;

import java.util.ArrayList;

import app.ads.AdHelper;

public class GenreListAdapter extends RecyclerView.Adapter<GenreListAdapter.GenreViewHolder> {
    public final ArrayList<Genre> genres;

    /**
     * The raw ArrayList parameter is stored as ArrayList<Genre>. An element of any other type
     * throws ClassCastException when its position is bound.
     */
    public GenreListAdapter(ArrayList genres) {
        this.genres = genres;
    }

    @NonNull
    @Override
    public GenreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AdHelper.inflate(parent, R.layout.genre_list_item, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GenreListAdapter.GenreViewHolder holder, int position) {
        Genre genre = this.genres.get(position);
        holder.nameText.setText(genre.getName());
    }

    @Override
    public int getItemCount() {
        return this.genres.size();
    }


    public class GenreViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public GenreViewHolder(@NonNull View itemView) {
            super(itemView);
            // This text view id is also reused by SpokenLanguageListAdapter, which inflates the
            // same layout.
            nameText = itemView.findViewById(R.id.id_movie_genre);
        }
    }
}
