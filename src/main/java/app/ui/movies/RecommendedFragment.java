/*
 * Shows recommendations for one movie or TV show in a three-column grid, along with an affiliate
 * ad slider. onCreateView reads movie_id and mediaType from the arguments, starts the matching
 * loader, then calls setupAdsSlider. Each loader fetches the recommendations endpoint for that id,
 * replaces the matching results list, installs a fresh adapter and layout manager, swaps the
 * shimmer for the list, and shows the no-data layout when nothing came back. The slider binds one
 * random affiliate ad, and AdsPageChangeListener restarts its 2000 ms timer on every page change.
 * Failed requests retry up to RequestManager.MAX_RETRIES times while the fragment is attached.
 */
package app.ui.movies;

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

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.SkeletonLayout;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;
import com.ralvoto.privetia.model.affiliateAds.ModelAffiliateAds;
import com.ralvoto.privetia.model.movieResponse.MovieModel;
import com.ralvoto.privetia.model.movieResponse.MovieResults;
import com.ralvoto.privetia.model.tvShowResponse.TVShowModel;
import com.ralvoto.privetia.model.tvShowResponse.TVShowResults;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.adapter.AffiliateImageAdapter;
import app.adapter.RecommendedMovieAdapter;
import app.adapter.RecommendedTvShowAdapter;
import app.cache.RequestManager;
import app.config.ApiConstants;
import app.ads.AdHelper;
import com.android.volley.Request;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

/**
 * Fields are public because AdsPageChangeListener reaches handler and slideRunnable directly.
 */
public class RecommendedFragment extends Fragment {
    public RecyclerView recyclerView;
    public RecommendedMovieAdapter movieAdapter;
    public RecommendedTvShowAdapter tvShowAdapter;
    /**
     * Only one of the two lists is filled, by the loader chosen from mediaType, and each success
     * clears it first.
     */
    public ArrayList<MovieResults> movieResults = new ArrayList<>();
    public ArrayList<TVShowResults> tvShowResults = new ArrayList<>();
    /**
     * Shown only when a loader's response holds no results.
     */
    public LinearLayout noDataLayout;
    public ShimmerFrameLayout shimmerLayout;

    public ViewPager2 adsPager;

    /**
     * Runs slideRunnable; AdsPageChangeListener removes it and posts it again after each page
     * selection.
     */
    public Handler handler = new Handler();
    public AdsPageChangeListener adsPageChangeListener;
    /**
     * adRetries and listRetries are never reset; with the postfix check, a MAX_RETRIES of 3 allows
     * three retries, and both loaders share listRetries.
     */
    public int adRetries;
    public int listRetries;
    /**
     * Each run asks AdHelper.autoScroll to move adsPager forward by one page.
     */
    public Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            AdHelper.autoScroll(adsPager, 1);
        }
    };

    /**
     * Every call, including the retry in the error callback, replaces the page change listener
     * before the ad list is requested.
     */
    public final void setupAdsSlider(final View view) {

        adsPager = view.findViewById(R.id.viewPagerAdsImageSlider2);
        // Unregistering first leaves a single callback registered however many times setup runs;
        // on the first call the field is still null.
        adsPager.unregisterOnPageChangeCallback(adsPageChangeListener);
        adsPageChangeListener = new AdsPageChangeListener(this);
        adsPager.registerOnPageChangeCallback(adsPageChangeListener);

        String url = "https://data.example/ads/affiliateAds.json";

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Listener() {
                    @Override
                    public void onResponse(Object response) {

                        String responseBody = response.toString();
                        ArrayList<AffiliateAd> affiliateAdsList;
                        ModelAffiliateAds ads = new Gson().fromJson(responseBody, ModelAffiliateAds.class);
                        affiliateAdsList = ads.getAffiliateAds();

                        int numberOfAffiliatesAds = affiliateAdsList.size();
                        TextView textViewShortDetails = view.findViewById(R.id.adsShortDescription2);
                        TextView eStore = view.findViewById(R.id.eStore2);
                        TextView productPrice = view.findViewById(R.id.product_price2);
                        RelativeLayout adsParentRLayout = view.findViewById(R.id.adsParentRL2);

                        // One ad is drawn from the list using its count; every view below is bound
                        // to that ad.
                        AffiliateAd affiliateAd = AdHelper.pickRandomItem(numberOfAffiliatesAds, affiliateAdsList);
                        AdHelper.bindAdTexts(affiliateAd, textViewShortDetails, productPrice, eStore);

                        RatingBar ratingBar = view.findViewById(R.id.ratingBar2);
                        int totalStars = 5;
                        // bindRating fills a five-star bar and returns the rating text, or null.
                        String rating = AdHelper.bindRating(ratingBar, totalStars, affiliateAd);

                        // null or "0" hides the sale row, "3" parses to 3 and keeps it shown, and
                        // text that is not an integer makes parseInt throw here.
                        int finalRating = 0;
                        if (rating != null) {
                            finalRating = Integer.parseInt(rating);
                        }
                        LinearLayout parentLinearLayout = view.findViewById(R.id.saleParentLL2);
                        TextView saleInPercent = view.findViewById(R.id.saleInPercent2);
                        if (finalRating == 0) {
                            parentLinearLayout.setVisibility(View.GONE);
                        }

                        // The sale text is set whether or not its row is hidden.
                        saleInPercent.setText(affiliateAd.getSalePercent() + "%"); // here % sign added

                        // A click opens the chosen ad's link through an ACTION_VIEW intent started
                        // from this fragment.
                        adsParentRLayout.setOnClickListener(new AffiliateClickListener(RecommendedFragment.this, affiliateAd));

                        // Each success installs a new image adapter for the chosen ad's image
                        // link.
                        AffiliateImageAdapter imageAdsPager = new AffiliateImageAdapter(getActivity(), affiliateAd.getAffiliateImageLink(), adsPager);
                        adsPager.setAdapter(imageAdsPager);

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure retries the whole setup a few times at most while attached.
                error.printStackTrace();
                // The whole method runs again, so the page callback is replaced and a fresh
                // request is queued; the counter rises even on the call that stops retrying.
                if (isAdded() && adRetries++ < RequestManager.MAX_RETRIES) {
                    setupAdsSlider(view);
                }
            }
        });

        // Add the request to the RequestQueue.
        RequestManager.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The shimmer starts now and runs until a loader's response arrives; the no-data layout
        // starts hidden.
        View recommendedFragment = inflater.inflate(R.layout.fragment_recommended, container, false);
        // getArguments() must be non-null with both keys set; a null mediaType throws at equals,
        // and a value other than "movie" or "tvShow" starts no loader, which leaves the shimmer
        // running.
        String movie_id = getArguments().getString("movie_id");
        String mediaType = getArguments().getString("mediaType");
        shimmerLayout = recommendedFragment.findViewById(R.id.similarShimmerFrameLayout);
        shimmerLayout.startShimmer();
        // Wraps the list and is made visible by either loader.
        recycleFrame = recommendedFragment.findViewById(R.id.recycle_frame);
        recyclerView = recommendedFragment.findViewById(R.id.recommended_movie_recycler_view);
        noDataLayout = recommendedFragment.findViewById(R.id.no_data_linear_layout);
        noDataLayout.setVisibility(View.GONE);
        skeletonLayout =  recommendedFragment.findViewById(R.id.skeleton);

        if (mediaType.equals("movie")) {

            //loading recommended movies
            loadMovieRecommendations(movie_id);

        } else if (mediaType.equals("tvShow")) {

            //loading recommended tvShows
            loadTvRecommendations(movie_id);

        }

        // The slider request is queued after the list request, and their responses may arrive in
        // either order.
        setupAdsSlider(recommendedFragment);

        return recommendedFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slide reposts itself through the pager, so it is stopped with the view.
        handler.removeCallbacks(slideRunnable);
    }

    public FrameLayout recycleFrame;
    public SkeletonLayout skeletonLayout;

    /**
     * Builds the movie recommendations URL from movie_id, for example baseUrl +
     * "/movie/550/recommendations?api_key=…", and on success replaces movieResults and rebinds the
     * list.
     */
    public final void loadMovieRecommendations(final String movie_id) {
        String url = ApiConstants.baseUrl + "/movie/" + movie_id + "/recommendations" + "?api_key=" + "YOUR_TMDB_API_KEY";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Listener() {
                    @Override
                    public void onResponse(Object response) {

                        MovieModel recommendedMovies;
                        String responseBody = response.toString();
                        Gson parser = new Gson();
                        recommendedMovies = parser.fromJson(responseBody, MovieModel.class);
                        // Clearing first means a repeated success replaces the list rather than
                        // doubling it.
                        movieResults.clear();
                        movieResults.addAll(recommendedMovies.getMovieResults());
                        // A new adapter and layout manager are set on every success, not only
                        // once.
                        movieAdapter = new RecommendedMovieAdapter(getActivity(), movieResults);
                        recyclerView.setAdapter(movieAdapter);
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setFocusable(false);
                        recycleFrame.setVisibility(View.VISIBLE);
                        // The shimmer is hidden on every success, whether the results are empty or
                        // not.
                        shimmerLayout.setVisibility(View.GONE);
                        shimmerLayout.stopShimmer();
                        skeletonLayout.setVisibility(View.VISIBLE);

                        // With zero results the list is hidden and the no-data layout shown;
                        // nothing here makes the list visible again.
                        if (movieResults.isEmpty()) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors resend the same request a few times at most while attached.
                error.printStackTrace();
                Log.d("dry3", "onErrorResponse: ");
                // Retries reuse the same movie_id and share listRetries with the TV loader.
                if (isAdded() && listRetries++ < RequestManager.MAX_RETRIES) {
                    loadMovieRecommendations(movie_id);
                }
            }
        });

        // Add the request to the RequestQueue.
        RequestManager.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Follows the same flow as loadMovieRecommendations against the /tv/ endpoint, parsed as
     * TVShowModel into tvShowResults.
     */
    public final void loadTvRecommendations(final String movie_id) {
        String url = ApiConstants.baseUrl + "/tv/" + movie_id + "/recommendations" + "?api_key=" + "YOUR_TMDB_API_KEY";
// Request a string response from the provided URL.

        StringRequest tvShowRequest = new StringRequest(Request.Method.GET, url,
                new Listener() {
                    @Override
                    public void onResponse(Object response) {

                        TVShowModel recommendedTV;
                        String responseBody = response.toString();
                        Gson parser = new Gson();
                        recommendedTV = parser.fromJson(responseBody, TVShowModel.class);
                        // Clearing keeps a repeated success from doubling tvShowResults.
                        tvShowResults.clear();
                        tvShowResults.addAll(recommendedTV.getTVShowResults());
                        tvShowAdapter = new RecommendedTvShowAdapter(getActivity(), tvShowResults);
                        recyclerView.setAdapter(tvShowAdapter);
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setFocusable(false);
                        recycleFrame.setVisibility(View.VISIBLE);
                        shimmerLayout.setVisibility(View.GONE);
                        shimmerLayout.stopShimmer();
                        skeletonLayout.setVisibility(View.VISIBLE);

                        // An empty response hides the list and shows the no-data layout.
                        if (tvShowResults.isEmpty()) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.d("dry3", "onErrorResponse: ");
                // Retries stop once the shared listRetries reaches RequestManager.MAX_RETRIES or
                // the fragment is detached.
                if (isAdded() && listRetries++ < RequestManager.MAX_RETRIES) {
                    loadTvRecommendations(movie_id);
                }

            }
        });

        // Add the request to the RequestQueue.
        RequestManager.getInstance(getContext()).addToRequestQueue(tvShowRequest);
    }
}
