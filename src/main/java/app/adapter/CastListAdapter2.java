/*
 * Binds MovieCast entries to cast cards that show a photo and "name as character" text. Each card
 * gets a CastCardClickListener that carries that cast member's data. The adapter's context is what
 * the listener later uses to show the ad and start the detail screen.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.model.movieCast.MovieCast;

import java.util.ArrayList;

import app.config.ApiConstants;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.ads.AdHelper;

public class CastListAdapter2 extends RecyclerView.Adapter<CastListAdapter2.CastViewHolder> {
    public final ArrayList<MovieCast> casts;
    public final Context context;

    public CastListAdapter2(Context context, ArrayList<MovieCast> casts) {
        this.context = context;
        this.casts = casts;
    }

    @NonNull
    @Override
    public CastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AdHelper.inflate(parent, R.layout.cast_list_item, parent, false);
        return new CastViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CastListAdapter2.CastViewHolder holder, int position) {
        MovieCast movieCast = this.casts.get(position);

        String profilePath = movieCast.getProfilePath();
        RequestCreator request;
        // Relative profile paths are joined to ApiConstants.imageBaseUrl; null or the text "null"
        // loads the no-image drawable instead.
        if (profilePath != null && !profilePath.equals("null")) {
            request = Picasso.get().load(ApiConstants.imageBaseUrl + profilePath);
        } else {
            request = Picasso.get().load(R.drawable.no_image_available);
        }
        request.placeholder(R.drawable.image_skeleton);
        request.into(holder.image, null);

        // For example, name "Ann" and character "Kate" display as "Ann as Kate"; a null part
        // prints as "null".
        holder.characterText.setText(movieCast.getName() + " as " + movieCast.getCharacter());

        String castName = movieCast.getName();
        String personId = movieCast.getId();
        // A new listener is set on every bind, so a recycled card always opens the member it now
        // shows.
        holder.parentLayout.setOnClickListener(new CastCardClickListener(this, profilePath, castName, personId));
    }

    @Override
    public int getItemCount() {
        return casts.size();
    }


    public class CastViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout parentLayout;
        public TextView characterText;

        public CastViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view_center);
            parentLayout = itemView.findViewById(R.id.cast_list_item_parent);
            characterText = itemView.findViewById(R.id.character);
        }
    }
}
