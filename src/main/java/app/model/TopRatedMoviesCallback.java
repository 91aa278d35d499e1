/*
 * Receives the asynchronous top-rated movies page and delivers its results and page count to
 * onMoreMoviesLoaded on the presenter's view before calling onLoadStarted. On failure the error
 * goes to onLoadFailed, again followed by onLoadStarted. The listener is cast to
 * MovieListPresenter for its view field, and nothing reaches the view while that field is null.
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

public class TopRatedMoviesCallback implements Callback<MovieModel> {

    public final SearchCallbacks.ErrorListener listener;

    public TopRatedMoviesCallback(MovieRepository movieRepository, SearchCallbacks.ErrorListener errorListener) {
        listener = errorListener;
    }

    @Override
    public void onResponse(Call<MovieModel> call, Response<MovieModel> response) {
        // The page count arrives as a string in the movie model: "42" becomes 42, while a
        // non-numeric value throws NumberFormatException.
        int totalPages = Integer.parseInt(response.body().getTotalPages());
        ArrayList<MovieResults> results = response.body().getMovieResults();
        Log.e("MovieListModel", "Top rated movie: "+totalPages);
        if (((MovieListPresenter)listener).view != null) {
            ((MovieListPresenter)listener).view.onMoreMoviesLoaded(results,totalPages);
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
