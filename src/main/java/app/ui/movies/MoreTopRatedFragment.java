/*
 * Shows top rated movies in a three-column staggered grid that grows one page at a time as the
 * user nears the end, together with one native ad and an affiliate ad card. onCreateView builds
 * the views, starts the native ad load, and then queues loadMovies and loadAds on the shared
 * RequestManager queue without waiting on either. loadMovies and the scroll listener share
 * nextPage, totalPages and loading, which decide when another page may be asked for. The ad pager
 * slides on its own: AutoScrollPageChangeListener posts slideRunnable on handler after each page
 * change, and onDestroyView removes any pending run.
 */
package app.ui.movies;

import android.content.Intent;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.ralvoto.privetia.R;
import com.ralvoto.privetia.SkeletonLayout;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;
import com.ralvoto.privetia.model.affiliateAds.ModelAffiliateAds;
import com.ralvoto.privetia.model.movieResponse.MovieModel;

import java.util.ArrayList;

import app.ads.AdHelper;
import app.adapter.AffiliateImageAdapter;
import app.adapter.RecommendedMovieAdapter;
import app.cache.RequestManager;
import app.config.ApiConstants;

/**
 * The "Top Rated Movie" tab of MoreActivity: a paged grid of top rated movies with one native ad
 * request and an affiliate ad slider, as MorePopularMoviesFragment does it for popular movies.
 */
public class MoreTopRatedFragment extends Fragment {
    /**
     * Hidden until the first page arrives, with the shimmer shown in its place.
     */
    public RecyclerView moviesList;
    public ShimmerFrameLayout shimmerLayout;
    public SkeletonLayout skeletonLayout;
    /**
     * Kept as a field because the scroll listener asks it for the last visible item in each span.
     */
    public StaggeredGridLayoutManager layoutManager;
    public RecommendedMovieAdapter adapter;
    /**
     * Typed Object so entries other than movie results can sit among them; new pages are appended
     * at the end.
     */
    public ArrayList<Object> movies = new ArrayList<>();
    /**
     * Counts the native ads delivered; NativeAdLoadedListener inserts only the first one.
     */
    public int scrollPosition = 0;
    /**
     * The page the next request asks for; it starts at 1.
     */
    public Integer nextPage = 1;
    /**
     * Zero until the first page parses, so nextPage <= totalPages fails and scrolling requests
     * nothing before then. With totalPages 3, pages 1 to 3 load and nextPage 4 ends paging.
     */
    public int totalPages;
    /**
     * One slot per span, made on the first scroll and refilled on each later one.
     */
    public int[] lastPositions;
    public ViewPager2 adsPager;
    /**
     * True while a page request is in flight, so scrolling asks for no page twice.
     */
    public boolean loading;
    public AutoScrollPageChangeListener autoScrollListener;
    /**
     * Failure counts for the ad feed and the page requests; nothing resets them, so the page limit
     * is shared by all pages rather than counted per page.
     */
    public int adRetries;
    public int pageRetries;

    /**
     * Takes the looper of the thread that constructs the fragment; slideRunnable runs there.
     */
    public Handler handler = new Handler();
    /**
     * Posted 2000 ms after each page change by AutoScrollPageChangeListener.
     */
    public Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            AdHelper.autoScroll(adsPager, 1);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The popular-movies layout is reused, so the view ids below carry its names.
        View inflate = inflater.inflate(R.layout.fragment_more_popular_movie, container, false);
        moviesList = inflate.findViewById(R.id.morePopularMovieRecyclerView);
        // The list stays hidden and the shimmer runs until the first page response swaps them.
        moviesList.setVisibility(View.GONE);
        shimmerLayout = inflate.findViewById(R.id.shimmerFrameLayoutMoreMovie);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        skeletonLayout = inflate.findViewById(R.id.skeleton);

        // Three columns; lastPositions is sized from this span count.
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        moviesList.setLayoutManager(layoutManager);
        moviesList.setNestedScrollingEnabled(false);
        moviesList.setFocusable(false);

        adapter = new RecommendedMovieAdapter(getActivity(), movies);
        moviesList.setAdapter(adapter);

        String adID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        // Loaded ads go to NativeAdLoadedListener and failures to AdLoadFailureListener, both
        // bound to this fragment. The ad load runs alongside the first page request, so the ad may
        // arrive before any movie.
        AdLoader adLoader = new AdLoader.Builder(getActivity(), adID)
                .forUnifiedNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new AdLoadFailureListener(this))
                .build();
        // The second argument asks for one ad.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);

        // Both requests go on the shared queue at once; neither waits for the other.
        loadMovies();
        loadAds(inflate);

        // Loads the next page once one of the last two items becomes visible.
        moviesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Created lazily because its length comes from the layout manager's span count.
                if (lastPositions == null) {
                    lastPositions = new int[layoutManager.getSpanCount()];
                }
                // findLastVisibleItemPositions gives the last visible position in each column; the
                // largest of them is the last item on screen. Columns ending at 28, 29 and 27 give
                // 29.
                lastPositions = layoutManager.findLastVisibleItemPositions(lastPositions);
                int lastVisiblePosition = lastPositions[0];
                for (int position : lastPositions) {
                    lastVisiblePosition = Math.max(lastVisiblePosition, position);
                }
                // With 40 items, a last visible position of 39 or 38 starts a load.
                if (lastVisiblePosition == movies.size() - 1 || lastVisiblePosition == movies.size() - 2) {
                    // onScrolled fires many times per gesture, so loading keeps a pending page
                    // from being asked for twice, and the page check stops paging after the last
                    // page.
                    if (nextPage <= totalPages && !loading) {
                        loadMovies();
                    }
                }
            }
        });
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slide reposts itself through the pager, so it is stopped with the view.
        handler.removeCallbacks(slideRunnable);
    }

    /**
     * Requests page nextPage and appends it; nextPage advances only on success, so an error asks
     * for the same page again, a few times at most while the fragment is attached.
     */
    public final void loadMovies() {
        // Set before queuing so scroll events during the request see it.
        loading = true;
        // The page number is read when the request is built, so a retry builds the URL from the
        // unchanged nextPage.
        String url = ApiConstants.topRatedMoviesUrl + "?api_key=YOUR_API_KEY&page=" + nextPage;
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared as soon as a response arrives, before parsing.
                        loading = false;
                        MovieModel movieModel = new Gson().fromJson(response, MovieModel.class);
                        // Appended after the existing items, so earlier pages keep their
                        // positions.
                        movies.addAll(movieModel.getMovieResults());
                        // Refreshed from every page; the value arrives as text and must parse as
                        // an integer, or parseInt throws.
                        totalPages = Integer.parseInt(movieModel.getTotalPages());
                        adapter.notifyDataSetChanged();
                        // After page 2 parses, nextPage becomes 3, which the scroll listener asks
                        // for only while 3 <= totalPages.
                        nextPage++;
                        // The first success swaps the shimmer for the list; later pages repeat
                        // these calls with no visible change.
                        moviesList.setVisibility(View.VISIBLE);
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        skeletonLayout.setVisibility(View.VISIBLE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.d("dry3", "onErrorResponse: ");
                // Cleared so a later scroll can ask again once retries stop.
                loading = false;
                // pageRetries is compared before it is incremented: with a limit of 3, errors one
                // to three retry and the fourth does not. isAdded also stops retries once the
                // fragment has left its activity, when getContext would return null.
                if (isAdded() && pageRetries++ < RequestManager.MAX_RETRIES) {
                    loadMovies();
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
    public final void loadAds(View inflate) {
        // Looked up on every call, including retries.
        adsPager = inflate.findViewById(R.id.viewPagerAdsImageSlider2);
        adsPager.unregisterOnPageChangeCallback(autoScrollListener);
        autoScrollListener = new AutoScrollPageChangeListener(this);
        adsPager.registerOnPageChangeCallback(autoScrollListener);

        StringRequest request = new StringRequest(Request.Method.GET, "https://ads-feed.example/ads/affiliateAds.json",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The full feed is parsed on each success and one ad is drawn from it;
                        // pickRandomItem gets the list with its size.
                        ArrayList<AffiliateAd> affiliateAds = new Gson().fromJson(response, ModelAffiliateAds.class).getAffiliateAds();
                        TextView shortDescription = inflate.findViewById(R.id.adsShortDescription2);
                        TextView eStore = inflate.findViewById(R.id.eStore2);
                        TextView price = inflate.findViewById(R.id.product_price2);
                        RelativeLayout adsParent = inflate.findViewById(R.id.adsParentRL2);
                        final AffiliateAd affiliateAd = AdHelper.pickRandomItem(affiliateAds.size(), affiliateAds);
                        AdHelper.bindAdTexts(affiliateAd, shortDescription, price, eStore);
                        RatingBar ratingBar = inflate.findViewById(R.id.ratingBar2);
                        // bindRating fills the bar on a scale of 5 and returns the rating as text
                        // or null; the text must be a plain integer for parseInt.
                        String rating = AdHelper.bindRating(ratingBar, 5, affiliateAd);
                        int intRating = 0;
                        if (rating != null) {
                            intRating = Integer.parseInt(rating);
                        }
                        LinearLayout saleParent = inflate.findViewById(R.id.saleParentLL2);
                        TextView salePercent = inflate.findViewById(R.id.saleInPercent2);
                        // The sale block is hidden when the rating is 0 or missing, and nothing
                        // here shows it again; the percent text is set either way.
                        if (intRating == 0) {
                            saleParent.setVisibility(View.GONE);
                        }
                        salePercent.setText(affiliateAd.getSalePercent() + "%");

                        // The listener captures this one ad, so every tap opens its link.
                        adsParent.setOnClickListener((v) -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            AdHelper.attachAffiliateLink(affiliateAd, intent);
                            startActivity(intent);
                        });

                        // The adapter is built from the picked ad's image link and is also handed
                        // the pager.
                        adsPager.setAdapter(new AffiliateImageAdapter(getActivity(),
                                affiliateAd.getAffiliateImageLink(), adsPager));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Same rule as page retries, counted in adRetries: with a limit of 3, three
                // failures rerun loadAds and the fourth stops.
                if (isAdded() && adRetries++ < RequestManager.MAX_RETRIES) {
                    loadAds(inflate);
                }
            }
        });
        RequestManager.getInstance(getContext()).addToRequestQueue(request);
    }
}
