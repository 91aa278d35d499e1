/*
 * Gson maps one TV show in a list. TV shows use name and original_name where movies use title and
 * original_title, and here the id and vote stay numbers rather than text as in MovieResults.
 * CastTV and CrewTV reuse these fields.
 */
package com.ralvoto.privetia.model.tvShowResponse;

import com.google.gson.annotations.SerializedName;

public class TVShowResults {

    @SerializedName("id")
    public Integer id;
    @SerializedName("poster_path")
    public String posterPath;
    @SerializedName("backdrop_path")
    public String backdropPath;
    @SerializedName("name")
    public String name;
    @SerializedName("original_name")
    public String originalName;
    @SerializedName("vote_average")
    public Double voteAverage;

    public String getBackdropPath() {
        return backdropPath;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }
}
