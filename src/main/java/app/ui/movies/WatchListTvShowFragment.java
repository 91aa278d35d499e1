/*
 * Shows the saved TV-show watch list in a three-column staggered grid and swaps in an empty-state
 * layout when AddWatchListTvShowDB returns no shows. It also fills an affiliate ad card. The list
 * is built in onCreateView from the stored data. loadAds then fetches the ad feed and binds one ad
 * to the card views. AdPageChangeCallback drives the ad pager's auto-slide through the shared
 * handler and slideRunnable, and onDestroyView removes any pending slide.
 */
package app.ui.movies;

import android.content.Intent;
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

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;
import com.ralvoto.privetia.model.affiliateAds.ModelAffiliateAds;

import java.util.ArrayList;

import app.adapter.AffiliateImageAdapter;
import app.adapter.RecommendedListAdapter;
import app.cache.RequestManager;

public class WatchListTvShowFragment extends Fragment {
    /**
     * Shared with AdPageChangeCallback, which removes and reposts slideRunnable on it.
     */
    public Handler handler=new Handler();
    public ViewPager2 adsPager;
    public AdPageChangeCallback pageChangeCallback;
    /**
     * Counts ad-feed failures; it is not reset on success, so the retry cap spans the fragment's
     * life.
     */
    public int adRetries;

    /**
     * Fetches the ads feed and fills the ad card views found under inflate with one chosen ad. On
     * error it calls itself again with the same view, a few times at most while the fragment is
     * attached; the page callback replaces the previous one.
     */
    public final void loadAds(View inflate) {
        adsPager=inflate.findViewById(R.id.viewPagerAdsImageSlider2);
        // Swapping the callback keeps one registered callback on the pager across retries.
        adsPager.unregisterOnPageChangeCallback(pageChangeCallback);
        pageChangeCallback=new AdPageChangeCallback(this);
        adsPager.registerOnPageChangeCallback(pageChangeCallback);


        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, "https://ads-feed.example/ads/affiliateAds.json",
                new UpcomingAdHolder(){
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
                        // AdHelper.pickRandomItem chooses one ad from the feed, using the list and
                        // its size.
                        AffiliateAd affiliateAd=app.ads.AdHelper.pickRandomItem(listLength, affiliateAds);
                        app.ads.AdHelper.bindAdTexts(affiliateAd, txtAdsShortDescription,productPrice,premiumWebsiteName);
                        final RatingBar ratingBar= inflate.findViewById(R.id.ratingBar2);
                        String randomRating=app.ads.AdHelper.bindRating(ratingBar,5, affiliateAd);
                        int intRating=0;
                        if (randomRating!=null) {
                            // parseInt throws if the rating string is not a number; a null rating
                            // leaves 0.
                            intRating = Integer.parseInt(randomRating);
                        }
                        LinearLayout parentLayout= inflate.findViewById(R.id.saleParentLL2);
                        TextView salePercent= inflate.findViewById(R.id.saleInPercent2);
                        // A rating of 0 hides the sale row; the percent text below is set either
                        // way, so 40 shows as 40%.
                        if (intRating==0){
                            parentLayout.setVisibility(View.GONE);
                        }

                        salePercent.setText(""+affiliateAd.getSalePercent()+"%");

                        // Here, this is the UpcomingAdHolder response listener, not the fragment.
                        relativeLayout.setOnClickListener(new UpcomingAdClickListener(this, affiliateAd));


                        // getActivity() is read when the response arrives, not when the request
                        // was made.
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
        // Queued on the shared RequestManager; the listener runs later with the captured inflate
        // view.
        RequestManager.getInstance(getContext()).addToRequestQueue(request);
    }

    /**
     * The affiliate-ads response listener; UpcomingAdClickListener starts the ad link from
     * fragment.
     */
    public abstract class UpcomingAdHolder implements com.android.volley.Response.Listener<String> {
        /**
         * Bound to the enclosing fragment when the anonymous listener is created.
         */
        public final WatchListTvShowFragment fragment = WatchListTvShowFragment.this;
    }
/**
 * Each run hands the pager to AdHelper.autoScroll; AdPageChangeCallback posts further runs on each
 * page selection.
 */
public Runnable slideRunnable=new Runnable() {
    @Override
    public void run() {
        app.ads.AdHelper.autoScroll(adsPager,1);
    }
};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_watch_list_tv_show, container, false);
        // The empty-state layout starts hidden and is shown only when the stored list is empty.
        LinearLayout linearLayout= inflate.findViewById(R.id.no_data_linear_layout);
        linearLayout.setVisibility(View.GONE);
        RecyclerView moreUpcomingMovieRecyclerView = inflate.findViewById(R.id.more_upcoming_movie_recycler_view);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        moreUpcomingMovieRecyclerView.setLayoutManager(layoutManager);

        moreUpcomingMovieRecyclerView.setNestedScrollingEnabled(false);
        moreUpcomingMovieRecyclerView.setFocusable(false);
        // The adapter gets the stored shows with the "tvShow" type tag, read when the view is
        // created.
        RecommendedListAdapter recommendedListAdapter = new RecommendedListAdapter(getContext(),
                AddWatchListTvShowDB.getTvShowData(),"tvShow");
        moreUpcomingMovieRecyclerView.setAdapter(recommendedListAdapter);
        recommendedListAdapter.notifyDataSetChanged();
        // Second read of the stored data, used only for the empty check.
        if (AddWatchListTvShowDB.getTvShowData().isEmpty()){
            linearLayout.setVisibility(View.VISIBLE);
            moreUpcomingMovieRecyclerView.setVisibility(View.GONE);
        }
        // Ads load after the list is set up; the ad card is filled when the feed response arrives.
        loadAds(inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slide reposts itself through the pager, so it is stopped with the view.
        handler.removeCallbacks(slideRunnable);
    }
}
