/*
 * Holds a movie's image lists mapped by Gson: backdrops and posters under their own keys, plus the
 * numeric id. Each list is null unless the JSON provides it.
 */
package com.ralvoto.privetia.model.detailMovieImage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelDetailMovieImage {
    /**
     * Typed as List rather than ArrayList, so setters accept any List implementation.
     */
    @SerializedName("backdrops")
    public List<Backdrop> backdrops = null;
    @SerializedName("id")
    public Integer id;
    @SerializedName("posters")
    public List<Poster> posters = null;

    public List<Backdrop> getBackdrops() {
        return backdrops;
    }

    public Integer getId() {
        return id;
    }

    public List<Poster> getPosters() {
        return posters;
    }

    public void setBackdrops(List<Backdrop> backdrops) {
        this.backdrops = backdrops;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPosters(List<Poster> posters) {
        this.posters = posters;
    }
}
