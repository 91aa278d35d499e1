/*
 * Gson maps one list page: each element of results becomes a MovieResults in page order, and the
 * list stays null if results is absent.
 */
package com.ralvoto.privetia.model.movieResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a movie list. total_pages is kept as text, so callers parse it themselves.
 */
public class MovieModel {

    @SerializedName("results")
    public ArrayList<MovieResults> movieResults = null;
    @SerializedName("total_pages")
    public String totalPages;

    public ArrayList<MovieResults> getMovieResults() {
        return movieResults;
    }

    public String getTotalPages() {
        return totalPages;
    }
}
