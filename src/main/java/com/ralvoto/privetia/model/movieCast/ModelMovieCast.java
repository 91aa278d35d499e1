/*
 * Gson splits one credits object into its cast and crew arrays; each element becomes a MovieCast
 * or a MovieCrew, and the getters return the lists themselves.
 */
package com.ralvoto.privetia.model.movieCast;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Cast and crew lists for one id. Both lists are null until assigned.
 */
public class ModelMovieCast {

    @SerializedName("cast")
    public List<MovieCast> movieCast = null;
    @SerializedName("crew")
    public List<MovieCrew> movieCrew = null;

    public List<MovieCast> getMovieCast() {
        return movieCast;
    }

    public List<MovieCrew> getMovieCrew() {
        return movieCrew;
    }
}
