/*
 * Shows the name of each MovieSpokenLanguage in a single text row, reusing the genre item layout
 * and its text view.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.model.movieDetail.MovieSpokenLanguage;

import java.util.ArrayList;

import app.ads.AdHelper;

public class SpokenLanguageListAdapter extends RecyclerView.Adapter<SpokenLanguageListAdapter.SpokenLanguageViewHolder> {
    public final ArrayList<MovieSpokenLanguage> languages;

    /**
     * Raw list parameter: every element must be a MovieSpokenLanguage, or binding that position
     * throws ClassCastException.
     */
    public SpokenLanguageListAdapter(ArrayList languages) {
        this.languages = languages;
    }

    @NonNull
    @Override
    public SpokenLanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is the same layout GenreListAdapter inflates, so the language name goes into the
        // view with id id_movie_genre.
        View view = AdHelper.inflate(parent, R.layout.genre_list_item, parent, false);
        return new SpokenLanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpokenLanguageListAdapter.SpokenLanguageViewHolder holder, int position) {
        MovieSpokenLanguage spokenLanguage = this.languages.get(position);
        holder.nameText.setText(spokenLanguage.getName());
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }


    public class SpokenLanguageViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public SpokenLanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.id_movie_genre);
        }
    }
}
