/*
 * Builds a bottom sheet for one type of search result. onCreateView hides all three recyclers,
 * then picks one recycler, one adapter and a heading from resultType. It then shows either that
 * recycler or the empty-state layout. The fields must be set before the sheet is created, because
 * onCreateView reads them, and a null resultType throws at equals.
 */
package app.movies.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralvoto.privetia.R;
import com.ralvoto.privetia.model.searchActor.ActorSearchResult;

import java.util.ArrayList;

import app.adapter.ActorSearchAdapter;
import app.adapter.RecommendedMovieAdapter;
import app.adapter.RecommendedTvShowAdapter;
import app.databinding.search.SearchLayoutBinding;
import app.databinding.search.SearchLayoutBindingImpl;

/**
 * Shows the results of one search of MoreActivity in a bottom sheet: resultType "Movie", "TvShow"
 * or "Actor" picks the list and its recycler. The lists are MoreActivity's own, shared by
 * reference.
 */
public class SearchResultsDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public ArrayList<Object> movieResults;
    public ArrayList<Object> tvShowResults;
    public ArrayList<ActorSearchResult> actorResults;
    /**
     * Set by the caller and not saved in the arguments, so a fragment that the system recreates
     * has these fields null.
     */
    public String resultType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_layout, container, false);
        // The binding wraps the view inflated just above instead of inflating its own, and it is
        // used only inside this method.
        SearchLayoutBinding binding = new SearchLayoutBindingImpl(null, view);
        binding.cancelButton.setOnClickListener(this);
        // All three start hidden, so only the chosen recycler, or the empty layout, ends up
        // visible.
        binding.movieRecycler.setVisibility(View.GONE);
        binding.tvShowRecycler.setVisibility(View.GONE);
        binding.personRecycler.setVisibility(View.GONE);

        RecyclerView recyclerView;
        RecyclerView.Adapter adapter;
        // Any value other than "Actor" or "TvShow" falls through to the movie list. Both "Movie"
        // and an unknown value end up there.
        if (resultType.equals("Actor")) {
            binding.secondaryNameToolbar.setText("People");
            recyclerView = binding.personRecycler;
            adapter = new ActorSearchAdapter(getActivity(), actorResults);
        } else if (resultType.equals("TvShow")) {
            binding.secondaryNameToolbar.setText("TV Shows");
            recyclerView = binding.tvShowRecycler;
            adapter = new RecommendedTvShowAdapter(getActivity(), tvShowResults);
        } else {
            binding.secondaryNameToolbar.setText("Movies");
            recyclerView = binding.movieRecycler;
            adapter = new RecommendedMovieAdapter(getActivity(), movieResults);
        }
        // Three columns, stacked vertically, the same for all three result types.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // The count is read from the adapter once, when the view is created, so an empty list for
        // the chosen type shows the empty layout instead of the recycler.
        if (adapter.getItemCount() == 0) {
            binding.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * The cancel button closes the sheet.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }
}
