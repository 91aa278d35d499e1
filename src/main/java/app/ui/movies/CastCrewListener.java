package app.ui.movies;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralvoto.privetia.model.movieCast.ModelMovieCast;

import app.adapter.CastListAdapter2;
import app.adapter.CrewListAdapter2;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;

/**
 * Fills CastFragment's cast and crew lists from one response. An empty section is hidden, and the
 * no-data layout appears only when both are empty.
 */
public class CastCrewListener implements Listener {
    public final CastFragment fragment;

    public CastCrewListener(CastFragment castFragment) {
        this.fragment = castFragment;
    }

    @Override
    public void onResponse(Object response) {
        // Convert the response to a String
        String responseString = response.toString();
        Gson gsonParser = new Gson();
        // Parse the JSON response into a ModelMovieCast object
        ModelMovieCast modelMovieCast = gsonParser.fromJson(responseString,ModelMovieCast.class);

        // Clear the castList here
        fragment.castList.clear();

        // Add the movie cast members to the castList
        fragment.castList.addAll(modelMovieCast.getMovieCast());

        // Set up the RecyclerView for the cast list
        fragment.castAdapter = new CastListAdapter2(fragment.getContext(), fragment.castList);
        // A new adapter is created on every response, over the list that was just cleared and
        // refilled.
        fragment.castRecycler.setAdapter(fragment.castAdapter);
        // This listener only hides sections and never makes them visible, so a section hidden once
        // stays hidden here.
        if (fragment.castList.size() == 0) {
            fragment.castLayout.setVisibility(View.GONE);
            fragment.castRecycler.setVisibility(View.GONE);
        }
        // Clear the crewList here
        fragment.crewList.clear();

        // Add the movie crew members to the crewList
        fragment.crewList.addAll(modelMovieCast.getMovieCrew());

        // Set up the RecyclerView for the crew list
        fragment.crewAdapter = new CrewListAdapter2(fragment.getContext(), fragment.crewList);
        fragment.crewRecycler.setAdapter(fragment.crewAdapter);

        // Set the layout manager for the crew RecyclerView
        StaggeredGridLayoutManager crewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The crew grid uses two columns and gets its layout manager here. The cast recycler's
        // layout manager is not set in this class.
        fragment.crewRecycler.setLayoutManager(crewLayoutManager);
        fragment.crewRecycler.setNestedScrollingEnabled(false);
        fragment.crewRecycler.setFocusable(false);
        if (fragment.crewList.size() == 0) {
            fragment.crewLayout.setVisibility(View.GONE);
            fragment.crewRecycler.setVisibility(View.GONE);
        }

        // Repeats the hides above for the case where both lists are empty, and adds the no-data
        // layout.
        if (fragment.crewList.size() == 0 && fragment.castList.size() == 0) {
            fragment.castLayout.setVisibility(View.GONE);
            fragment.castRecycler.setVisibility(View.GONE);
            fragment.crewLayout.setVisibility(View.GONE);
            fragment.crewRecycler.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

}
