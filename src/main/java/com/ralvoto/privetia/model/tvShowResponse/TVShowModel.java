/*
 * Gson maps one page of TV shows: each results element becomes a TVShowResults in page order, and
 * totalPages is a boxed Integer that is null when missing.
 */
package com.ralvoto.privetia.model.tvShowResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a TV show list. Unlike the movie list, total_pages is a number here.
 */
public class TVShowModel {

    @SerializedName("results")
    public ArrayList<TVShowResults> tvShowResults = null;
    @SerializedName("total_pages")
    public Integer totalPages;

    public ArrayList<TVShowResults> getTVShowResults() {
        return tvShowResults;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
