/*
 * Shows popular movies page by page in a three-column staggered grid. A shimmer placeholder stays
 * until the first page arrives, an affiliate ad card has an image pager that slides itself, and
 * AdLoader makes one native ad request. loadMovies appends each page to the movies list that the
 * adapter reads and then advances nextPage. A scroll listener calls loadMovies again near the end
 * of the list while nextPage does not exceed totalPages and no request is in flight. The slide
 * timer lives in handler and slideRunnable; PopularPageChangeCallback resets it and onDestroyView
 * clears it.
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

import app.adapter.RecommendedMovieAdapter;
import app.adapter.AffiliateImageAdapter;
import app.cache.RequestManager;
import app.config.ApiConstants;

public class MorePopularMoviesFragment extends Fragment {
    public RecyclerView moviesList;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * The adapter is given this list, so every append must be followed by a notify call.
     */
    public ArrayList<Object> movies=new ArrayList<>();
    public SkeletonLayout skeletonLayout;
    public StaggeredGridLayoutManager layoutManager;
    public RecommendedMovieAdapter adapter;
    public int pageCount = 0;
    /**
     * Page to fetch next; it starts at 1 and advances only after a successful response, so a
     * failed page is requested again.
     */
    public Integer nextPage=1;
    /**
     * Zero until the first response, which keeps the scroll listener from loading while nextPage
     * is 1.
     */
    public int totalPages;
    /**
     * Per-column scratch array for the last visible positions, sized lazily to the span count of
     * 3.
     */
    public int[] lastPositions;
    public ViewPager2 adsPager;
    /**
     * True while a page request is in flight, so scrolling asks for no page twice.
     */
    public boolean loading;
    public PopularPageChangeCallback pageChangeCallback;
    /**
     * Failure counters for the ad and page retries; neither is reset on success, so each cap
     * covers every failure while this instance lives.
     */
    public int adRetries;
    public int pageRetries;


    /**
     * Same ad-card flow as the watch-list fragment, but bound to this fragment's views. An error
     * calls it again with the same view, a few times at most while the fragment is attached.
     */
    public final void loadAds(View inflate) {
        adsPager=inflate.findViewById(R.id.viewPagerAdsImageSlider2);
        // The old callback is removed before a new one is registered, so retries leave one active
        // callback on the pager.
        adsPager.unregisterOnPageChangeCallback(pageChangeCallback);
        pageChangeCallback=new PopularPageChangeCallback(this);
        adsPager.registerOnPageChangeCallback(pageChangeCallback);


        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, "https://ads-feed.example/ads/affiliateAds.json",
                new com.android.volley.Response.Listener<String>(){
                    @Override
                    public void onResponse(String response) {
                        com.google.gson.Gson parser=new com.google.gson.Gson();
                        ModelAffiliateAds modelAdsData= parser.fromJson(response.toString(),ModelAffiliateAds.class);
                        final ArrayList<AffiliateAd> affiliateAds=modelAdsData.getAffiliateAds();
                        int listLength=affiliateAds.size();
                        TextView txtAdsShortDescription=inflate.findViewById(R.id.adsShortDescription2);
                        TextView premiumWebsiteName= inflate.findViewById(R.id.eStore2);
                        TextView productPrice= inflate.findViewById(R.id.product_price2);
                        RelativeLayout relativeLayout= inflate.findViewById(R.id.adsParentRL2);
                        AffiliateAd affiliateAd=app.ads.AdHelper.pickRandomItem(listLength, affiliateAds);
                        app.ads.AdHelper.bindAdTexts(affiliateAd, txtAdsShortDescription,productPrice,premiumWebsiteName);
                        final RatingBar ratingBar= inflate.findViewById(R.id.ratingBar2);
                        String randomRating=app.ads.AdHelper.bindRating(ratingBar, 5, affiliateAd);
                        // A null rating leaves intRating at 0; a non-numeric rating makes parseInt
                        // throw.
                        int intRating=0;
                        if (randomRating!=null) {
                            intRating = Integer.parseInt(randomRating);
                        }
                        LinearLayout parentLayout= inflate.findViewById(R.id.saleParentLL2);
                        TextView salePercent= inflate.findViewById(R.id.saleInPercent2);
                        // A rating of 0, from null or "0", hides the sale row, though its percent
                        // text is still set below.
                        if (intRating==0){
                            parentLayout.setVisibility(View.GONE);
                        }

                        // Example: a sale percent of 25 shows as 25%.
                        salePercent.setText(""+affiliateAd.getSalePercent()+"%");

                        relativeLayout.setOnClickListener(new PopularAdClickListener(MorePopularMoviesFragment.this,affiliateAd));


                        AffiliateImageAdapter affiliateImageAdapter=new AffiliateImageAdapter(getActivity(),
                                affiliateAd.getAffiliateImageLink(),adsPager);
                        adsPager.setAdapter(affiliateImageAdapter);

                    }
                },  new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                error.printStackTrace();
                // Retry a few times at most while the fragment is attached.
                if (isAdded() && adRetries++ < RequestManager.MAX_RETRIES) {
                    loadAds(inflate);
                }
            }
        });
        // Requests go through the shared RequestManager queue, and responses arrive after
        // onCreateView has returned.
        RequestManager.getInstance(getContext()).addToRequestQueue(request);
    }
    public Handler handler=new Handler();
    /**
     * Each run hands the pager to AdHelper.autoScroll; later runs come from the page callback
     * reposting this runnable on each selection.
     */
    public Runnable slideRunnable=new Runnable() {
        @Override
        public void run() {
            app.ads.AdHelper.autoScroll(adsPager,1);
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_more_popular_movie, container, false);
        moviesList = inflate.findViewById(R.id.morePopularMovieRecyclerView);
        moviesList.setVisibility(View.GONE);
        shimmerLayout = inflate.findViewById(R.id.shimmerFrameLayoutMoreMovie);
        // The shimmer shows and the list stays hidden until the first page arrives; onResponse
        // swaps them.
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        skeletonLayout = inflate.findViewById(R.id.skeleton);

        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        moviesList.setLayoutManager(layoutManager);

        moviesList.setNestedScrollingEnabled(false);
        moviesList.setFocusable(false);

        adapter = new RecommendedMovieAdapter(getActivity(), movies);

        moviesList.setAdapter(adapter);
        String adID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        // Asks AdMob for native ads: NativeAdLoadListener receives loaded ads and
        // RecommendedAdListener gets the load events.
        AdLoader adLoader = new AdLoader.Builder(getActivity(), adID)

                .forUnifiedNativeAd(new NativeAdLoadListener(this))
                .withAdListener(new RecommendedAdListener(this))
                .build();

        // The second argument caps the request at one native ad.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);

        // Both loads start only after the list, adapter and shimmer are set, because their
        // callbacks use those fields.
        loadMovies();
        loadAds(inflate);

        // Loads the next page once one of the last two items becomes visible.
        moviesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (lastPositions==null) {
                    lastPositions = new int[layoutManager.getSpanCount()];
                }
                lastPositions= layoutManager.findLastVisibleItemPositions(lastPositions);
                // Takes the largest last-visible position across the columns; for example, {17,
                // 18, 19} gives 19.
                int lastVisiblePosition= lastPositions[0];
                for (int position : lastPositions) {
                    lastVisiblePosition= Math.max(lastVisiblePosition,position);
                }
                if (layoutManager!=null){
                    // Example: with 20 movies loaded, a last visible position of 18 or 19 triggers
                    // loadMovies.
                    if (lastVisiblePosition==movies.size()-1||lastVisiblePosition==movies.size()-2){
                        // nextPage <= totalPages stops paging after the last page; for example,
                        // nextPage 501 against 500 total loads nothing.
                        if (nextPage<=totalPages && !loading){
                            loadMovies();
                        }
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



    public final void loadMovies() {
        // Set before sending and cleared in both response paths, so the scroll listener waits for
        // this request to finish.
        loading = true;
        // Example: nextPage 3 requests page=3 from the popular-movies endpoint.
        String url = ApiConstants.popularMoviesUrl + "?api_key=YOUR_API_KEY&page=" + nextPage;
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>(){
                    @Override
                    public void onResponse(String response) {
                        // Cleared before parsing, so paging is not left blocked if parsing below
                        // fails.
                        loading = false;
                        com.google.gson.Gson parser=new com.google.gson.Gson();
                        MovieModel movieModel = parser.fromJson(response.toString(),MovieModel.class);
                        // New results go after the earlier pages; the full-list notify then
                        // redraws every item.
                        movies.addAll(movieModel.getMovieResults());
                        totalPages= Integer.parseInt(movieModel.getTotalPages());
                        adapter.notifyDataSetChanged();
                        // nextPage advances only here, so the next scroll-triggered call asks for
                        // the following page.
                        nextPage++;
                        moviesList.setVisibility(View.VISIBLE);
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);

                        skeletonLayout.setVisibility(View.VISIBLE);
                    }
                },  new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                error.printStackTrace();
                Log.d("dry3", "onErrorResponse: ");
                // Cleared before the retry; loadMovies sets it again for the new request.
                loading = false;
                // The same page is requested again, a few times at most while attached.
                if (isAdded() && pageRetries++ < RequestManager.MAX_RETRIES) {
                    loadMovies();
                }
            }
        });
        RequestManager.getInstance(getContext()).addToRequestQueue(request);

    }
}
