/*
 * Holds a movie id and the trailer entries that Gson reads from the JSON "results" array.
 */
package com.ralvoto.privetia.model.movieTrailer;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelDetailMovieTrailer {

    @SerializedName("id")
    public Integer id;
    /**
     * The JSON key is "results", not "trailers", so the annotation and not the field name drives
     * the mapping.
     */
    @SerializedName("results")
    public ArrayList<MovieTrailer> movieTrailers = null;

    public Integer getId() {
        return id;
    }

    public ArrayList<MovieTrailer> getMovieTrailers() {
        return movieTrailers;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMovieTrailers(ArrayList<MovieTrailer> movieTrailers) {
        this.movieTrailers = movieTrailers;
    }
}
