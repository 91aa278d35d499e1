/*
 * Shows six movie and TV lists as tabs in a ViewPager, with a search field and a search-type
 * spinner above them. The "currentItem" extra chooses the starting tab. Each edit copies the
 * field's text into searchQuery and attaches a SearchEditorActionListener. The static search
 * methods build a GET URL with the encoded query and queue a Volley StringRequest through
 * RequestManager. Success and error handling are handed to listener classes that receive this
 * activity, so results come back to it asynchronously.
 */
package com.ralvoto.privetia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.cache.RequestManager;
import app.config.ApiConstants;
import app.privetia.listeners.ActorSearchErrorListener;
import app.privetia.listeners.ActorSearchResponseListener;
import app.privetia.listeners.MoreActivityCloseListener;
import app.privetia.listeners.MovieSearchErrorListener;
import app.privetia.listeners.MovieSearchResponseListener;
import app.privetia.listeners.MoreSearchTypeSpinnerListener;
import app.privetia.listeners.SearchEditorActionListener;
import app.privetia.listeners.TvShowSearchErrorListener;
import app.privetia.listeners.TvShowSearchResponseListener;
import app.ui.movies.MoreTopRatedFragment;
import app.ui.movies.MoreUpcomingFragment;
import app.ui.movies.MorePopularMoviesFragment;
import app.ui.movies.PopularTvShowsFragment;
import app.ui.movies.TopRatedTvFragment;
import app.ui.movies.TrendingMovieFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.model.searchActor.ActorSearchResult;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends AppCompatActivity {

    /**
     * Starting tab index from the "currentItem" extra, defaulting to 0 (Up Coming). Indices follow
     * the order the tabs are added in onCreate, from 0 to 5.
     */
    public int currentItem = 0;

    public ImageButton backButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextInputEditText searchInput;
    public AppCompatSpinner searchTypeSpinner;


    public final ArrayList<Object> items = new ArrayList<>();
    public final ArrayList<Object> labels = new ArrayList<>();
    public final ArrayList<ActorSearchResult> actorResults = new ArrayList<>();

    /**
     * Holds the field's full text after the latest edit; null until the user first changes the
     * text.
     */
    public String searchQuery = null;
    public String pendingQuery;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more);
        Intent intent = getIntent();
        currentItem = intent.getIntExtra("currentItem", 0);

        backButton = findViewById(R.id.toolbar_back_btn);
        backButton.setOnClickListener(new MoreActivityCloseListener(this));
        searchInput = findViewById(R.id.search_query_input);
        searchTypeSpinner = findViewById(R.id.id_edit_personal_information_marital_status);


        viewPager = findViewById(R.id.view_pager_more_activity);
        // fragments and titles are added in pairs, so index i in one list matches index i in the
        // other. The adapter relies on this for each page's title.
        MoreActivityTabAdapter accountSummaryTabAdapter = new MoreActivityTabAdapter(getSupportFragmentManager());

        accountSummaryTabAdapter.fragments.add(new MoreUpcomingFragment());
        accountSummaryTabAdapter.titles.add("Up Coming");
        accountSummaryTabAdapter.fragments.add(new MoreTopRatedFragment());
        accountSummaryTabAdapter.titles.add("Top Rated Movie");
        accountSummaryTabAdapter.fragments.add(new TopRatedTvFragment());
        accountSummaryTabAdapter.titles.add("Top Rated TV");
        accountSummaryTabAdapter.fragments.add(new MorePopularMoviesFragment());
        accountSummaryTabAdapter.titles.add("Popular Movie");
        accountSummaryTabAdapter.fragments.add(new PopularTvShowsFragment());
        accountSummaryTabAdapter.titles.add("Popular TV");
        accountSummaryTabAdapter.fragments.add(new TrendingMovieFragment());
        accountSummaryTabAdapter.titles.add("Trending Movie");
        viewPager.setAdapter(accountSummaryTabAdapter);
        // Called after setAdapter, because the pager has no pages to select before that.
        viewPager.setCurrentItem(currentItem);

        tabLayout = findViewById(R.id.tab_layout_more_activity);
        // Linked after the adapter is set, so the tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);


        // Spinner entries come from the string array resource; MoreSearchTypeSpinnerListener
        // receives the selections.
        ArrayAdapter<CharSequence> searchTypeAdapter = ArrayAdapter.createFromResource(
                getApplicationContext(),
                R.array.merital_status,
                android.R.layout.simple_spinner_item
        );

        searchTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchTypeSpinner.setAdapter(searchTypeAdapter);
        searchTypeSpinner.setOnItemSelectedListener(new MoreSearchTypeSpinnerListener(this));

        // KEYCODE_ENTER is used as the action id paired with the "Go" label.
        searchInput.setImeActionLabel("Go", KeyEvent.KEYCODE_ENTER);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than s; both hold the same text at this point.
                searchQuery = searchInput.getText().toString();
                // A new listener replaces the previous one on each edit. Until the text has
                // changed once, no editor-action listener is attached and pressing Go has no
                // handler.
                searchInput.setOnEditorActionListener(new SearchEditorActionListener(MoreActivity.this));
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * getItem, getCount and getPageTitle index the two lists in parallel. Both lists must be the
     * same length and filled before setAdapter, or a position can go out of range.
     */
    public class MoreActivityTabAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public MoreActivityTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int index) {
            return fragments.get(index);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            return titles.get(pos);
        }
    }
    //region Search


    public static void searchMovies(MoreActivity moreActivity, String queryString) {
        Log.d("ree09rtt4ryf2", "getSearchedMovie: ");
        // Uri.encode percent-escapes the query, so "star wars" is sent as "star%20wars".
        String searchUrl = ApiConstants.searchMoviesUrl + "?api_key=YOUR_API_KEY&query=" + Uri.encode(queryString);
        // Volley delivers the parsed string to the response listener and any failure to the error
        // listener; both get moreActivity to update.
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                searchUrl,
                new MovieSearchResponseListener(moreActivity),
                new TvShowSearchErrorListener(moreActivity)
        );

        // The request is queued through the application context rather than the activity, and it
        // runs asynchronously.
        RequestManager.getInstance(moreActivity.getApplicationContext()).addToRequestQueue(stringRequest);
    }

    public static void searchTvShows(MoreActivity moreActivity, String queryString) {
        Log.d("ree09rtt4ryf2", "getSearchedMovie: ");
        // Same request shape as searchMovies, aimed at the TV search URL and using TV response
        // handling.
        String searchUrl = ApiConstants.searchTvUrl + "?api_key=YOUR_API_KEY&query=" + Uri.encode(queryString);
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                searchUrl,
                new TvShowSearchResponseListener(moreActivity),
                new ActorSearchErrorListener(moreActivity)
        );

        RequestManager.getInstance(moreActivity.getApplicationContext()).addToRequestQueue(stringRequest);
    }

    public static void searchPeople(MoreActivity moreActivity, String queryString) {
        // Same request shape as the other searches, aimed at the person search URL with actor
        // response handling.
        String searchUrl = ApiConstants.searchPersonUrl + "?api_key=YOUR_API_KEY&query=" + Uri.encode(queryString);
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                searchUrl,
                new ActorSearchResponseListener(moreActivity),
                new MovieSearchErrorListener(moreActivity));

        RequestManager.getInstance(moreActivity.getApplicationContext()).addToRequestQueue(stringRequest);
    }
    //endregion
}
