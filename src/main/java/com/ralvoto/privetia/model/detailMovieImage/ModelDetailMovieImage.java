package com.ralvoto.privetia.model.detailMovieImage;

import c.f.f.b0.b_2;

import java.util.List;

/**
 * Backdrop and poster lists for one id. These are typed as List rather than ArrayList, so any List
 * can be set. Both lists default to null.
 */
public class ModelDetailMovieImage {
    @b_2("backdrops")
    public List<Backdrop> backdrops = null;
    @b_2("id")
    public Integer id;
    @b_2("posters")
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
