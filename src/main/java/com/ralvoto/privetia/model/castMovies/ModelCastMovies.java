package com.ralvoto.privetia.model.castMovies;

import c.f.f.b0.b_2;

import java.util.ArrayList;
import java.util.List;

public class ModelCastMovies {

    @b_2("cast")
    public ArrayList<CastCasting> castCasting = null;
    @b_2("crew")
    public ArrayList<CastCrew> castCrew = null;
    @b_2("id")
    public Integer id;

    public ArrayList<CastCasting> getCastCasting() {
        return castCasting;
    }

    /**
     * The return type is List although the field is an ArrayList. Callers cannot use
     * ArrayList-only methods without a cast.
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
