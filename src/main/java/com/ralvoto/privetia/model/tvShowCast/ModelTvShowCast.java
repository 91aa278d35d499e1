/*
 * Holds the credits of a TV show as Gson maps them from the "cast", "crew" and "id" keys, using
 * List-typed fields.
 */
package com.ralvoto.privetia.model.tvShowCast;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelTvShowCast {

    /**
     * Both lists start as null and remain null when the JSON omits their key.
     */
    @SerializedName("cast")
    public List<Cast> cast = null;
    @SerializedName("crew")
    public List<Crew> crew = null;
    @SerializedName("id")
    public Integer id;

    public List<Cast> getCast() {
        return cast;
    }

    public List<Crew> getCrew() {
        return crew;
    }

    public Integer getId() {
        return id;
    }

    public void setCast(List<Cast> cast) {
        this.cast = cast;
    }

    public void setCrew(List<Crew> crew) {
        this.crew = crew;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
