/*
 * Starts paged list loads and routes their results back to a view. Each load method creates a
 * TmdbApi service from the shared Retrofit instance and enqueues an asynchronous call whose
 * callback receives this presenter. The callbacks cast it back to MovieListPresenter and report
 * through its view field. Implementing the five listener interfaces lets one instance be passed to
 * every callback.
 */
package app.presenter;

import app.model.MovieRepository;
import app.model.PopularMoviesCallback;
import app.model.PopularTvCallback;
import app.model.TopRatedMoviesCallback;
import app.model.TopRatedTvCallback;
import app.model.UpcomingMoviesCallback;
import app.network.RetrofitClient;
import app.network.TmdbApi;
import app.search.callback.SearchCallbacks;
import app.search.callback.SearchResultsListener;

public class MovieListPresenter implements SearchCallbacks.TvShowClickListener, SearchCallbacks.ErrorListener, SearchCallbacks.RefreshListener, SearchCallbacks.LoadMoreListener, SearchCallbacks.MovieClickListener {

    public MovieRepository model;
    /**
     * Read by the callbacks when a response arrives; setting it to null makes them skip all view
     * updates.
     */
    public SearchResultsListener view;

    public MovieListPresenter(SearchResultsListener view) {
        this.view = view;
        this.model = new MovieRepository();
    }

    public void loadPopularMovies(int pageNo) {
        RetrofitClient.getRetrofit().create(TmdbApi.class).getPopularMovies("YOUR_TMDB_API_KEY", pageNo).enqueue(new PopularMoviesCallback(model, this));
    }

    public void loadPopularTvShows(int pageNo) {

        RetrofitClient.getRetrofit().create(TmdbApi.class).getPopularTvShows("YOUR_TMDB_API_KEY", pageNo).enqueue(new PopularTvCallback(model, this));
    }

    public void loadTopRatedMovies(int pageNo) {
        RetrofitClient.getRetrofit().create(TmdbApi.class).getTopRatedMovies("YOUR_TMDB_API_KEY", pageNo).enqueue(new TopRatedMoviesCallback(model, this));
    }

    public void loadTopRatedTvShows(int pageNo) {
        RetrofitClient.getRetrofit().create(TmdbApi.class).getTopRatedTvShows("YOUR_TMDB_API_KEY", pageNo).enqueue(new TopRatedTvCallback(model, this));
    }

    public void loadUpcomingMovies(int pageNo) {
        if (view != null) {
            // Of the load methods, only this one signals the view before the request; its results
            // arrive later through onMoviesLoaded.
            view.onLoadFinished();
        }
        RetrofitClient.getRetrofit().create(TmdbApi.class).getUpcomingMovies("YOUR_TMDB_API_KEY", pageNo).enqueue(new UpcomingMoviesCallback(model, this));
    }

}
