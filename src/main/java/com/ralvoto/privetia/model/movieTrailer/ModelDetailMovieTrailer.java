package com.ralvoto.privetia.model.movieTrailer;

import c.f.f.b0.b_2;

import java.util.ArrayList;

/**
 * Trailers for one id. The id is a boxed Integer and may be null, unlike an int.
 */
public class ModelDetailMovieTrailer {

    @b_2("id")
    public Integer id;
    @b_2("results")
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
