/*
 * Shows the people saved in AddWatchListPersonDB in a three-column grid, or an empty-state view
 * when that list is empty, above an affiliate ad card. onCreateView builds the grid from the
 * stored list once, then loadAds fetches the ad list, fills the card from one ad and installs the
 * image slider. WatchListAutoScrollListener is registered on the slider and reposts
 * autoScrollRunnable on handler two seconds after each page change; onDestroyView removes the
 * pending post. A failed ad request reruns loadAds while the fragment is attached, up to
 * MAX_RETRIES failures.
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

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListPersonDB;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;
import com.ralvoto.privetia.model.affiliateAds.ModelAffiliateAds;

import java.util.ArrayList;

import app.adapter.AffiliateImageAdapter;
import app.adapter.PersonAdapter;
import app.cache.RequestManager;
import app.ads.AdHelper;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

public class WatchListPersonFragment extends Fragment {


    /**
     * Ad image slider, assigned in loadAds and read by autoScrollRunnable.
     */
    public ViewPager2 adsPager;
    /**
     * Kept so the next loadAds call can unregister it before adding its replacement, leaving only
     * one registered listener.
     */
    public WatchListAutoScrollListener autoScrollListener;
    /**
     * Ad request failures so far. The value is compared before it is incremented, so retries run
     * for the first MAX_RETRIES failures across all loadAds calls.
     */
    public int adRetries;
    /**
     * Shared with WatchListAutoScrollListener, which removes and reposts autoScrollRunnable on it
     * after each page selection.
     */
    public final Handler handler = new Handler();
    /**
     * Advances the slider by one page through AdHelper. If that selects a new page, the listener
     * posts the runnable again two seconds later, so the slide repeats.
     */
    public final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            AdHelper.autoScroll(adsPager, 1);
        }
    };
    /**
     * The public no-argument constructor lets the framework recreate the fragment.
     */
    public WatchListPersonFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_watch_list_person, container, false);
        // The empty-state view starts hidden and is shown only when the stored list is empty.
        LinearLayout noDataLinearLayout = v.findViewById(R.id.no_data_linear_layout);
        noDataLinearLayout.setVisibility(View.GONE);
        RecyclerView recyclerView = v.findViewById(R.id.more_upcoming_movie_recycler_view);
        // set the layout manager for the recycler view
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        // set the adapter for the recycler view
        PersonAdapter adapter = new PersonAdapter(getContext(), AddWatchListPersonDB.getPersonData());
        recyclerView.setAdapter(adapter);
        // notify the adapter that the data has changed
        adapter.notifyDataSetChanged();

        // getPersonData is read again for the emptiness check. With no saved people, the grid is
        // hidden and the empty view is shown.
        if(AddWatchListPersonDB.getPersonData().isEmpty()){
            noDataLinearLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }

        // Ads load whether or not the person list is empty.
        loadAds(v);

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
        // The previous listener is removed before a new one is added, so retries do not stack
        // several listeners that would each repost the runnable.
        adsPager.unregisterOnPageChangeCallback(autoScrollListener);
        autoScrollListener = new WatchListAutoScrollListener(this);
        adsPager.registerOnPageChangeCallback(autoScrollListener);
        StringRequest adsRequest = new StringRequest(Request.Method.GET,
                "https://raw.githubusercontent.com/example-user/MyOnlineData/master/ads/affiliateAds.json",
                new Listener() {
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

                        // The click listener keeps this fragment and the chosen ad, and on a click
                        // starts an ACTION_VIEW intent carrying the ad link from this fragment.
                        adsLinearLayout.setOnClickListener(new WatchListAdClickListener(WatchListPersonFragment.this, affiliateAd));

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

        RequestManager.getInstance(getContext()).addToRequestQueue(adsRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slide reposts itself through the pager, so it is stopped with the view.
        handler.removeCallbacks(autoScrollRunnable);
    }
}
