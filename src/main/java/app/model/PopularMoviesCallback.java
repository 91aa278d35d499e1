/*
 * Receives the asynchronous popular-movies page and reports it to the view of the presenter passed
 * in. On success it reads the page count and result list, hands both to onMovieResultsRefreshed,
 * then calls onLoadStarted. On failure it hands the error to onLoadFailed and also calls
 * onLoadStarted. The listener is cast to MovieListPresenter to reach its view, so any other
 * listener type throws ClassCastException.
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

public class PopularMoviesCallback implements Callback<MovieModel> {

    public final SearchCallbacks.TvShowClickListener listener;

    public PopularMoviesCallback(MovieRepository movieRepository, SearchCallbacks.TvShowClickListener tvShowClickListener) {
        listener = tvShowClickListener;
    }

    @Override
    public void onResponse(Call<MovieModel> call, Response<MovieModel> response) {
        // The movie model gives the page count as a string, so a non-numeric value throws
        // NumberFormatException here.
        int totalPages = Integer.parseInt(response.body().getTotalPages());
        ArrayList<MovieResults> results = response.body().getMovieResults();
        Log.e("MovieListModel", "Popular Movie: "+totalPages);
        if (((MovieListPresenter)listener).view != null) {
            ((MovieListPresenter)listener).view.onMovieResultsRefreshed(results,totalPages);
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
