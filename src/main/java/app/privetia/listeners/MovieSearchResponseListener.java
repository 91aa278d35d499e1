/*
 * Turns a successful movie search response into a results dialog. The JSON string is parsed with
 * Gson, its results replace the contents of the activity's items list, and a new
 * SearchResultsDialogFragment shows them with the "Movie" result type.
 */
package app.privetia.listeners;

import android.util.Log;

import com.ralvoto.privetia.activity.MoreActivity;
import com.ralvoto.privetia.model.movieResponse.MovieModel;

import app.movies.list.SearchResultsDialogFragment;

public class MovieSearchResponseListener implements com.android.volley.Response.Listener {
    public final MoreActivity activity;
    public MovieSearchResponseListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // Volley hands over the raw body here, so the request must have been built to deliver a
        // String.
        String json = (String) response;
        MovieModel model  = new com.google.gson.Gson().fromJson(json.toString(), MovieModel.class);
        activity.items.clear();
        activity.items.addAll(model.getMovieResults());

        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        SearchResultsDialogFragment searchResultsDialogFragment = new SearchResultsDialogFragment();
        // The dialog gets the activity's own list, so the next movie search that clears items also
        // changes this dialog's data.
        searchResultsDialogFragment.movieResults = activity.items;
        searchResultsDialogFragment.resultType = "Movie";
        searchResultsDialogFragment.show(fm,searchResultsDialogFragment.getTag());

        Log.d("ree09rtt4ryf2", "onResponse: " + "dfgrr");
    }
}
