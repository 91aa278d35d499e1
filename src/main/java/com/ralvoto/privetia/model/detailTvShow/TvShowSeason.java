/*
 * One season of a TV show's detail JSON, filled by Gson; the id and season number are boxed
 * Integers, so either one is null when its key is missing.
 */
package com.ralvoto.privetia.model.detailTvShow;

import com.google.gson.annotations.SerializedName;

public class TvShowSeason {

    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("poster_path")
    public String posterPath;
    @SerializedName("season_number")
    public Integer seasonNumber;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }
}
