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

import java.util.ArrayList;

import app.adapter.AffiliateImageAdapter;
import app.cache.RequestManager;
import app.config.ApiConstants;
import app.ads.AdHelper;
import app.adapter.RecommendedTvShowAdapter;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

/**
 * Top-rated TV shows in a three-column staggered grid, loaded page by page as the user scrolls,
 * with an affiliate ad card and image slider below.
 */
public class TopRatedTvFragment extends Fragment {

    public RecyclerView showsRecyclerView;
    public RecommendedTvShowAdapter adapter;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * The adapter is built over this same list instance, so pages must be added to it in place;
     * swapping in a new list would leave the adapter on the old one.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public int totalPages;
    /**
     * Next page to request. It starts at 1 and only moves forward after a page has been appended.
     */
    public Integer page = 1;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Allocated on the first scroll event and then reused for every later one.
     */
    public int[] lastPositions;
    /**
     * True while a page request is in flight, so scrolling asks for no page twice.
     */
    public boolean loading;
    public TopRatedAutoScrollListener autoScrollListener;
    public int adRetries;
    public int pageRetries;
    public SkeletonLayout skeletonLayout;

    public ViewPager2 adsPager;
    /**
     * This Handler is bound to the looper of the thread that constructs the fragment, and
     * autoScrollRunnable runs there.
     */
    public final Handler handler = new Handler();
    /**
     * Posted by TopRatedAutoScrollListener two seconds after each of its callbacks.
     */
    public final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            AdHelper.autoScroll(adsPager, 1);
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_more_top_rated_tv_show, container, false);

        showsRecyclerView = v.findViewById(R.id.moreTopRatedTvShowRecyclerView);
        // Keep the list hidden behind the shimmer placeholder until the first page arrives;
        // loadTvShows reverses both.
        showsRecyclerView.setVisibility(View.GONE);
        shimmerLayout = v.findViewById(R.id.shimmerFrameLayoutMoreMovie);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);

        skeletonLayout = v.findViewById(R.id.skeleton);

        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        showsRecyclerView.setLayoutManager(layoutManager);
        showsRecyclerView.setNestedScrollingEnabled(false);
        showsRecyclerView.setFocusable(false);

        // The adapter must exist before loadTvShows, because its success callback calls
        // notifyDataSetChanged on it.
        adapter = new RecommendedTvShowAdapter(getActivity(), items);
        showsRecyclerView.setAdapter(adapter);
        // Request page 1 now; later pages are requested by the scroll listener below.
        loadTvShows();


        loadAds(v);

        showsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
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
                Log.d("hkqedfqwehs1", "onScrolled: " + lastPosition);
                Log.d("hkqedfqwehs1", "onScrolled: up" + (items.size() - 1));

                // Load more once the last or second-to-last item is reached. With 20 items, that
                // is position 18 or 19.
                if (layoutManager != null && (lastPosition == items.size() - 1 || lastPosition == items.size() - 2)) {
                    // totalPages stays 0 until the first response, so 1 <= 0 blocks
                    // scroll-triggered loads before any page has arrived.
                    if (page <= totalPages && !loading) {
                        loadTvShows();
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
        adsPager = v.findViewById(R.id.viewPagerAdsImageSlider2);
        adsPager.unregisterOnPageChangeCallback(autoScrollListener);
        autoScrollListener = new TopRatedAutoScrollListener(this);
        adsPager.registerOnPageChangeCallback(autoScrollListener);
        StringRequest adsRequest = new StringRequest(Request.Method.GET,
                "https://raw.githubusercontent.com/example-user/MyOnlineData/master/ads/affiliateAds.json",
                new Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String responseString = response.toString();
                        Gson gsonParser = new Gson();
                        ArrayList<AffiliateAd> affiliateAdsList = gsonParser.fromJson(responseString, ModelAffiliateAds.class).getAffiliateAds();
                        int size = affiliateAdsList.size();

                        SkeletonLayout skeleton = v.findViewById(R.id.skeleton);
                        // The skeleton is shown only once ad data has arrived.
                        skeleton.setVisibility(View.VISIBLE);

                        TextView itemDescription = v.findViewById(R.id.adsShortDescription2);
                        TextView eStoreName = v.findViewById(R.id.eStore2);
                        TextView productPrice = v.findViewById(R.id.product_price2);
                        RelativeLayout adsLinearLayout = v.findViewById(R.id.adsParentRL2);

                        AffiliateAd affiliateAd = AdHelper.pickRandomItem(size, affiliateAdsList);

                        AdHelper.bindAdTexts(affiliateAd, itemDescription, productPrice, eStoreName);

                        RatingBar ratingBar = v.findViewById(R.id.ratingBar2);
                        // A null result counts as 0 stars. A non-numeric string makes
                        // Integer.parseInt throw.
                        String starCountString = AdHelper.bindRating(ratingBar, 5, affiliateAd);

                        int starCount = 0;
                        if (starCountString != null) {
                            starCount = Integer.parseInt(starCountString);
                        }
                        String salePercent = affiliateAd.getSalePercent();

                        LinearLayout saleParentLL = v.findViewById(R.id.saleParentLL2);
                        TextView salePercentTV = v.findViewById(R.id.saleInPercent2);

                        // The sale row is hidden only when the star count is 0. The percent text
                        // is set either way, so a salePercent of 30 shows "30%".
                        if (starCount == 0) {
                            saleParentLL.setVisibility(View.GONE);
                        }
                        salePercentTV.setText(salePercent +"%");

                        // The listener keeps this particular ad, so a click opens the ad that is
                        // on display.
                        adsLinearLayout.setOnClickListener(new TopRatedTvAdClickListener(TopRatedTvFragment.this, affiliateAd));

                        AffiliateImageAdapter adsImageAdapter = new AffiliateImageAdapter(getActivity(), affiliateAd.getAffiliateImageLink(), adsPager);
                        adsPager.setAdapter(adsImageAdapter);


                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError t) {
                t.printStackTrace();
                if (isAdded() && adRetries++ < RequestManager.MAX_RETRIES) {
                    loadAds(v);
                }
            }
        });

        RequestManager.getInstance(getContext()).addToRequestQueue(adsRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slide reposts itself through the pager, so it is stopped with the view.
        handler.removeCallbacks(autoScrollRunnable);
    }

    /**
     * Request the current page, append its results, record totalPages and advance page. On error
     * the same page is asked for again, a few times at most while the fragment is attached.
     */
    public final void loadTvShows() {
        loading = true;
        // Create a URL string with the API endpoint and parameters
        String url = ApiConstants.topRatedTvUrl +
                "?api_key=YOUR_API_KEY" + // Replace with your API key
                "&page=" + page;
        // Create a string request to handle the response from the API
        StringRequest tvShowsRequest = new StringRequest(Request.Method.GET, url, new Listener() {
            @Override
            public void onResponse(Object response) {
                // Convert the response to a String
                String responseString = response.toString();
                loading = false;
                Gson gsonParser = new Gson();
                // Parse the JSON response into a TVShowModel object
                TVShowModel tvShowModelModel = gsonParser.fromJson(responseString,TVShowModel.class);


                // Add the TV show results from the response to the items list
                items.addAll(tvShowModelModel.getTVShowResults());

                // Get the total number of pages from the response
                totalPages = tvShowModelModel.getTotalPages();

                // Notify the adapter that the data has changed
                adapter.notifyDataSetChanged();


                // Increment the current page number
                page++;

                // This runs after every page load, not only the first.
                showsRecyclerView.setVisibility(View.VISIBLE);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);

                skeletonLayout.setVisibility(View.VISIBLE);

            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError t) {
                t.printStackTrace();
                Log.d("dry3", "onErrorResponse: ");
                loading = false;
                // page changes only on success, so this repeats the same page number.
                if (isAdded() && pageRetries++ < RequestManager.MAX_RETRIES) {
                    loadTvShows();
                }
            }
        });

        RequestManager.getInstance(getContext()).addToRequestQueue(tvShowsRequest);
    }
}
