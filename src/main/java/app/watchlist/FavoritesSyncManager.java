/*
 * Copies a user's favourites into the AddWatchList DB classes in two phases. The constructor
 * registers a FavoriteListener on a reference built from h_2.b(). That listener calls the
 * setWishListFor method for each category it finds, and each of those registers a category
 * listener on the reference reached by chaining a(userId), a("Favorite") and the category name.
 * Each category listener then calls its matching setAddWatchList method, which writes every child
 * entry through the DB class's add method.
 */
package app.watchlist;

import android.app.Activity;

import c.f.d.q.h_2;
import c.f.d.q.x.l;

import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.db.AddWatchListPersonDB;
import com.ralvoto.privetia.db.AddWatchListTvSeasonDB;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;

import java.util.Map;

public class FavoritesSyncManager {
    public Activity activity;

    public FavoritesSyncManager(Activity activity, String userId) {

        this.activity = activity;
        // Every reference here is built the same way: h_2.b(), then a() on it, then a new e_2 from
        // c_4 and l.f.
        h_2 mDatabase = h_2.b();
        mDatabase.a();
        // Reference to the database root
        c.f.d.q.e_2 databaseRef = new c.f.d.q.e_2(mDatabase.c_4, l.f);

        databaseRef.a(new FavoriteListener(this, userId, databaseRef));
    }

    void setWishListForPerson(String userId) {
        h_2 mDatabase = h_2.b();
        mDatabase.a();
        // Each setWishListFor call builds a fresh reference and registers a new listener object;
        // nothing here removes an earlier one.
        c.f.d.q.e_2 databaseRef = new c.f.d.q.e_2(mDatabase.c_4, l.f).a(userId).a("Favorite").a("Person");
        databaseRef.a(new PersonWatchListListener(this));
    }

    void setWishListForTvShow(String userId) {
        h_2 mDatabase = h_2.b();
        mDatabase.a();
        c.f.d.q.e_2 databaseRef;
        // The category strings must match the names FavoriteListener checks, or this method is
        // never reached.
        databaseRef = new c.f.d.q.e_2(mDatabase.c_4, l.f).a(userId).a("Favorite").a("TV Series");
        databaseRef.a(new TvShowWatchListListener(this));
    }

    void setWishListForTvSeason(String userId) {
        h_2 mDatabase = h_2.b();
        mDatabase.a();
        c.f.d.q.e_2 databaseRef;
        databaseRef = new c.f.d.q.e_2(mDatabase.c_4, l.f).a(userId).a("Favorite").a("TV Series Season");
        databaseRef.a(new TvSeasonWatchListListener(this));
    }

    void setWishListForMovie(String userId) {
        h_2 mDatabase = h_2.b();
        mDatabase.a();
        c.f.d.q.e_2 databaseRef;
        databaseRef = new c.f.d.q.e_2(mDatabase.c_4, l.f).a(userId).a("Favorite").a("Movie");
        databaseRef.a(new MovieWatchListListener(this));
    }

    /**
     * Only the values of mData are used, and each must itself be a map or the cast throws
     * ClassCastException; a null mData throws NullPointerException at entrySet.
     */
    void setAddWatchListPersonDB(Map<String, Object> mData) {

        for (Map.Entry<String, Object> childSnapshot1 : mData.entrySet()) {


            Map<String, Object> mChildNodes = (Map<String, Object>) childSnapshot1.getValue();

            // String.valueOf turns a missing key into the text "null", so a child holding only
            // person_id 7 gives addPersonData("7", "null", "null").
            AddWatchListPersonDB.addPersonData(String.valueOf(mChildNodes.get("person_id")), String.valueOf(mChildNodes.get("name")), String.valueOf(mChildNodes.get("profile_image")));
        }
    }

    void setAddWatchListTvShowDB(Map<String, Object> mData) {

        for (Map.Entry<String, Object> childSnapshot1 : mData.entrySet()) {

            Map<String, Object> mChildNodes = (Map<String, Object>) childSnapshot1.getValue();

            // The show fields are read with the same keys and in the same order as the movie
            // fields in setAddWatchListMovieDB.
            AddWatchListTvShowDB.addTvShowData(String.valueOf(mChildNodes.get("id")), String.valueOf(mChildNodes.get("posterPath")), String.valueOf(mChildNodes.get("backdropPath")), String.valueOf(mChildNodes.get("originalTitle")), String.valueOf(mChildNodes.get("title")), String.valueOf(mChildNodes.get("voteAverage")));
        }
    }

    void setAddWatchListTvSeasonDB(Map<String, Object> mData) {

        for (Map.Entry<String, Object> childSnapshot1 : mData.entrySet()) {

            Map<String, Object> mChildNodes = (Map<String, Object>) childSnapshot1.getValue();

            // Season children use their own key names (movieId, tvShowId, poster_path,
            // movie_title, season_id) rather than the camelCase keys used for shows and movies.
            AddWatchListTvSeasonDB.addTvSeasonData(String.valueOf(mChildNodes.get("movieId")), String.valueOf(mChildNodes.get("tvShowId")), String.valueOf(mChildNodes.get("poster_path")), String.valueOf(mChildNodes.get("movie_title")), String.valueOf(mChildNodes.get("season_id")));
        }
    }

    void setAddWatchListMovieDB(Map<String, Object> mData) {

        for (Map.Entry<String, Object> childSnapshot1 : mData.entrySet()) {

            Map<String, Object> mChildNodes = (Map<String, Object>) childSnapshot1.getValue();

            // A child {id: 42, title: "X"} gives addMovieData("42", "null", "null", "null", "X",
            // "null"), so numbers reach the DB class as text.
            AddWatchListMovieDb.addMovieData(String.valueOf(mChildNodes.get("id")), String.valueOf(mChildNodes.get("posterPath")), String.valueOf(mChildNodes.get("backdropPath")), String.valueOf(mChildNodes.get("originalTitle")), String.valueOf(mChildNodes.get("title")), String.valueOf(mChildNodes.get("voteAverage")));
        }
    }
}
