/*
 * Gson maps one list entry, keeping both the shown title and the original title; a poster or
 * backdrop path is null when the JSON has none.
 */
package com.ralvoto.privetia.model.movieResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One movie in a list. The id and vote average are numbers in the JSON but are kept as their
 * text.
 */
public class MovieResults {

    @SerializedName("id")
    public String id;
    @SerializedName("poster_path")
    public String posterPath;
    @SerializedName("backdrop_path")
    public String backdropPath;
    @SerializedName("title")
    public String title;
    @SerializedName("original_title")
    public String originalTitle;
    /**
     * A vote of 7.5 arrives as the text "7.5", which fits MovieTvDB's String voteAverage without
     * conversion.
     */
    @SerializedName("vote_average")
    public String voteAverage;

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getId() {
        return id;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getTitle() {
        return title;
    }

    public String getVoteAverage() {
        return voteAverage;
    }
}
