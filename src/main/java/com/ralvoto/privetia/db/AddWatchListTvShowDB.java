/*
 * Keeps a local TV show watch list with the same six columns as the movie list, but in its own
 * database through its own static handle. initTvShowDB must set that handle up first. Shows are
 * stored under a movie_id value. getTvShowData reads them back into the same MovieTvDB type used
 * for movies, so the objects alone do not say which list they came from.
 */
package com.ralvoto.privetia.db;

import android.content.Context;
import android.database.Cursor;

import j.a.a_2;
import j.a.b_2;

import java.util.ArrayList;

public class AddWatchListTvShowDB {

    public static b_2 tvShowEasyDB;

    public static void initTvShowDB(Context context){
        tvShowEasyDB = b_2.a(context, "TV SHOW DB");
        tvShowEasyDB.b("TV SHOW TABLE");
        // The declaration order sets the positions getTvShowData reads, from movie_id at 1 to
        // voteAverage at 6. Only movie_id carries the unique constraint.
        tvShowEasyDB.e.add(new a_2("movie_id", "text", "unique"));
        tvShowEasyDB.e.add(new a_2("posterPath", "text", "not null"));
        tvShowEasyDB.e.add(new a_2("backdropPath", "text", "not null"));
        tvShowEasyDB.e.add(new a_2("originalTitle", "text", "not null"));
        tvShowEasyDB.e.add(new a_2("title", "text", "not null"));
        tvShowEasyDB.e.add(new a_2("voteAverage", "text", "not null"));
        tvShowEasyDB.e();
    }

    /**
     * The boolean from c() is passed straight back to the caller.
     */
    public static boolean addTvShowData(String movie_id,String posterPath,String backdropPath,String originalTitle,String title,String voteAverage){
        tvShowEasyDB.a("movie_id", movie_id);
        tvShowEasyDB.a("posterPath", posterPath);
        tvShowEasyDB.a("backdropPath", backdropPath);
        tvShowEasyDB.a("originalTitle", originalTitle);
        tvShowEasyDB.a("title", title);
        tvShowEasyDB.a("voteAverage", voteAverage);

        if(tvShowEasyDB.c())
            return true;
        else return false;
    }

    /**
     * Returns true regardless of what the a(1, movie_id) call does.
     */
    public static boolean deleteTvShowData(String movie_id){
        tvShowEasyDB.a(1, movie_id);
        return true;
    }

    /**
     * Reads positions 1 to 6 of each row, skipping position 0. No rows gives an empty list rather
     * than null.
     */
    public static ArrayList<MovieTvDB> getTvShowData(){
        ArrayList<MovieTvDB> movies = new ArrayList<>();
        MovieTvDB movieTvDB;
        Cursor cursor = tvShowEasyDB.f();
        while (cursor.moveToNext()) {
            String movieId = cursor.getString(1);
            String posterPath = cursor.getString(2);
            String backdropPath = cursor.getString(3);
            String originalTitle = cursor.getString(4);
            String title = cursor.getString(5);
            String voteAverage = cursor.getString(6);
            movieTvDB = new MovieTvDB(movieId, posterPath, backdropPath, originalTitle, title, voteAverage);
            movies.add(movieTvDB);
        }
        cursor.close();
        return movies;
    }

    /**
     * A null cursor is treated as not listed. Any returned row counts as listed, and the cursor is
     * closed before returning.
     */
    public static boolean isTvShowWatchListed(String movie_id){
        Cursor cursor = tvShowEasyDB.a(1, movie_id, 1);
        boolean listed = cursor != null && cursor.getCount() > 0;
        if(cursor != null)
            cursor.close();
        if(listed) {
            return true;
        }
        else {
            return false;
        }

    }
}
