/*
 * Shows trending movies in a three-column staggered grid that loads more pages as the user nears
 * its end, with an affiliate ad card and one native ad. loadMovies requests the page held in page,
 * appends the results to items and advances page. The scroll listener calls it again near the end
 * of the list, gated by loading and totalPages. loadAds fills the ad card from one ad chosen by
 * AdHelper and binds the image slider, whose repeating runnable is removed from handler in
 * onDestroyView. Each loader retries on error with its own counter while the fragment is attached.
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
import com.ralvoto.privetia.model.movieResponse.MovieModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

import app.adapter.AffiliateImageAdapter;
import app.cache.RequestManager;
import app.config.ApiConstants;
import app.ads.AdHelper;
import app.adapter.RecommendedMovieAdapter;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

public class TrendingMovieFragment extends Fragment {

    public RecyclerView recyclerView;
    public RecommendedMovieAdapter adapter;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Zero until the first page answers, so page <= totalPages fails (1 <= 0) and scrolling cannot
     * request a page before the first load ends.
     */
    public int totalPages;
    public int itemCount = 0;
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Number of the next page to request. It starts at 1 and rises only after a successful
     * response, so a retry asks for the same page.
     */
    public Integer page = 1;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Reused buffer for the last visible position in each column. It is made on the first scroll
     * with one slot per span, three here.
     */
    public int[] lastPositions;
    /**
     * True while a page request is in flight, so scrolling asks for no page twice.
     */
    public boolean loading;
    public ShowSliderPageListener sliderPageListener;
    /**
     * Ad request failures so far. The value is compared before it is incremented, so retries run
     * for the first MAX_RETRIES failures across all loadAds calls.
     */
    public int adRetries;
    /**
     * Page request failures, counted over all pages together rather than per page.
     */
    public int pageRetries;
    public SkeletonLayout skeletonLayout;

    /**
     * Ad image slider, assigned in loadAds and read by autoScrollRunnable.
     */
    public ViewPager2 adsPager;
    public final Handler handler = new Handler();
    /**
     * Moves the slider on by one page through AdHelper. It is posted on handler, and onDestroyView
     * removes any pending post.
     */
    public final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            AdHelper.autoScroll(adsPager, 1);
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_more_trending_movie, container, false);

        recyclerView = v.findViewById(R.id.moreTrendingMovieRecyclerView);
        // The grid stays hidden behind a running shimmer until the first successful page response
        // swaps the two.
        recyclerView.setVisibility(View.GONE);
        shimmerLayout = v.findViewById(R.id.shimmerFrameLayoutMoreMovie);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        skeletonLayout =v.findViewById(R.id.skeleton);


        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        // The adapter is set on the still empty items list before any request, so each response
        // only has to call notifyDataSetChanged.
        adapter = new RecommendedMovieAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);



        // Builds a loader for unified native ads. Both listeners get this fragment, one for the
        // loaded ad and one for ad events.
        AdLoader adLoader = new AdLoader.Builder(getActivity(),
                "ca-app-pub-0000000000000000/0000000000")
                .forUnifiedNativeAd(new TrendingNativeAdLoadedListener(this)).withAdListener(new ShowAdListener(this)).build();

        // The second argument caps this load at one native ad.
        adLoader.loadAds(new AdRequest.Builder().build(),
                1);

        // Page 1 and the ad list are requested one after the other without waiting, so their
        // responses can arrive in either order.
        loadMovies();

        loadAds(v);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Created once with the span count; later scroll events fill the same array.
                if (lastPositions == null) {
                    lastPositions = new int[layoutManager.getSpanCount()];
                }
                lastPositions = layoutManager.findLastVisibleItemPositions(lastPositions);

                // The greatest entry over all columns. For example, with entries 17, 19 and 18
                // and 20 items, lastPosition is 19.
                int lastPosition = lastPositions[0];
                for (int position : lastPositions) {
                    lastPosition = Math.max(lastPosition, position);
                }
                // Loads more when the furthest visible item is the last or second to last; with 20
                // items that is position 19 or 18.
                if (layoutManager != null && (lastPosition == items.size() - 1||lastPosition ==
                        items.size() - 2)) {
                    // After page 1 of 5 arrives, page is 2 and 2 <= 5 allows the request; after
                    // page 5, page is 6 and loading ends. The loading flag blocks a second call
                    // while one request is pending.
                    if (page <= totalPages && !loading) {
                        loadMovies();
                    }
                }
            }
        });

        return v;
    }


    /**
     * Register the slider listener in place of the previous one, then fetch the ad list and fill
     * the ad card from one ad. On error the whole method runs again with the same root view, a few
     * times at most while the fragment is attached.
     */
    public final void loadAds(View v){
        // The slider is looked up again on each call, because a retry passes only the root view.
        adsPager = v.findViewById(R.id.viewPagerAdsImageSlider2);
        // The previous listener is removed before a new one is added, so retries leave one
        // registered listener instead of one per attempt.
        adsPager.unregisterOnPageChangeCallback(sliderPageListener);
        sliderPageListener = new ShowSliderPageListener(this);
        adsPager.registerOnPageChangeCallback(sliderPageListener);
        StringRequest adsRequest = new StringRequest(Request.Method.GET,
                "https://raw.githubusercontent.com/example-user/MyOnlineData/master/ads/affiliateAds.json",
                new AdHolder() {
                    @Override
                    public void onResponse(Object response) {
                        String responseString = response.toString();
                        Gson gsonParser = new Gson();
                        // The JSON body is parsed into ModelAffiliateAds and its ad list is taken
                        // out; its size goes to AdHelper along with the list.
                        ArrayList<AffiliateAd> affiliateAdsList = gsonParser.fromJson(responseString, ModelAffiliateAds.class).getAffiliateAds();
                        int size = affiliateAdsList.size();

                        TextView itemDescription = v.findViewById(R.id.adsShortDescription2);
                        TextView eStoreName = v.findViewById(R.id.eStore2);
                        TextView productPrice = v.findViewById(R.id.product_price2);
                        RelativeLayout adsLinearLayout = v.findViewById(R.id.adsParentRL2);

                        // A single chosen ad fills every part of the card below, so the text,
                        // rating, sale row and images all describe the same ad.
                        AffiliateAd affiliateAd = AdHelper.pickRandomItem(size, affiliateAdsList);

                        AdHelper.bindAdTexts(affiliateAd, itemDescription, productPrice, eStoreName);

                        RatingBar ratingBar = v.findViewById(R.id.ratingBar2);
                        // bindRating sets the bar on a five-star scale and returns the star count
                        // as text, or null, which is read as zero.
                        String starCountString = AdHelper.bindRating(ratingBar, 5, affiliateAd);

                        int starCount = 0;
                        if (starCountString != null) {
                            starCount = Integer.parseInt(starCountString);
                        }
                        String salePercent = affiliateAd.getSalePercent();

                        LinearLayout saleParentLL = v.findViewById(R.id.saleParentLL2);
                        TextView salePercentTV = v.findViewById(R.id.saleInPercent2);

                        // A star count of zero hides the sale row, yet its percent text is still
                        // set; for example "30" becomes "30%".
                        if (starCount == 0) {
                            saleParentLL.setVisibility(View.GONE);
                        }
                        salePercentTV.setText(salePercent +"%");

                        // Here this is the AdHolder listener, not the fragment; its fragment field
                        // carries the outer fragment.
                        adsLinearLayout.setOnClickListener(new AdLinkClickListener(this, affiliateAd));

                        // The slider gets the chosen ad's image link and the pager itself.
                        AffiliateImageAdapter adsImageAdapter = new AffiliateImageAdapter(getActivity(), affiliateAd.getAffiliateImageLink(), adsPager);
                        adsPager.setAdapter(adsImageAdapter);


                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError t) {
                t.printStackTrace();
                // isAdded stops retries once the fragment is detached. A retry reruns all of
                // loadAds with the same root view, including the listener swap.
                if (isAdded() && adRetries++ < RequestManager.MAX_RETRIES) {
                    loadAds(v);
                }
            }
        });

        // Queued on the queue that RequestManager.getInstance returns; the response runs later
        // against the captured root view v.
        RequestManager.getInstance(getContext()).addToRequestQueue(adsRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slide reposts itself through the pager, so it is stopped with the view.
        handler.removeCallbacks(autoScrollRunnable);
    }

    /**
     * The affiliate-ads response listener; AdLinkClickListener starts the ad link from fragment.
     */
    public abstract class AdHolder implements Listener {
        /**
         * Bound to the enclosing fragment when the listener is created, so whatever receives the
         * listener can reach the fragment through it.
         */
        public final TrendingMovieFragment fragment = TrendingMovieFragment.this;
    }

    /**
     * Request the current page, append its results, record totalPages and advance page. On error
     * the same page is asked for again, a few times at most while the fragment is attached.
     */
    public final void loadMovies() {
        // Set before the request is queued, so scroll events that arrive while it is pending
        // cannot start another request.
        loading = true;
        // page is read now, so the URL names the page current at call time; page only moves after
        // a success.
        String url = ApiConstants.trendingMoviesDayUrl +
                "?api_key=YOUR_API_KEY" +
                "&page=" + page;

        StringRequest moviesRequest = new StringRequest(Request.Method.GET, url, new Listener() {
            @Override
            public void onResponse(Object response) {
                // Convert the response to a String
                String responseString = response.toString();
                // Cleared at the start of a success, before parsing and appending.
                loading = false;
                // The body is parsed as MovieModel. Its results are appended to items, totalPages
                // is parsed from the string the model returns, and page rises by one.
                Gson gsonParser = new Gson();
                // Parse the JSON response into a MovieModel object
                MovieModel movieModel = gsonParser.fromJson(responseString,MovieModel.class);

                // Add the movie results from the response to the items list
                items.addAll(movieModel.getMovieResults());
                // Get the total number of pages from the response
                totalPages = Integer.parseInt(movieModel.getTotalPages());

                // Notify the adapter that the data has changed
                adapter.notifyDataSetChanged();

                // Increment the current page number
                page++;
                // By this point a first response has left page at 2 and totalPages at the count
                // the server gave, so the scroll check can allow the next load.
                recyclerView.setVisibility(View.VISIBLE);

                // The shimmer is stopped and hidden on every success; after the first, these calls
                // only repeat the same state.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);

                // The skeleton becomes visible once page data has arrived.
                skeletonLayout.setVisibility(View.VISIBLE);
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError t) {
                t.printStackTrace();
                Log.d("dry3", "onErrorResponse: ");
                // loading is cleared before the retry, and loadMovies sets it again. page is
                // unchanged, so the retry asks for the same page.
                loading = false;
                if (isAdded() && pageRetries++ < RequestManager.MAX_RETRIES) {
                    loadMovies();
                }
            }
        });

        RequestManager.getInstance(getContext()).addToRequestQueue(moviesRequest);
    }
}
