package app.privetia.listeners;

import android.util.Log;

import com.ralvoto.privetia.activity.MoreActivity;
import com.ralvoto.privetia.model.searchActor.ModelSearchActor;

import app.movies.list.SearchResultsDialogFragment;

public class ActorSearchResponseListener implements c.b.b.p.b_2 {
    public final MoreActivity activity;
    public ActorSearchResponseListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        // the response must be a String; any other type throws ClassCastException.
        String json = (String) response;
        ModelSearchActor model  = new c.f.f.j_2().a(json.toString(), ModelSearchActor.class);
        // actorResults is refilled in place and the dialog holds the same list, so a later actor
        // search changes an open dialog's contents.
        activity.actorResults.clear();
        activity.actorResults.addAll(model.getActorSearchResults());

        b.o.a.g_2 fm = activity.getSupportFragmentManager();
        SearchResultsDialogFragment searchResultsDialogFragment = new SearchResultsDialogFragment();
        searchResultsDialogFragment.actorResults = activity.actorResults;
        searchResultsDialogFragment.resultType = "Actor";
        searchResultsDialogFragment.show(fm,searchResultsDialogFragment.getTag());

        Log.d("ree09rtt4ryf2", "onResponse: " + "dfgrr");
    }
}
