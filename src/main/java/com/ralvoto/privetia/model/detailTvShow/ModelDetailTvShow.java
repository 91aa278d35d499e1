/*
 * Gson builds this from one TV show's detail JSON; genres reuse the movie Genre type, so genre
 * names are read the same way on both detail screens, and each season entry becomes a
 * TvShowSeason.
 */
package com.ralvoto.privetia.model.detailTvShow;

import com.google.gson.annotations.SerializedName;

import com.ralvoto.privetia.model.movieDetail.Genre;

import java.util.List;

/**
 * The details of one TV show. The numbers of seasons and episodes are kept as text, ready for
 * a TextView. The lists stay null until assigned.
 */
public class ModelDetailTvShow {

    @SerializedName("genres")
    public List<Genre> tvShowGenres = null;
    @SerializedName("seasons")
    public List<TvShowSeason> tvShowSeasons = null;
    @SerializedName("name")
    public String name;
    @SerializedName("overview")
    public String overview;
    @SerializedName("original_language")
    public String originalLanguage;
    @SerializedName("status")
    public String status;
    /**
     * Gson reads the JSON number as its literal text, so 8 arrives as "8" and no parsing is needed
     * before display.
     */
    @SerializedName("number_of_seasons")
    public String numberOfSeasons;
    @SerializedName("number_of_episodes")
    public String numberOfEpisodes;
    /**
     * A Float here, unlike the Double of the list results; null when the key is missing.
     */
    @SerializedName("vote_average")
    public Float voteAverage;

    public String getName() {
        return name;
    }

    public String getNumberOfEpisodes() {
        return numberOfEpisodes;
    }

    public String getNumberOfSeasons() {
        return numberOfSeasons;
    }

    public String getOriginalLanguage() {
        return originalLanguage;
    }

    public String getOverview() {
        return overview;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the list object itself, not a copy, so a change made by one caller is seen by every
     * other reader.
     */
    public List<Genre> getTvShowGenres() {
        return tvShowGenres;
    }

    public List<TvShowSeason> getTvShowSeasons() {
        return tvShowSeasons;
    }

    public Float getVoteAverage() {
        return voteAverage;
    }
}
