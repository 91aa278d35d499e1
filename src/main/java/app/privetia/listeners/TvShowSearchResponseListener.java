/*
 * Turns a successful TV show search response into a results dialog. The JSON string is parsed with
 * Gson, its results replace the contents of the activity's labels list, and a new
 * SearchResultsDialogFragment shows them with the "TvShow" result type.
 */
package app.privetia.listeners;

import android.util.Log;

import com.ralvoto.privetia.activity.MoreActivity;
import com.ralvoto.privetia.model.tvShowResponse.TVShowModel;

import app.movies.list.SearchResultsDialogFragment;

public class TvShowSearchResponseListener implements com.android.volley.Response.Listener {
    public final MoreActivity activity;
    public TvShowSearchResponseListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // Volley hands over the raw body here, so the request must have been built to deliver a
        // String.
        String json = (String) response;
        TVShowModel model  = new com.google.gson.Gson().fromJson(json.toString(), TVShowModel.class);
        activity.labels.clear();
        activity.labels.addAll(model.getTVShowResults());

        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        SearchResultsDialogFragment searchResultsDialogFragment = new SearchResultsDialogFragment();
        // The dialog gets the activity's own list, so the next TV show search that clears labels
        // also changes this dialog's data.
        searchResultsDialogFragment.tvShowResults = activity.labels;
        searchResultsDialogFragment.resultType = "TvShow";
        searchResultsDialogFragment.show(fm,searchResultsDialogFragment.getTag());

        Log.d("ree09rtt4ryf2", "onResponse: " + "dfgrr");
    }
}
