/*
 * Toggles a movie on the watchlist when its control in an UpcomingMovieAdapter row is tapped.
 * Local movie storage decides the direction, and the row icon is swapped. When the adapter holds a
 * user, the node <uid>/Favorite/Movie/<id> is written with a MovieTvDB record or removed. A Toast
 * from e_2 then shows the message for the branch taken.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.db.MovieTvDB;
import com.google.firebase.database.FirebaseDatabase;

import e.a.a.e_2;

public class UpcomingMovieWatchlistClickListener implements View.OnClickListener {
    public final UpcomingMovieAdapter adapter;
    public final String id;
    public final String posterPath;
    public final String backdropPath;
    public final String originalTitle;
    public final String title;
    public final String voteAverage;
    /**
     * The holder of the tapped row, so only its icon changes and the list is not rebound.
     */
    public final UpcomingMovieAdapter.UpcomingMovieViewHolder holder;

    public UpcomingMovieWatchlistClickListener(
            UpcomingMovieAdapter adapter,
            String id,
            String posterPath,
            String backdropPath,
            String originalTitle,
            String title,
            String voteAverage,
            UpcomingMovieAdapter.UpcomingMovieViewHolder holder
    ) {
        this.adapter = adapter;
        this.id = id;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.originalTitle = originalTitle;
        this.title = title;
        this.voteAverage = voteAverage;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Interstitial ad only when the counter is a multiple of four
        if (IdGenerator.nextId() % 4 == 0) {
            // A value of 28 requests an ad and 29 does not. The toggle follows either way.
            InterstitialAdHelper.showAd(false, adapter.activity, new AdCallback());
        }

        Toast toastToShow;
        // Checked at tap time, so alternate taps add and remove.
        if (!AddWatchListMovieDb.isMovieWatchListed(id)) {
            // Empty strings stand in for nulls locally, while the Firebase record gets the raw
            // values.
            AddWatchListMovieDb.addMovieData(
                    id,
                    posterPath != null ? posterPath : "",
                    backdropPath != null ? backdropPath : "",
                    originalTitle != null ? originalTitle : "",
                    title != null ? title : "",
                    voteAverage != null ? voteAverage : ""
            );
            holder.watchLaterIcon.setImageResource(R.drawable.ic_watch_listed);
            // The user was captured when the adapter was built. With no user, only local storage
            // changes.
            if (adapter.user != null) {
                // Movies go under "Movie" and shows under "TV Series", so a movie and a show with
                // the same numeric id do not collide.
                adapter.dbRef = FirebaseDatabase.getInstance()
                        .getReference()
                        .child(adapter.user.getUid())
                        .child("Favorite")
                        .child("Movie")
                        .child(id);
                MovieTvDB movieDB = new MovieTvDB(
                        id,
                        posterPath,
                        backdropPath,
                        originalTitle,
                        title,
                        voteAverage
                );
                adapter.dbRef.setValue(movieDB);
            }
            // Uses the same message text as the TV listeners, with Toast.LENGTH_SHORT.
            toastToShow = e_2.c(adapter.activity, "Marked as watchlist",
                    Toast.LENGTH_SHORT, true);
        } else {
            AddWatchListMovieDb.deleteMovieData(id);
            holder.watchLaterIcon.setImageResource(R.drawable.ic_favorites);
            if (adapter.user != null) {
                // Uses the same path as the add branch, so this removes exactly what that branch
                // wrote.
                FirebaseDatabase.getInstance()
                        .getReference()
                        .child(adapter.user.getUid())
                        .child("Favorite")
                        .child("Movie")
                        .child(id)
                        .removeValue();
            }
            toastToShow = e_2.b(adapter.activity, "Removed from watchlist",
                    Toast.LENGTH_SHORT, true);
        }

        toastToShow.show();
    }
}
