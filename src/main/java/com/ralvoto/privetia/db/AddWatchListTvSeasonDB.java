/*
 * Keeps a local watch list of TV seasons through one static handle that initTvSeasonDB must set up
 * first. Each row holds a movie_id plus a show id, poster path, title and season id.
 * getTvSeasonData reads these back by position into TvSeasonDB objects. The delete and lookup
 * methods take only a movie_id value, not the season or show id.
 */
package com.ralvoto.privetia.db;

import android.content.Context;
import android.database.Cursor;

import j.a.a_2;
import j.a.b_2;

import java.util.ArrayList;

public class AddWatchListTvSeasonDB {

    public static b_2 tvSeasonEasyDB;

    public static void initTvSeasonDB(Context context){
        tvSeasonEasyDB = b_2.a(context, "TV SEASON DB");
        tvSeasonEasyDB.b("TV SEASON TABLE");
        // Only movie_id is declared unique. tvShow_id and season_id are only not null, so nothing
        // declared here stops one tvShow_id from repeating across rows.
        tvSeasonEasyDB.e.add(new a_2("movie_id", "text", "unique"));
        tvSeasonEasyDB.e.add(new a_2("tvShow_id", "text", "not null"));
        tvSeasonEasyDB.e.add(new a_2("posterPath", "text", "not null"));
        tvSeasonEasyDB.e.add(new a_2("movie_title", "text", "not null"));
        tvSeasonEasyDB.e.add(new a_2("season_id", "text", "not null"));
        tvSeasonEasyDB.e();
    }

    /**
     * Values are handed over under their column names in declaration order. The result of c() is
     * returned unchanged.
     */
    public static boolean addTvSeasonData(String movie_id, String tvShowId, String poster_path, String movie_title, String season_id){
        tvSeasonEasyDB.a("movie_id", movie_id);
        tvSeasonEasyDB.a("tvShow_id", tvShowId);
        tvSeasonEasyDB.a("posterPath", poster_path);
        tvSeasonEasyDB.a("movie_title", movie_title);
        tvSeasonEasyDB.a("season_id", season_id);

        if(tvSeasonEasyDB.c()) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Returns true whatever the a(1, movie_id) call does.
     */
    public static boolean deleteTvSeasonData(String movie_id){
        tvSeasonEasyDB.a(1, movie_id);
        return true;
    }

    /**
     * Position 1 is movie_id and position 5 is season_id, matching the declaration order after
     * column 0. An empty table gives an empty list.
     */
    public static ArrayList<TvSeasonDB> getTvSeasonData(){
        ArrayList<TvSeasonDB> movies = new ArrayList<>();
        TvSeasonDB movieTvDB;
        Cursor cursor = tvSeasonEasyDB.f();
        while (cursor.moveToNext()) {
            String movieId = cursor.getString(1);
            String tvShowId = cursor.getString(2);
            String poster_path = cursor.getString(3);
            String movie_title = cursor.getString(4);
            String season_id = cursor.getString(5);
            movieTvDB = new TvSeasonDB(movieId, tvShowId, poster_path, movie_title, season_id);
            movies.add(movieTvDB);
        }
        cursor.close();
        return movies;
    }

    /**
     * A null cursor means not listed. Otherwise any row means listed, and the cursor is closed
     * either way before returning.
     */
    public static boolean isTvSeasonWatchListed(String movie_id){
        Cursor cursor = tvSeasonEasyDB.a(1, movie_id, 1);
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
