/*
 * Receives the asynchronous upcoming-movies page and passes its results and page count to
 * onMoviesLoaded on the presenter's view, then calls onLoadStarted. Failures go to onLoadFailed
 * and then onLoadStarted. The presenter calls onLoadFinished on the view before it enqueues this
 * request. The listener is cast to MovieListPresenter to reach the view, and the view is skipped
 * while it is null.
 */
package app.model;

import android.util.Log;

import app.presenter.MovieListPresenter;
import app.search.callback.SearchCallbacks;

import com.ralvoto.privetia.model.movieResponse.MovieModel;
import com.ralvoto.privetia.model.movieResponse.MovieResults;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingMoviesCallback implements Callback<MovieModel> {

    public final SearchCallbacks.RefreshListener listener;

    public UpcomingMoviesCallback(MovieRepository movieRepository, SearchCallbacks.RefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public void onResponse(Call<MovieModel> call, Response<MovieModel> response) {
        // The movie model reports total pages as a string, parsed here; a non-numeric value throws
        // NumberFormatException.
        int totalPages = Integer.parseInt(response.body().getTotalPages());
        ArrayList<MovieResults> results = response.body().getMovieResults();
        Log.e("MovieListModel", "upcoming: "+totalPages);
        if (((MovieListPresenter)listener).view != null) {
            ((MovieListPresenter)listener).view.onMoviesLoaded(results,totalPages);
            ((MovieListPresenter)listener).view.onLoadStarted();
        }
    }

    @Override
    public void onFailure(Call<MovieModel> call, Throwable e) {
        Log.e("MovieListModel", e.toString());
        if (((MovieListPresenter)listener).view != null) {
            ((MovieListPresenter)listener).view.onLoadFailed(e);
            ((MovieListPresenter)listener).view.onLoadStarted();
        }
    }
}
