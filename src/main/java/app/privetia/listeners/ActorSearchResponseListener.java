/*
 * Turns a successful actor search response into a results dialog. The JSON string is parsed with
 * Gson, its results replace the contents of the activity's actorResults list, and a new
 * SearchResultsDialogFragment shows them with the "Actor" result type.
 */
package app.privetia.listeners;

import android.util.Log;

import com.ralvoto.privetia.activity.MoreActivity;
import com.ralvoto.privetia.model.searchActor.ModelSearchActor;

import app.movies.list.SearchResultsDialogFragment;

public class ActorSearchResponseListener implements com.android.volley.Response.Listener {
    public final MoreActivity activity;
    public ActorSearchResponseListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // Volley hands over the raw body here, so the request must have been built to deliver a
        // String.
        String json = (String) response;
        ModelSearchActor model  = new com.google.gson.Gson().fromJson(json.toString(), ModelSearchActor.class);
        activity.actorResults.clear();
        activity.actorResults.addAll(model.getActorSearchResults());

        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        SearchResultsDialogFragment searchResultsDialogFragment = new SearchResultsDialogFragment();
        // The dialog gets the activity's own list, not a copy, so a later search that clears
        // actorResults also changes this dialog's data.
        searchResultsDialogFragment.actorResults = activity.actorResults;
        searchResultsDialogFragment.resultType = "Actor";
        searchResultsDialogFragment.show(fm,searchResultsDialogFragment.getTag());

        Log.d("ree09rtt4ryf2", "onResponse: " + "dfgrr");
    }
}
