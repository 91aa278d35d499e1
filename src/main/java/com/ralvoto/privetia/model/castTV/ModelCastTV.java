/*
 * Holds a TV show's credits mapped by Gson from the "cast", "crew" and "id" keys. Either list
 * stays null when its key is missing.
 */
package com.ralvoto.privetia.model.castTV;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelCastTV {

    @SerializedName("cast")
    public ArrayList<CastTV> castTV = null;
    /**
     * The field is spelled crewTv while the cast field is castTV, and the accessors follow each
     * spelling.
     */
    @SerializedName("crew")
    public ArrayList<CrewTV> crewTv = null;
    @SerializedName("id")
    public Integer id;

    public ArrayList<CastTV> getCastTV() {
        return castTV;
    }

    public ArrayList<CrewTV> getCrewTv() {
        return crewTv;
    }

    public Integer getId() {
        return id;
    }

    public void setCastTV(ArrayList<CastTV> castTV) {
        this.castTV = castTV;
    }

    public void setCrewTv(ArrayList<CrewTV> crewTv) {
        this.crewTv = crewTv;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
