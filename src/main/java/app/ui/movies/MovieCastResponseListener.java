/*
 * Fills a cast screen from one credits response. The JSON text is parsed with Gson, the owner's
 * cast and crew lists are refilled in place and given fresh adapters, and each section is hidden
 * when its list is empty. The owning fragment supplies every view and list, so its views must
 * exist before the response arrives.
 */
package app.ui.movies;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralvoto.privetia.model.movieCast.ModelMovieCast;

import app.adapter.CastListAdapter2;
import app.adapter.CrewListAdapter2;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;

public class MovieCastResponseListener implements Listener {

    public final CastFragment owner;

    public MovieCastResponseListener(CastFragment castFragment) {
        owner = castFragment;
    }

    @Override
    public void onResponse(Object response) {
        ModelMovieCast model = new Gson().fromJson(response.toString(), ModelMovieCast.class);
        // Clearing and then refilling keeps the owner's list objects, so anything already holding
        // them sees the new entries.
        owner.castList.clear();
        owner.castList.addAll(model.getMovieCast());
        owner.castAdapter = new CastListAdapter2(owner.getContext(), owner.castList);
        owner.castRecycler.setAdapter(owner.castAdapter);
        if (owner.castList.size() == 0) {
            owner.castLayout.setVisibility(View.GONE);
            owner.castRecycler.setVisibility(View.GONE);
        }
        owner.crewList.clear();
        owner.crewList.addAll(model.getMovieCrew());
        owner.crewAdapter = new CrewListAdapter2(owner.getContext(), owner.crewList);
        owner.crewRecycler.setAdapter(owner.crewAdapter);
        // Only the crew grid gets its layout manager here, as two staggered vertical columns.
        owner.crewRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        owner.crewRecycler.setNestedScrollingEnabled(false);
        owner.crewRecycler.setFocusable(false);
        if (owner.crewList.size() == 0) {
            owner.crewLayout.setVisibility(View.GONE);
            owner.crewRecycler.setVisibility(View.GONE);
        }
        // With 0 cast and 0 crew, the sections stay hidden and the no-data panel is shown; with 3
        // cast and 0 crew, only the crew section is hidden and the no-data panel is left as it
        // was.
        if (owner.crewList.size() == 0 && owner.castList.size() == 0) {
            owner.castLayout.setVisibility(View.GONE);
            owner.castRecycler.setVisibility(View.GONE);
            owner.crewLayout.setVisibility(View.GONE);
            owner.crewRecycler.setVisibility(View.GONE);
            owner.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
