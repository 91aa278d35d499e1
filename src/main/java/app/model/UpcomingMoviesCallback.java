package app.model;

import android.util.Log;

import app.presenter.MovieListPresenter;
import app.search.callback.SearchCallbacks;

import com.ralvoto.privetia.model.movieResponse.MovieModel;
import com.ralvoto.privetia.model.movieResponse.MovieResults;

import java.util.ArrayList;

import k.n;

/**
 * Delivers upcoming movies to the view as a fresh list through onMoviesLoaded.
 */
public class UpcomingMoviesCallback implements k.d_2<MovieModel> {

    public final SearchCallbacks.RefreshListener listener;

    public UpcomingMoviesCallback(MovieRepository movieRepository, SearchCallbacks.RefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public void a(k.b_2<MovieModel> call, n<MovieModel> response) {
        // Total pages arrives as text; a non-numeric value throws before the view hears anything.
        int totalPages = Integer.parseInt(response.b.getTotalPages());
        ArrayList<MovieResults> results = response.b.getMovieResults();
        Log.e("MovieListModel", "upcoming: "+totalPages);
        ((MovieListPresenter)listener).view.onMoviesLoaded(results,totalPages);
        // Results reach the view before onLoadStarted, and a non-presenter listener fails the
        // cast.
        if (((MovieListPresenter)listener).view != null) {
            ((MovieListPresenter)listener).view.onLoadStarted();
        }
    }

    @Override
    public void a(k.b_2<MovieModel> call, Throwable e) {
        // Failure also ends with onLoadStarted, as success does.
        Log.e("MovieListModel", e.toString());
        ((MovieListPresenter)listener).view.onLoadFailed(e);
        if (((MovieListPresenter)listener).view != null) {
            ((MovieListPresenter)listener).view.onLoadStarted();
        }
    }
}
