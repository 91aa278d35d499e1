package app.privetia.listeners;

import android.util.Log;

import com.ralvoto.privetia.activity.MoreActivity;
import com.ralvoto.privetia.model.tvShowResponse.TVShowModel;

import app.movies.list.SearchResultsDialogFragment;

public class TvShowSearchResponseListener implements c.b.b.p.b_2 {
    public final MoreActivity activity;
    public TvShowSearchResponseListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        // the response must be a String; any other type throws ClassCastException.
        String json = (String) response;
        TVShowModel model  = new c.f.f.j_2().a(json.toString(), TVShowModel.class);
        // labels is refilled in place and handed to the dialog by reference, so a later TV search
        // changes an open dialog's contents.
        activity.labels.clear();
        activity.labels.addAll(model.getTVShowResults());

        b.o.a.g_2 fm = activity.getSupportFragmentManager();
        SearchResultsDialogFragment searchResultsDialogFragment = new SearchResultsDialogFragment();
        searchResultsDialogFragment.tvShowResults = activity.labels;
        searchResultsDialogFragment.resultType = "TvShow";
        searchResultsDialogFragment.show(fm,searchResultsDialogFragment.getTag());

        Log.d("ree09rtt4ryf2", "onResponse: " + "dfgrr");
    }
}
