/*
 * Immutable holder of one watch-list title with every value kept as text; the six fields are set
 * once in the constructor and are only read back through the getters.
 */
package com.ralvoto.privetia.db;

/**
 * A row of the movie or TV show watch list. The constructor's argument order matches the cursor
 * order read in getMovieData and getTvShowData; the getter names are the keys the Firebase copy is
 * stored and read back under.
 */
public class MovieTvDB {

    private final String id, posterPath, backdropPath, originalTitle, title, voteAverage;

    /**
     * All six arguments are Strings and positional, so two swapped arguments still compile and
     * quietly store each value under the other's key.
     */
    public MovieTvDB(String id, String posterPath, String backdropPath, String originalTitle, String title, String voteAverage) {
        this.id = id;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.originalTitle = originalTitle;
        this.title = title;
        this.voteAverage = voteAverage;
    }

    public String getId() {
        return id;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getVoteAverage() {
        return voteAverage;
    }
}
