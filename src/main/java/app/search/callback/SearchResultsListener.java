/*
 * Declares the callbacks a search load reports through: a start, batches of movie and TV show
 * results (first, further or refreshed), a finish, and a failure that carries the Throwable.
 */
package app.search.callback;

import com.ralvoto.privetia.model.movieResponse.MovieResults;
import com.ralvoto.privetia.model.tvShowResponse.TVShowResults;

import java.util.List;

public interface SearchResultsListener {

    void onLoadStarted();

    void onMoviesLoaded(List<MovieResults> movies, int totalResults);

    void onMoreMoviesLoaded(List<MovieResults> movies, int page);

    void onTvShowsLoaded(List<TVShowResults> tvShows, int id);

    void onMovieResultsRefreshed(List<MovieResults> movies, int totalResults);

    void onMoreTvShowsLoaded(List<TVShowResults> tvShows, int id);

    void onLoadFinished();

    void onLoadFailed(Throwable t);
}
