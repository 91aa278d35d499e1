/*
 * Keeps a local movie watch list through one static handle shared by every method, so initMovieDB
 * must run before any other call. Setup declares six text columns, and getMovieData later reads
 * them back by position into MovieTvDB objects. Adding and deleting go through the handle's own
 * calls. isMovieWatchListed builds a query itself, using the declared column list and a row limit,
 * and counts the rows that match one movie_id.
 */
package com.ralvoto.privetia.db;

import android.content.Context;
import android.database.Cursor;

import j.a.a_2;
import j.a.b_2;

import java.util.ArrayList;

public class AddWatchListMovieDb {

    public static b_2 movieEasyDB;

    public static void initMovieDB(Context context){
        movieEasyDB = b_2.a(context, "MOVIE LIST DB");
        movieEasyDB.b("MOVIE LIST TABLE");
        // This order fixes the cursor positions getMovieData reads: movie_id at 1 through
        // voteAverage at 6. Reordering or inserting a column here shifts every value it reads.
        movieEasyDB.e.add(new a_2("movie_id", "text", "unique"));
        movieEasyDB.e.add(new a_2("posterPath", "text", "not null"));
        movieEasyDB.e.add(new a_2("backdropPath", "text", "not null"));
        movieEasyDB.e.add(new a_2("originalTitle", "text", "not null"));
        movieEasyDB.e.add(new a_2("title", "text", "not null"));
        movieEasyDB.e.add(new a_2("voteAverage", "text", "not null"));
        movieEasyDB.e();
    }

    public static boolean isMovieWatchListed(String movie_id){
        // open the database first if it is not open yet
        if(!movieEasyDB.h || movieEasyDB.f == null)
            movieEasyDB.g();

        // the "ID" column comes before all declared columns
        String[] columns = new String[movieEasyDB.e.size() + 1];
        columns[0] = "ID";
        for(int i = 0; i < movieEasyDB.e.size(); i++)
            columns[i + 1] = movieEasyDB.e.get(i).a;

        // movie_id is bound to the ? placeholder rather than pasted into the selection text, and
        // String.valueOf(1) caps the result at one row. The count is therefore 0 or 1.
        Cursor cursor = movieEasyDB.f.query(movieEasyDB.c_4, columns, " movie_id =?", new String[]{movie_id}, null, null, null, String.valueOf(1));

        int count = cursor.getCount();
        // The cursor is closed before returning so it is not left open once the count is read.
        cursor.close();
        if(count > 0)
            return true;
        else return false;
    }

    /**
     * Each value is handed to the handle under its declared column name. The boolean from c() is
     * returned as is.
     */
    public static boolean addMovieData(String movie_id,String posterPath,String backdropPath,String originalTitle,String title,String voteAverage){
        movieEasyDB.a("movie_id", movie_id);
        movieEasyDB.a("posterPath", posterPath);
        movieEasyDB.a("backdropPath", backdropPath);
        movieEasyDB.a("originalTitle", originalTitle);
        movieEasyDB.a("title", title);
        movieEasyDB.a("voteAverage", voteAverage);

        if(movieEasyDB.c())
            return true;
        else return false;
    }

    /**
     * Returns true whatever the a(1, movie_id) call does, so the result does not tell the caller
     * whether a row matched.
     */
    public static boolean deleteMovieData(String movie_id){
        movieEasyDB.a(1, movie_id);
        return true;
    }

    /**
     * Builds one MovieTvDB per cursor row, skipping position 0 and reading positions 1 to 6. An
     * empty table gives an empty list, not null.
     */
    public static ArrayList<MovieTvDB> getMovieData(){
        ArrayList<MovieTvDB> movies = new ArrayList<MovieTvDB>();
        MovieTvDB movieTvDB;
        Cursor cursor = movieEasyDB.f();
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
}
