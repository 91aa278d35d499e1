/*
 * Holds one watch-listed TV season as built by getTvSeasonData from cursor positions 1 to 5. All
 * five values are strings, exposed both as public fields and through getters and setters. Editing
 * an instance does not change the stored row.
 */
package com.ralvoto.privetia.db;

public class TvSeasonDB {

    public String movieId, tvShowId, poster_path, movie_title, season_id;

    /**
     * The parameters follow the table's column order. Both ids are strings, so passing tvShowId
     * and movieId in swapped order still compiles.
     */
    public TvSeasonDB(String movieId, String tvShowId, String poster_path, String movie_title, String season_id) {
        this.movieId = movieId;
        this.tvShowId = tvShowId;
        this.poster_path = poster_path;
        this.movie_title = movie_title;
        this.season_id = season_id;
    }

    public String getMovieId() {
        return movieId;
    }

    public String getMovie_title() {
        return movie_title;
    }

    public String getPoster_path() {
        return poster_path;
    }

    public String getSeason_id() {
        return season_id;
    }

    public String getTvShowId() {
        return tvShowId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public void setMovie_title(String movie_title) {
        this.movie_title = movie_title;
    }

    public void setPoster_path(String poster_path) {
        this.poster_path = poster_path;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public void setTvShowId(String tvShowId) {
        this.tvShowId = tvShowId;
    }
}
