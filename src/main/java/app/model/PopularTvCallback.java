/*
 * Receives the asynchronous popular TV page and passes its results and page count to
 * onMoreTvShowsLoaded on the presenter's view, followed by onLoadStarted. A failure goes to
 * onLoadFailed, also followed by onLoadStarted. It reaches the view by casting the listener to
 * MovieListPresenter, so only that class can be passed in. Neither path touches the view while it
 * is null.
 */
package app.model;

import android.util.Log;

import app.presenter.MovieListPresenter;
import app.search.callback.SearchCallbacks;

import com.ralvoto.privetia.model.tvShowResponse.TVShowModel;
import com.ralvoto.privetia.model.tvShowResponse.TVShowResults;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopularTvCallback implements Callback<TVShowModel> {

    public final SearchCallbacks.MovieClickListener listener;

    public PopularTvCallback(MovieRepository movieRepository, SearchCallbacks.MovieClickListener movieClickListener) {
        listener = movieClickListener;
    }

    @Override
    public void onResponse(Call<TVShowModel> call, Response<TVShowModel> response) {
        // Retrofit also calls onResponse for HTTP error statuses, when body() is null; only
        // network and conversion errors reach onFailure.
        int totalPages = response.body().getTotalPages();
        ArrayList<TVShowResults> results = response.body().getTVShowResults();
        Log.e("MovieListModel", "Popular Tv: "+totalPages);
        if (((MovieListPresenter)listener).view != null) {
            ((MovieListPresenter)listener).view.onMoreTvShowsLoaded(results,totalPages);
            ((MovieListPresenter)listener).view.onLoadStarted();
        }
    }

    @Override
    public void onFailure(Call<TVShowModel> call, Throwable e) {
        Log.e("MovieListModel", e.toString());
        if (((MovieListPresenter)listener).view != null) {
            ((MovieListPresenter)listener).view.onLoadFailed(e);
            ((MovieListPresenter)listener).view.onLoadStarted();
        }
    }
}
