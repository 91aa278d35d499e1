/*
 * Shows popular TV shows in a three-column grid that grows page by page, with one native ad mixed
 * into the list and an affiliate ad slider. loadPopularTvShows requests the page held in nextPage,
 * appends the results to items, advances nextPage and swaps the shimmer for the list. The scroll
 * listener calls it again when the last or second-to-last item is visible, guarded by loading and
 * totalPages. PopularNativeAdListener inserts the loaded native ad into the same items list.
 * setupAdsSlider fetches the affiliate ad list and binds one random ad; it re-runs itself on
 * failure, as page loads do, up to RequestManager.MAX_RETRIES times while the fragment is
 * attached.
 */
package app.ui.movies;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.SkeletonLayout;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;
import com.ralvoto.privetia.model.affiliateAds.ModelAffiliateAds;
import com.ralvoto.privetia.model.tvShowResponse.TVShowModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

import app.adapter.RecommendedTvShowAdapter;
import app.adapter.AffiliateImageAdapter;
import app.cache.RequestManager;
import app.config.ApiConstants;
import app.ads.AdHelper;
import com.android.volley.Request;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

/**
 * Fields are public because helper classes such as PopularNativeAdListener update items and
 * adCount directly.
 */
public class PopularTvShowsFragment extends Fragment {
    /**
     * Mixed list of TV show results and at most one UnifiedNativeAd; the adapter is built on it
     * and is told to refresh after each page is appended.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public RecommendedTvShowAdapter adapter;
    /**
     * Page to request next, starting at 1; it is raised only after a successful response, so a
     * failed page is asked for again.
     */
    public Integer nextPage = 1;
    /**
     * Total pages reported by the last response; it stays 0 until the first page arrives, so with
     * nextPage at 1 the scroll check cannot start a load before then.
     */
    public int totalPages;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Incremented by PopularNativeAdListener for each loaded native ad; only the ad that brings it
     * to 1 is inserted.
     */
    public int adCount = 0;

    public ViewPager2 adsPager;

    public Handler handler = new Handler();
    /**
     * True while a page request is in flight, so scrolling asks for no page twice.
     */
    public boolean loading;
    /**
     * Kept so setupAdsSlider can unregister the previous callback before registering a new one.
     */
    public AutoSlideResetListener adsPageChangeListener;
    /**
     * Failure counters that are never reset; with the postfix check against
     * RequestManager.MAX_RETRIES, a limit of 3 allows three retries, at counts 0, 1 and 2.
     */
    public int adRetries;
    /**
     * Shared by every page, so failures on different pages draw on the same allowance.
     */
    public int pageRetries;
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
     * Wires the pager's page callback, then requests the affiliate ad list; the response binds one
     * randomly chosen ad into the views under view, and an error calls this method again with the
     * same view.
     */
    public final void setupAdsSlider(final View view) {

        adsPager = view.findViewById(R.id.viewPagerAdsImageSlider2);
        // A retry runs this method again, so the previous page listener is replaced.
        adsPager.unregisterOnPageChangeCallback(adsPageChangeListener);
        adsPageChangeListener = new AutoSlideResetListener(this);
        adsPager.registerOnPageChangeCallback(adsPageChangeListener);

        String url = "https://data.example/ads/affiliateAds.json";

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new AdHolder() {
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

                        // AdHelper.pickRandomItem receives the list's size and the list and
                        // returns the single ad bound to the texts, rating, sale badge, click
                        // target and image pager.
                        AffiliateAd affiliateAd = AdHelper.pickRandomItem(numberOfAffiliatesAds, affiliateAdsList);
                        AdHelper.bindAdTexts(affiliateAd, textViewShortDetails, productPrice, eStore);

                        RatingBar ratingBar = view.findViewById(R.id.ratingBar2);
                        int totalStars = 5;
                        // bindRating fills the five-star bar and returns the rating as a string,
                        // or null.
                        String rating = AdHelper.bindRating(ratingBar, totalStars, affiliateAd);

                        // The returned rating decides the sale row: null becomes 0 and hides it,
                        // "4" parses to 4 and leaves it shown, and text that is not an integer
                        // makes Integer.parseInt throw inside this callback.
                        int finalRating = 0;
                        if (rating != null) {
                            finalRating = Integer.parseInt(rating);
                        }
                        LinearLayout parentLinearLayout = view.findViewById(R.id.saleParentLL2);
                        TextView saleInPercent = view.findViewById(R.id.saleInPercent2);
                        if (finalRating == 0) {
                            parentLinearLayout.setVisibility(View.GONE);
                        }

                        // The sale text is set even when its row was hidden; a percent of 25 shows
                        // as "25%".
                        saleInPercent.setText(affiliateAd.getSalePercent() + "%"); // here % sign added

                        // Here this is the anonymous AdHolder, not the fragment; its fragment
                        // field reaches the enclosing instance.
                        adsParentRLayout.setOnClickListener(new AffiliateAdLinkClickListener(this, affiliateAd));

                        // A new image adapter replaces the pager's previous one on every
                        // successful response.
                        AffiliateImageAdapter imageAdsPager = new AffiliateImageAdapter(getActivity(), affiliateAd.getAffiliateImageLink(), adsPager);
                        adsPager.setAdapter(imageAdsPager);

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // isAdded() stops retries once the fragment has left its activity, since the retry
                // needs its context.
                if (isAdded() && adRetries++ < RequestManager.MAX_RETRIES) {
                    setupAdsSlider(view);
                }
            }
        });

        // Add the request to the RequestQueue.
        RequestManager.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    /**
     * The affiliate-ads response listener; AffiliateAdLinkClickListener starts the ad link from
     * fragment.
     */
    public abstract class AdHolder implements Listener {
        public final PopularTvShowsFragment fragment = PopularTvShowsFragment.this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The list stays hidden and the shimmer runs until the first page response swaps them.
        View morePopularMoviesFragment = inflater.inflate(R.layout.fragment_more_popular_tv_show, container, false);
        recyclerView = morePopularMoviesFragment.findViewById(R.id.morePopularTvShowRecyclerView);
        recyclerView.setVisibility(View.GONE);
        shimmerLayout = morePopularMoviesFragment.findViewById(R.id.shimmerFrameLayoutMoreMovie);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        skeletonLayout = morePopularMoviesFragment.findViewById(R.id.skeleton);
        // Three vertical columns; the same manager is read by the scroll listener below.
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        // The adapter receives items, which both page responses and the native ad listener add to.
        adapter = new RecommendedTvShowAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);

        // Requests one native ad; PopularNativeAdListener inserts it at index min(5, size), so an
        // ad that arrives before the first page lands at index 0, and one that arrives after a
        // 20-item page lands at index 5.
        AdLoader adLoader = new AdLoader.Builder(getActivity(), "ca-app-pub-0000000000000000/0000000000")
                .forUnifiedNativeAd(new PopularNativeAdListener(this))
                .withAdListener(new PopularAdListener(this))
                .build();
        adLoader.loadAds(new AdRequest.Builder().build(), 1);

        // The first page is requested before the slider is set up, with nextPage still 1.
        loadPopularTvShows();

        setupAdsSlider(morePopularMoviesFragment);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Allocated once, with one slot per span (3 here), and reused on later scrolls.
                if (lastPositions == null)
                    lastPositions = new int[layoutManager.getSpanCount()];

                lastPositions = layoutManager.findLastVisibleItemPositions(lastPositions);// last item positions, one per span

                // the largest of the spans' positions
                int lastVisiblePosition = lastPositions[0];
                // Example: spans reporting 17, 19 and 18 give 19.
                for (int position : lastPositions) {
                    lastVisiblePosition = Math.max(lastVisiblePosition, position);
                }
                Log.d("hkq4edf6qw5ehs1", "onScrolled: " + lastVisiblePosition);

                Log.d("hkq4edf6qw5ehs1", "onScrolled: " + "up" + (items.size() - 1));

                // Positions count the native ad too, since it sits in items; with 40 entries, a
                // last visible position of 39 or 38 passes this check.
                if (layoutManager != null
                        && (lastVisiblePosition == (items.size() - 1) || lastVisiblePosition == (items.size() - 2))) {
                    // loading blocks a second request while one is in flight, and nextPage <=
                    // totalPages stops after the last page: with totalPages 5, nextPage 6 loads
                    // nothing.
                    if (nextPage <= totalPages && !loading) {
                        loadPopularTvShows();
                    }
                }
            }
        });

        return morePopularMoviesFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slide reposts itself through the pager, so it is stopped with the view.
        handler.removeCallbacks(slideRunnable);
    }


    /**
     * Made visible by the first successful page response.
     */
    public SkeletonLayout skeletonLayout;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Per-span last visible positions, filled by findLastVisibleItemPositions.
     */
    public int[] lastPositions;

    /**
     * Requests the page in nextPage and keeps loading set until a response or error arrives;
     * success appends the results, records totalPages and advances nextPage.
     */
    public final void loadPopularTvShows() {
        loading = true;
        // With nextPage 3 the URL ends in "&page=3".
        String url = ApiConstants.popularTvUrl + "?api_key=" + "YOUR_TMDB_API_KEY" + "&" + "page=" + nextPage;

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Listener() {
                    @Override
                    public void onResponse(Object response) {
                        TVShowModel popularTVShows;
                        String responseBody = response.toString();
                        // loading is cleared before parsing, so a later scroll may ask for the
                        // next page.
                        loading = false;
                        Gson parser = new Gson();
                        popularTVShows = parser.fromJson(responseBody, TVShowModel.class);

                        // New results go after anything already in items, including a native ad
                        // placed earlier.
                        items.addAll(popularTVShows.getTVShowResults());
                        // Overwritten by each response, so the latest count governs the scroll
                        // check.
                        totalPages = popularTVShows.getTotalPages();
                        adapter.notifyDataSetChanged();
                        nextPage = nextPage + 1;
                        // The first success swaps the shimmer for the list; later pages repeat
                        // these calls with no visible change.
                        recyclerView.setVisibility(View.VISIBLE);
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        skeletonLayout.setVisibility(View.VISIBLE);
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors resend the request for the same page, a few times at most while attached.
                error.printStackTrace();
                Log.d("dry3", "onErrorResponse: ");
                loading = false;
                if (isAdded() && pageRetries++ < RequestManager.MAX_RETRIES) {
                    loadPopularTvShows();
                }
            }
        });

        // Add the request to the RequestQueue.
        RequestManager.getInstance(getContext()).addToRequestQueue(stringRequest);

    }
}
