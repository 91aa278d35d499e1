/*
 * Shows TV seasons saved to the watch list in a three-column grid, read from
 * AddWatchListTvSeasonDB, with a no-data view when none are stored, plus an affiliate ad card
 * fetched over the network. onCreateView binds the stored list once and then starts
 * loadAffiliateAds; nothing here refreshes the list later. The ad pager moves on by itself:
 * WatchListSliderPageListener posts slideRunnable on handler after each page change, and
 * onDestroyView removes any pending run.
 */
package app.ui.movies;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListTvSeasonDB;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;
import com.ralvoto.privetia.model.affiliateAds.ModelAffiliateAds;
import com.google.gson.Gson;

import app.ads.AdHelper;
import app.adapter.AffiliateImageAdapter;
import app.adapter.SavedSeasonAdapter;
import app.cache.RequestManager;

import java.util.ArrayList;

/**
 * Lists watch-listed TV seasons from AddWatchListTvSeasonDB in a three-column grid, with the same
 * affiliate ad banner as the other pages.
 */
@SuppressWarnings("ALL")
public class WatchListTvSeasonFragment extends Fragment {
    /**
     * Set in loadAffiliateAds before the page callback is registered, so it is set by the time
     * slideRunnable can run.
     */
    public ViewPager2 adsPager;
    /**
     * Takes the looper of the thread that constructs the fragment; slideRunnable runs there.
     */
    public Handler handler = new Handler();
    /**
     * The callback now on the pager; null until the first load.
     */
    public WatchListSliderPageListener slideCallback;
    /**
     * Counts failed ad requests; nothing resets it, so the limit holds across all reruns and view
     * recreations.
     */
    public int adRetries;


    /**
     * Moves the ad pager on by one page. WatchListSliderPageListener posts it after each page
     * change.
     */
    public Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            AdHelper.autoScroll(adsPager, 1);
        }
    };

    /**
     * Fetches the ad list and binds one random ad into the views under rootView. An error response
     * reruns the whole method, a few times at most while the fragment is attached; the page
     * callback replaces the previous one.
     */
    public final void loadAffiliateAds(View rootView) {


        // Looked up again on every run, including reruns after an error.
        adsPager = rootView.findViewById(R.id.viewPagerAdsImageSlider2);

        adsPager.unregisterOnPageChangeCallback(slideCallback);
        slideCallback =
                new WatchListSliderPageListener(this);

        // register the page change callback on the pager
        adsPager.registerOnPageChangeCallback(slideCallback);

        String url2 = "https://raw.githubusercontent.com/sample-dev/MyOnlineData/master/ads/affiliateAds.json";
        StringRequest affiliateCast = new StringRequest(Request.Method.GET, url2,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {

                        String res = (String) response;

                        Gson gson = new Gson();
                        // The body is parsed into ModelAffiliateAds on every success; only one ad
                        // from it is shown.
                        ModelAffiliateAds data = gson.fromJson(res.toString(), ModelAffiliateAds.class);

                        ArrayList<AffiliateAd> affiliateAdArrayList = data.getAffiliateAds();
                        // The size travels with the list to pickRandomItem; an empty feed arrives
                        // there as size 0.
                        int size = affiliateAdArrayList.size();
                        TextView shortDescription = rootView.findViewById(R.id.adsShortDescription2);
                        TextView eStore = rootView.findViewById(R.id.eStore2);
                        TextView price = rootView.findViewById(R.id.product_price2);
                        RelativeLayout adsParentLayout = rootView.findViewById(R.id.adsParentRL2);

                        // This ad is captured by the click listener below, so taps open it until a
                        // later successful load replaces the listener.
                        AffiliateAd affiliateAd = AdHelper.pickRandomItem(size, affiliateAdArrayList);
                        AdHelper.bindAdTexts(affiliateAd, shortDescription, price, eStore);


                        RatingBar ratingBar = rootView.findViewById(R.id.ratingBar2);
                        // The rating string must be a plain integer for parseInt. Null keeps
                        // ratingNumber at 0.
                        String rating = AdHelper.bindRating(ratingBar, 5, affiliateAd);
                        int ratingNumber = 0;
                        if (rating != null) {
                            ratingNumber = Integer.parseInt(rating);
                        }

                        LinearLayout saleParent = rootView.findViewById(R.id.saleParentLL2);
                        TextView salePercent = rootView.findViewById(R.id.saleInPercent2);

                        // The sale block is hidden by rating, not by sale percent. The percent
                        // text is still set below.
                        if (ratingNumber == 0) {
                            saleParent.setVisibility(View.GONE);
                        }

                        salePercent.setText(affiliateAd.getSalePercent() + "%");
                        // The explicit outer reference is needed because a bare this here would be
                        // the anonymous Response.Listener.
                        adsParentLayout.setOnClickListener(new WatchListTvSeasonAdClickListener(WatchListTvSeasonFragment.this, affiliateAd));

                        // The adapter is built from the picked ad's image link and is handed the
                        // pager too.
                        AffiliateImageAdapter adapter = new AffiliateImageAdapter(getActivity(), affiliateAd.getAffiliateImageLink(), adsPager);
                        adsPager.setAdapter(adapter);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // adRetries is compared before it is incremented: with a limit of 3, the first
                // three errors rerun the method and the fourth ends it. isAdded stops reruns once
                // the fragment is detached and getContext would be null.
                if (isAdded() && adRetries++ < RequestManager.MAX_RETRIES) {
                    loadAffiliateAds(rootView);
                }
            }
        });

        // The shared queue is fetched with the fragment's context.
        RequestManager.getInstance(getContext()).addToRequestQueue(affiliateCast);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment's host adds it to container.
        View rootView = inflater.inflate(R.layout.fragment_watch_list_tv_season, container, false);

        LinearLayout noDataLayout = rootView.findViewById(R.id.no_data_linear_layout);
        // Hidden first and shown again only when the stored season list turns out empty.
        noDataLayout.setVisibility(View.GONE);
        RecyclerView upcomingRecycler = rootView.findViewById(R.id.more_upcoming_movie_recycler_view);
        // Three spans.
        StaggeredGridLayoutManager upcomingGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        upcomingRecycler.setLayoutManager(upcomingGridLayoutManager);
        // The list does not take part in nested scrolling with its parent.
        upcomingRecycler.setNestedScrollingEnabled(false);
        upcomingRecycler.setFocusable(false);

        // Built once from getTvSeasonData; the grid is filled only when the view is created.
        SavedSeasonAdapter adapter = new SavedSeasonAdapter(getContext(), AddWatchListTvSeasonDB.getTvSeasonData());
        upcomingRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The adapter is attached even for an empty list. The empty check reads the stored data a
        // second time after binding.
        if (AddWatchListTvSeasonDB.getTvSeasonData().isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            upcomingRecycler.setVisibility(View.GONE);
        }

        // Started after the list is bound, so the saved seasons show without waiting for the
        // network.
        loadAffiliateAds(rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slide reposts itself through the pager, so it is stopped with the view.
        handler.removeCallbacks(slideRunnable);
    }


}
