/*
 * Shows the saved watch-list movies in a three-column grid together with one random affiliate ad
 * whose images rotate in a ViewPager2. onCreateView reads the list from AddWatchListMovieDb and
 * shows the no-data panel when it is empty. It then calls loadAffiliateAds, which queues a Volley
 * request and retries it on error. The shared handler and autoSlideRunnable drive the slide,
 * HomeAutoScrollListener is the pager's page callback, and onDestroyView cancels any pending
 * slide.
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
import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;
import com.ralvoto.privetia.model.affiliateAds.ModelAffiliateAds;

import java.util.ArrayList;

import app.adapter.AffiliateImageAdapter;
import app.adapter.RecommendedListAdapter;
import app.ads.AdHelper;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import app.cache.RequestManager;
import com.google.gson.Gson;

public class WatchListFragment extends Fragment {

    public ViewPager2 adPager;
    public Handler handler;
    public Runnable autoSlideRunnable;
    public HomeAutoScrollListener autoScrollListener;
    /**
     * Only ever incremented, so every ad request this instance makes shares one retry budget.
     */
    public int adRetries;

    public WatchListFragment() {
        handler = new Handler();
        // Reads adPager when it runs, so it follows the pager that loadAffiliateAds assigned most
        // recently.
        autoSlideRunnable = () -> AdHelper.autoScroll(adPager,1);
    }

    /**
     * Follows the same flow as the TV show screen: it registers the page callback, queues the ad
     * request, and on success binds one random ad to rootView's ad widgets and pager.
     */
    public final void loadAffiliateAds(View rootView) {
        adPager = rootView.findViewById(R.id.viewPagerAdsImageSlider2);
        // A retry runs this method again, so the previous page listener is replaced.
        adPager.unregisterOnPageChangeCallback(autoScrollListener);
        autoScrollListener = new HomeAutoScrollListener(this);
        adPager.registerOnPageChangeCallback(autoScrollListener);
        StringRequest request = new StringRequest(Request.Method.GET,
                "https://raw.githubusercontent.com/example-user/MyOnlineData/master/ads/affiliateAds.json", response -> {
            ModelAffiliateAds model = new Gson().fromJson(response.toString(), ModelAffiliateAds.class);
            ArrayList<AffiliateAd> adList = model.getAffiliateAds();
            int adCount = adList.size();
            TextView shortDesc = rootView.findViewById(R.id.adsShortDescription2);
            TextView estoreName = rootView.findViewById(R.id.eStore2);
            TextView price = rootView.findViewById(R.id.product_price2);
            RelativeLayout parent = rootView.findViewById(R.id.adsParentRL2);
            AffiliateAd ad = AdHelper.pickRandomItem(adCount, adList);
            AdHelper.bindAdTexts(ad, shortDesc, price, estoreName);
            RatingBar ratingBar = rootView.findViewById(R.id.ratingBar2);
            String rating = AdHelper.bindRating(ratingBar, 5, ad);
            // Null counts as 0. A rating of 0 hides the sale row, any other value leaves it alone,
            // and the percent text is set in both cases.
            int realRating = rating != null ? Integer.parseInt(rating) : 0;
            LinearLayout linearLayout = rootView.findViewById(R.id.saleParentLL2);
            TextView sale = rootView.findViewById(R.id.saleInPercent2);
            if (realRating == 0) {
                linearLayout.setVisibility(View.GONE);
            }
            sale.setText(ad.getSalePercent() + "%");
            // The click listener gets this fragment wrapped in a WatchListHostFragment and opens
            // the ad from it.
            parent.setOnClickListener(new AffiliateLinkClickListener(new WatchListHostFragment(this), ad));
            AffiliateImageAdapter adapter = new AffiliateImageAdapter(getActivity(), ad.getAffiliateImageLink(),adPager);
            adPager.setAdapter(adapter);
        }, error -> {
            // On failure the same request is queued again, a few times at most while attached.
            error.printStackTrace();
            // retry on failure
            if (isAdded() && adRetries++ < RequestManager.MAX_RETRIES) {
                // adRetries is compared before it is incremented, so with a limit of 2 the
                // failures counted 0 and 1 retry and the next one gives up.
                loadAffiliateAds(rootView);
            }
        });
        RequestManager.getInstance(getContext()).addToRequestQueue(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watch_list_movie, container, false);
        LinearLayout noDataLayout = view.findViewById(R.id.no_data_linear_layout);
        // The no-data panel starts hidden and is shown only when the saved list is empty.
        noDataLayout.setVisibility(View.GONE);
        RecyclerView recommendedRecycler = view.findViewById(R.id.more_upcoming_movie_recycler_view);
        // Three staggered vertical columns, with nested scrolling and focus turned off for the
        // grid inside its parent.
        recommendedRecycler.setLayoutManager(new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL));
        recommendedRecycler.setNestedScrollingEnabled(false);
        recommendedRecycler.setFocusable(false);
        // The adapter gets the list from AddWatchListMovieDb.getMovieData() with the type "movie";
        // the emptiness check below calls getMovieData() again rather than reusing this list.
        RecommendedListAdapter recommendedListAdapter = new RecommendedListAdapter(getContext(),
                AddWatchListMovieDb.getMovieData(), "movie");
        recommendedRecycler.setAdapter(recommendedListAdapter);
        recommendedListAdapter.notifyDataSetChanged();
        if (AddWatchListMovieDb.getMovieData().isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            recommendedRecycler.setVisibility(View.GONE);
        }
        // The ad load starts after the grid is set up and runs independently of it.
        loadAffiliateAds(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slide reposts itself through the pager, so it is stopped with the view.
        handler.removeCallbacks(autoSlideRunnable);
    }

    // Gives the ad click listener access to this fragment.
    class WatchListHostFragment {
        /**
         * Read by AffiliateLinkClickListener to start the ad's intent.
         */
        WatchListFragment fragment;

        public WatchListHostFragment(WatchListFragment fragment) {
            this.fragment = fragment;
        }

    }
}
