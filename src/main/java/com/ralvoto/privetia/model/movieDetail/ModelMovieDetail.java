/*
 * Gson builds one movie's detail from its JSON: genres, spoken languages and production countries
 * become lists of small name-only types, and the scalar values are boxed, so a missing key reads
 * as null. The three setters let a caller replace a list after parsing.
 */
package com.ralvoto.privetia.model.movieDetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The details of one movie. The lists stay null until assigned.
 */
public class ModelMovieDetail {

    @SerializedName("genres")
    public List<Genre> genres = null;
    @SerializedName("spoken_languages")
    public List<MovieSpokenLanguage> movieSpokenLanguages = null;
    @SerializedName("production_countries")
    public List<MovieProductionCountry> productionCountries = null;
    @SerializedName("title")
    public String title;
    @SerializedName("tagline")
    public String tagline;
    @SerializedName("vote_average")
    public Float voteAverage;
    /**
     * Kept as the JSON's text; nothing here parses it into a date.
     */
    @SerializedName("release_date")
    public String releaseDate;
    /**
     * Boxed Integer: null when the key is missing, and unboxing that null throws.
     */
    @SerializedName("runtime")
    public Integer runtime;
    @SerializedName("overview")
    public String overview;
    @SerializedName("status")
    public String status;
    /**
     * Boxed Boolean with three states: true, false, or null when adult is absent; an if statement
     * on the null value throws.
     */
    @SerializedName("adult")
    public Boolean adult;

    public Boolean getAdult() {
        return adult;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public List<MovieSpokenLanguage> getMovieSpokenLanguages() {
        return movieSpokenLanguages;
    }

    public String getOverview() {
        return overview;
    }

    public List<MovieProductionCountry> getProductionCountries() {
        return productionCountries;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public Integer getRuntime() {
        return runtime;
    }

    public String getStatus() {
        return status;
    }

    public String getTagline() {
        return tagline;
    }

    public String getTitle() {
        return title;
    }

    public Float getVoteAverage() {
        return voteAverage;
    }

    /**
     * Replaces the reference, not the list's contents; passing null returns the field to its
     * unassigned state.
     */
    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public void setMovieSpokenLanguages(List<MovieSpokenLanguage> movieSpokenLanguages) {
        this.movieSpokenLanguages = movieSpokenLanguages;
    }

    public void setProductionCountries(List<MovieProductionCountry> productionCountries) {
        this.productionCountries = productionCountries;
    }
}
