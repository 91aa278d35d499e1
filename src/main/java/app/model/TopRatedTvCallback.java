/*
 * Receives the asynchronous top-rated TV page and hands its results and page count to
 * onTvShowsLoaded on the presenter's view, then calls onLoadStarted. A failure is logged and sent
 * to onLoadFailed before the same onLoadStarted call. Casting the listener to MovieListPresenter
 * gives access to its view, so a listener of another class fails with ClassCastException.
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

public class TopRatedTvCallback implements Callback<TVShowModel> {

    public final SearchCallbacks.LoadMoreListener listener;

    public TopRatedTvCallback(MovieRepository movieRepository, SearchCallbacks.LoadMoreListener loadMoreListener) {
        listener = loadMoreListener;
    }

    @Override
    public void onResponse(Call<TVShowModel> call, Response<TVShowModel> response) {
        int totalPages = response.body().getTotalPages();
        ArrayList<TVShowResults> results = response.body().getTVShowResults();
        Log.e("MovieListModel", "Top Rated Tv: "+totalPages);
        // Retrofit on Android runs these callbacks on the main thread, so the view methods can
        // update the UI directly.
        if (((MovieListPresenter)listener).view != null) {
            ((MovieListPresenter)listener).view.onTvShowsLoaded(results,totalPages);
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
