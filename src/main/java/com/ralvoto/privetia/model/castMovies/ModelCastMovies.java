/*
 * Holds a movie's credits as Gson fills them from a JSON object with "cast", "crew" and "id" keys.
 * Both lists stay null when their key is absent.
 */
package com.ralvoto.privetia.model.castMovies;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ModelCastMovies {

    @SerializedName("cast")
    public ArrayList<CastCasting> castCasting = null;
    @SerializedName("crew")
    public ArrayList<CastCrew> castCrew = null;
    @SerializedName("id")
    public Integer id;

    public ArrayList<CastCasting> getCastCasting() {
        return castCasting;
    }

    /**
     * Declared to return List although the field is an ArrayList, so callers get the same list
     * object through the wider type.
     */
    public List<CastCrew> getCastCrew() {
        return castCrew;
    }

    public Integer getId() {
        return id;
    }

    public void setCastCasting(ArrayList<CastCasting> castCasting) {
        this.castCasting = castCasting;
    }

    public void setCastCrew(ArrayList<CastCrew> castCrew) {
        this.castCrew = castCrew;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
