/*
 * Shows upcoming movies in a three-column grid that loads more pages as the user nears the end,
 * along with one native ad and an affiliate ad slider. onCreateView hides the grid behind a
 * shimmer and binds the adapter to the items list. It then requests the native ad, the first page
 * and the ad list, and adds a scroll listener. loadMovies and that listener share currentPage,
 * totalPages and loading, so a page is asked for only when none is in flight and pages remain. The
 * handler and slideRunnable drive the slider and are cleared in onDestroyView.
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
import com.ralvoto.privetia.SkeletonLayout;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;
import com.ralvoto.privetia.model.affiliateAds.ModelAffiliateAds;
import com.ralvoto.privetia.model.movieResponse.MovieModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.ads.AdHelper;
import app.adapter.AffiliateImageAdapter;
import app.config.ApiConstants;
import app.adapter.RecommendedMovieAdapter;
import app.cache.RequestManager;

@SuppressWarnings("ALL")
public class MoreUpcomingFragment extends Fragment {
    public RecommendedMovieAdapter adapter;

    /**
     * The next page to request; it starts at 1 and rises only after a successful response.
     */
    public Integer currentPage = 1;
    public StaggeredGridLayoutManager layoutManager;
    public RecyclerView moreRecycler;
    public ArrayList<Object> items = new ArrayList<>();
    public int pageCounter = 0;
    public ShimmerFrameLayout shimmerLayout;
    public Handler handler = new Handler();
    public ViewPager2 adsPager;
    public SkeletonLayout skeletonLayout;
    /**
     * It is 0 until the first page arrives, so the scroll check cannot ask for more before then.
     */
    public int totalPages;
    /**
     * A reused buffer that holds the last visible position in each column; it is allocated on the
     * first scroll.
     */
    public int[] lastPositions;
    /**
     * True while a page request is in flight, so scrolling asks for no page twice.
     */
    public boolean loading;
    /**
     * Replaced on each loadAffiliateAds call, after the old one is unregistered from the pager.
     */
    public MoviePageChangeCallback pageChangeCallback;
    /**
     * adRetries and pageRetries count failed ad and page requests. Nothing in this class resets
     * either, so each cap covers the fragment's whole life, not one call or one page.
     */
    public int adRetries;
    public int pageRetries;
    /**
     * Moves the ad pager one page forward; onDestroyView removes it from handler.
     */
    public Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            AdHelper.autoScroll(adsPager, 1);
        }
    };


    /**
     * Binds one random ad under rootView and feeds its images to the pager. On error the whole
     * method runs again, a few times at most while attached; the callback replaces the previous one.
     */
    public final void loadAffiliateAds(View rootView) {


        adsPager = rootView.findViewById(R.id.viewPagerAdsImageSlider2);

        // Unregistering first stops retries from stacking callbacks on the pager.
        adsPager.unregisterOnPageChangeCallback(pageChangeCallback);
        pageChangeCallback =
                new MoviePageChangeCallback(this);

        // register the page change callback on the pager
        adsPager.registerOnPageChangeCallback(pageChangeCallback);

        String url2 = "https://raw.githubusercontent.com/sample-dev/MyOnlineData/master/ads/affiliateAds.json";
        StringRequest affiliateAds = new StringRequest(Request.Method.GET, url2,
                new AdViewHolder() {
                    @Override
                    public void onResponse(Object response) {

                        String res = (String) response;

                        Gson gson = new Gson();
                        ModelAffiliateAds data = gson.fromJson(res.toString(), ModelAffiliateAds.class);

                        ArrayList<AffiliateAd> affiliateAdArrayList = data.getAffiliateAds();
                        int size = affiliateAdArrayList.size();
                        TextView shortDescription = rootView.findViewById(R.id.adsShortDescription2);
                        TextView eStore = rootView.findViewById(R.id.eStore2);
                        TextView price = rootView.findViewById(R.id.product_price2);
                        RelativeLayout adsParentLayout = rootView.findViewById(R.id.adsParentRL2);

                        AffiliateAd affiliateAd = AdHelper.pickRandomItem(size, affiliateAdArrayList);
                        AdHelper.bindAdTexts(affiliateAd, shortDescription, price, eStore);


                        RatingBar ratingBar = rootView.findViewById(R.id.ratingBar2);
                        String rating = AdHelper.bindRating(ratingBar, 5, affiliateAd);
                        // This stays 0 when no rating comes back; a non-integer rating string
                        // makes parseInt throw.
                        int ratingNumber = 0;
                        if (rating != null) {
                            ratingNumber = Integer.parseInt(rating);
                        }

                        LinearLayout saleParent = rootView.findViewById(R.id.saleParentLL2);
                        TextView salePercent = rootView.findViewById(R.id.saleInPercent2);

                        // A null or "0" rating hides the sale block. Otherwise its visibility is
                        // left as the layout set it.
                        if (ratingNumber == 0) {
                            saleParent.setVisibility(View.GONE);
                        }

                        salePercent.setText(affiliateAd.getSalePercent() + "%");
                        // Inside the anonymous listener, this is the AdViewHolder, so the click
                        // listener gets the holder rather than the fragment.
                        adsParentLayout.setOnClickListener(new AdClickListener(this, affiliateAd));

                        AffiliateImageAdapter adapter = new AffiliateImageAdapter(getActivity(), affiliateAd.getAffiliateImageLink(), adsPager);
                        adsPager.setAdapter(adapter);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
                // Retries happen only while the fragment is attached. The counter is read before
                // it grows, so if MAX_RETRIES were 3, the first three failures retry and the
                // fourth stops.
                if (isAdded() && adRetries++ < RequestManager.MAX_RETRIES) {
                    loadAffiliateAds(rootView);
                }
            }
        });

        RequestManager.getInstance(getContext()).addToRequestQueue(affiliateAds);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slide reposts itself through the pager, so it is stopped with the view.
        handler.removeCallbacks(slideRunnable);
    }

    /**
     * The affiliate-ads response listener; AdClickListener starts the ad link from owner.
     */
    public abstract class AdViewHolder implements Response.Listener {
        /**
         * Set when the listener is created, it gives code holding the listener a way back to the
         * enclosing fragment.
         */
        public final MoreUpcomingFragment owner = MoreUpcomingFragment.this;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for the upcoming movie list page
        View rootView = inflater.inflate(R.layout.fragment_more_upcoming, container, false);

        moreRecycler = rootView.findViewById(R.id.more_upcoming_movie_recycler_view);
        // The grid stays hidden behind the shimmer until the first page arrives.
        moreRecycler.setVisibility(View.GONE);

        shimmerLayout = rootView.findViewById(R.id.shimmerFrameLayoutMoreMovie);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);

        skeletonLayout = rootView.findViewById(R.id.skeleton);

        // Three columns, so lastPositions gets three entries.
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        moreRecycler.setLayoutManager(layoutManager);
        moreRecycler.setNestedScrollingEnabled(false);
        moreRecycler.setFocusable(false);

        adapter = new RecommendedMovieAdapter(getActivity(), items);
        moreRecycler.setAdapter(adapter);

        // Requests exactly one native ad. UpcomingNativeAdLoadedListener receives it.
        AdLoader adLoader = new AdLoader.Builder(getActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forUnifiedNativeAd(new UpcomingNativeAdLoadedListener(this))
                .withAdListener(new AdLoadErrorListener(this))
                .build();

        // Load the NativeAd.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);

        // The first page and the ad list are requested independently; neither waits for the other.
        loadMovies();
        loadAffiliateAds(rootView);

        moreRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {

                // Allocated once and then reused on every scroll event.
                if (lastPositions == null) {
                    lastPositions = new int[layoutManager.getSpanCount()];
                }
                lastPositions = layoutManager.findLastVisibleItemPositions(lastPositions);
                // The greatest entry over all columns. For {17, 19, 18}, the result is 19.
                int lastvisibleitemposition = lastPositions[0];
                for (int position : lastPositions) {
                    lastvisibleitemposition = Math.max(lastvisibleitemposition, position);
                }

                // load the next page when one of the last two items is visible and none is loading
                if (layoutManager != null && (lastvisibleitemposition == items.size() - 1 || lastvisibleitemposition == items.size() - 2) && currentPage <= totalPages && !loading) {
                    // With 40 items, a last visible position of 38 or 39 triggers this. After page
                    // 3 of 3 loads, currentPage is 4 and the check fails.
                    loadMovies();

                }

            }


        });
        return rootView;
    }

    /**
     * Requests currentPage. On success it appends, updates totalPages and advances the page. On
     * error it requests the same page again, a few times at most while attached.
     */
    public final void loadMovies() {
        // Set before the request is queued, so scroll events during the flight skip loading.
        loading = true;
        String url = ApiConstants.upcomingMoviesUrl + "?api_key=YOUR_TMDB_API_KEY&page=" + currentPage;

        StringRequest upcomingMoviesRequest = new StringRequest(Request.Method.GET, url, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                String res = (String) response;
                // Cleared on success and on error alike, so the scroll listener can ask again.
                loading = false;

                Gson gson = new Gson();
                MovieModel data = gson.fromJson(res.toString(), MovieModel.class);
                // New rows come from appending to items, the list passed to the adapter's
                // constructor, and then notifying the adapter.
                items.addAll(data.getMovieResults());
                // Read again with each page; a value that is not an integer string makes parseInt
                // throw.
                totalPages = Integer.parseInt(data.getTotalPages());
                adapter.notifyDataSetChanged();
                // Advanced only here, so after an error currentPage still points at the page that
                // failed.
                currentPage += 1;
                moreRecycler.setVisibility(View.VISIBLE);
                shimmerLayout.stopShimmer();

                shimmerLayout.setVisibility(View.GONE);
                // After the first page, the grid replaces the shimmer and the skeleton layout is
                // shown.
                skeletonLayout.setVisibility(View.VISIBLE);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
                loading = false;
                // Requests the same page again, because currentPage does not advance on error;
                // pageRetries is shared across every page.
                if (isAdded() && pageRetries++ < RequestManager.MAX_RETRIES) {
                    loadMovies();
                }
            }
        });
        RequestManager.getInstance(getContext()).addToRequestQueue(upcomingMoviesRequest);

    }
}
