/*
 * Fetches titles similar to one movie or TV show and shows them in a three-column grid, with an
 * affiliate ad card alongside. onCreateView reads movie_id and mediaType from the arguments, picks
 * the path for loadSimilar and starts the ad load at once; both requests go through the shared
 * RequestManager queue. loadSimilar fills either movieResults or tvShowResults, never both, and
 * swaps the shimmer for the grid or the no-data view. The ad pager slides on its own through
 * SimilarAutoScrollListener, which posts slideRunnable on handler, and onDestroyView removes any
 * pending slide.
 */
package app.ui.movies;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.ralvoto.privetia.R;
import com.ralvoto.privetia.SkeletonLayout;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;
import com.ralvoto.privetia.model.affiliateAds.ModelAffiliateAds;
import com.ralvoto.privetia.model.movieResponse.MovieModel;
import com.ralvoto.privetia.model.movieResponse.MovieResults;
import com.ralvoto.privetia.model.tvShowResponse.TVShowModel;
import com.ralvoto.privetia.model.tvShowResponse.TVShowResults;

import java.util.ArrayList;

import app.ads.AdHelper;
import app.adapter.AffiliateImageAdapter;
import app.adapter.RecommendedMovieAdapter;
import app.adapter.RecommendedTvShowAdapter;
import app.cache.RequestManager;
import app.config.ApiConstants;

/**
 * The "Similar" tab of the detail screen: titles similar to one movie or TV show in a three-column
 * grid, plus an affiliate ad slider, as RecommendedFragment does it for recommendations.
 */
public class SimilarFragment extends Fragment {
    /**
     * Gets its layout manager and adapter only when a response arrives.
     */
    public RecyclerView recyclerView;
    /**
     * Only the list matching the path is filled; each is cleared before new results go in, so a
     * repeated response replaces rather than duplicates.
     */
    public ArrayList<MovieResults> movieResults = new ArrayList<>();
    public ArrayList<TVShowResults> tvShowResults = new ArrayList<>();
    /**
     * Hidden at start and shown only when a response comes back empty.
     */
    public LinearLayout noDataLayout;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * The frame around the grid, made visible when a list response arrives.
     */
    public FrameLayout recycleFrame;
    public SkeletonLayout skeletonLayout;
    public ViewPager2 adsPager;
    public SimilarAutoScrollListener autoScrollListener;
    /**
     * Failure counts for the ad feed and the list request; nothing resets them, so each limit
     * covers the fragment's whole life.
     */
    public int adRetries;
    public int listRetries;

    /**
     * Takes the looper of the thread that constructs the fragment; slideRunnable runs there.
     */
    public Handler handler = new Handler();
    /**
     * Posted 2000 ms after each page change by SimilarAutoScrollListener.
     */
    public Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            AdHelper.autoScroll(adsPager, 1);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The recommended-tab layout is reused here.
        View view = inflater.inflate(R.layout.fragment_recommended, container, false);
        // Both keys are required: no arguments bundle, or no mediaType, ends in a
        // NullPointerException here or at the equals checks below.
        String movie_id = getArguments().getString("movie_id");
        String mediaType = getArguments().getString("mediaType");
        shimmerLayout = view.findViewById(R.id.similarShimmerFrameLayout);
        // The shimmer runs until a list response arrives.
        shimmerLayout.startShimmer();
        recycleFrame = view.findViewById(R.id.recycle_frame);
        recyclerView = view.findViewById(R.id.recommended_movie_recycler_view);
        noDataLayout = view.findViewById(R.id.no_data_linear_layout);
        noDataLayout.setVisibility(View.GONE);
        skeletonLayout = view.findViewById(R.id.skeleton);

        // Any mediaType other than "movie" or "tvShow" starts no list request, so the shimmer
        // keeps running.
        if (mediaType.equals("movie")) {
            loadSimilar("/movie/", movie_id);
        } else if (mediaType.equals("tvShow")) {
            loadSimilar("/tv/", movie_id);
        }
        // The ad request is queued right after the list request, and neither waits for the other.
        setupAdsSlider(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slide reposts itself through the pager, so it is stopped with the view.
        handler.removeCallbacks(slideRunnable);
    }

    /**
     * Requests baseUrl + path + id + "/similar" and shows the results; an error sends the same
     * request again, a few times at most while the fragment is attached.
     */
    public final void loadSimilar(final String path, final String id) {
        // For path "/movie/" and id 550 this is baseUrl + "/movie/550/similar" followed by the key
        // query; the id is inserted as given.
        String url = ApiConstants.baseUrl + path + id + "/similar" + "?api_key=" + "YOUR_TMDB_API_KEY";
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Points at whichever list was filled, so one empty check serves both
                        // types.
                        ArrayList<?> results;
                        // The path, not mediaType, picks the model: anything but "/movie/" parses
                        // as a TV response.
                        if (path.equals("/movie/")) {
                            movieResults.clear();
                            movieResults.addAll(new Gson().fromJson(response, MovieModel.class).getMovieResults());
                            // A fresh adapter is set on every response.
                            recyclerView.setAdapter(new RecommendedMovieAdapter(getActivity(), movieResults));
                            results = movieResults;
                        } else {
                            tvShowResults.clear();
                            tvShowResults.addAll(new Gson().fromJson(response, TVShowModel.class).getTVShowResults());
                            recyclerView.setAdapter(new RecommendedTvShowAdapter(getActivity(), tvShowResults));
                            results = tvShowResults;
                        }
                        // The grid setup waits for data; three columns, with no nested scrolling
                        // with the parent.
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setFocusable(false);
                        // The grid frame is revealed and the shimmer stopped even for an empty
                        // result.
                        recycleFrame.setVisibility(View.VISIBLE);
                        shimmerLayout.setVisibility(View.GONE);
                        shimmerLayout.stopShimmer();
                        skeletonLayout.setVisibility(View.VISIBLE);
                        // An empty result shows the no-data view and hides the list inside the
                        // frame.
                        if (results.isEmpty()) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.d("dry3", "onErrorResponse: ");
                // listRetries is compared before it is incremented: with a limit of 3, errors one
                // to three resend and the fourth does not. isAdded keeps getContext from being
                // null on the resend.
                if (isAdded() && listRetries++ < RequestManager.MAX_RETRIES) {
                    loadSimilar(path, id);
                }
            }
        });
        // The shared request queue is fetched with the fragment's context.
        RequestManager.getInstance(getContext()).addToRequestQueue(request);
    }

    /**
     * Fills the ad card with one ad picked from the affiliate ads feed; an error calls it again, a
     * few times at most while the fragment is attached, and the page listener replaces the last.
     */
    public final void setupAdsSlider(final View view) {
        // Looked up on every call, including retries.
        adsPager = view.findViewById(R.id.viewPagerAdsImageSlider2);
        adsPager.unregisterOnPageChangeCallback(autoScrollListener);
        autoScrollListener = new SimilarAutoScrollListener(this);
        adsPager.registerOnPageChangeCallback(autoScrollListener);

        StringRequest request = new StringRequest(Request.Method.GET, "https://data.example/ads/affiliateAds.json",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The whole feed is parsed on each success and a single ad drawn from it.
                        ArrayList<AffiliateAd> affiliateAds = new Gson().fromJson(response, ModelAffiliateAds.class).getAffiliateAds();
                        TextView shortDescription = view.findViewById(R.id.adsShortDescription2);
                        TextView eStore = view.findViewById(R.id.eStore2);
                        TextView price = view.findViewById(R.id.product_price2);
                        RelativeLayout adsParent = view.findViewById(R.id.adsParentRL2);
                        // pickRandomItem receives the list together with its size.
                        final AffiliateAd affiliateAd = AdHelper.pickRandomItem(affiliateAds.size(), affiliateAds);
                        AdHelper.bindAdTexts(affiliateAd, shortDescription, price, eStore);
                        RatingBar ratingBar = view.findViewById(R.id.ratingBar2);
                        // bindRating fills the bar out of 5 and returns the rating text or null;
                        // non-null text must be a plain integer for parseInt.
                        String rating = AdHelper.bindRating(ratingBar, 5, affiliateAd);
                        int finalRating = 0;
                        if (rating != null) {
                            finalRating = Integer.parseInt(rating);
                        }
                        LinearLayout saleParent = view.findViewById(R.id.saleParentLL2);
                        TextView saleInPercent = view.findViewById(R.id.saleInPercent2);
                        // The sale block hides when the rating is 0 or missing and is never shown
                        // again here; the percent text is still set.
                        if (finalRating == 0) {
                            saleParent.setVisibility(View.GONE);
                        }
                        saleInPercent.setText(affiliateAd.getSalePercent() + "%");

                        // Captures the picked ad, so each tap opens that ad's link; the fragment
                        // must be attached for startActivity.
                        adsParent.setOnClickListener((v) -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            AdHelper.attachAffiliateLink(affiliateAd, intent);
                            startActivity(intent);
                        });

                        // The adapter is built from the ad's image link and is handed the pager as
                        // well.
                        adsPager.setAdapter(new AffiliateImageAdapter(getActivity(),
                                affiliateAd.getAffiliateImageLink(), adsPager));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Same limit as the list, counted in adRetries; with a limit of 3, the fourth
                // failure ends the reruns.
                if (isAdded() && adRetries++ < RequestManager.MAX_RETRIES) {
                    setupAdsSlider(view);
                }
            }
        });
        RequestManager.getInstance(getContext()).addToRequestQueue(request);
    }
}
