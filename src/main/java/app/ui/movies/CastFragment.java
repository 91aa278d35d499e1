/*
 * Shows a title's cast and crew along with an affiliate ad slider. onCreateView inflates the
 * layout, reads the id and media type from the arguments, and queues one credits request. The
 * listeners for that request receive this fragment, so they can reach its public views and lists.
 * It then loads the ad. The ad pager, handler and slideRunnable are shared with
 * CastSliderPageListener, which reschedules the slide on each page change; onDestroyView removes
 * any pending slide.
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
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ralvoto.privetia.R;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;
import com.ralvoto.privetia.model.affiliateAds.ModelAffiliateAds;
import com.ralvoto.privetia.model.movieCast.MovieCast;
import com.ralvoto.privetia.model.movieCast.MovieCrew;
import com.google.gson.Gson;

import app.ads.AdHelper;
import app.adapter.AffiliateImageAdapter;
import app.adapter.CastListAdapter2;
import app.adapter.CrewListAdapter2;
import app.cache.RequestManager;
import app.config.ApiConstants;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class CastFragment extends Fragment {


    public RecyclerView castRecycler;
    public RecyclerView crewRecycler;
    public CastListAdapter2 castAdapter;
    public CrewListAdapter2 crewAdapter;

    public LinearLayout castLayout;
    public LinearLayout crewLayout;
    public LinearLayout noDataLayout;

    /**
     * Both lists start empty and nothing in this class adds to them; the credits listeners are
     * handed this fragment and can reach them.
     */
    public ArrayList<MovieCast> castList = new ArrayList<>();
    public ArrayList<MovieCrew> crewList = new ArrayList<>();

    /**
     * It is created with no argument, so it posts to the looper of the thread that builds the
     * fragment; CastSliderPageListener also uses it.
     */
    public Handler handler = new Handler();
    public ViewPager2 adsPager;
    public CastSliderPageListener slideCallback;
    /**
     * Counts failed ad-list requests over the fragment's whole life. Nothing here resets it, so
     * once the limit is hit, retries stop for good.
     */
    public int adRetries;


    /**
     * Moves the ad pager one page forward; CastSliderPageListener posts it 2000 ms after each page
     * change.
     */
    public Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            AdHelper.autoScroll(adsPager, 1);
        }
    };

    /**
     * Fetches the ad list, binds one random ad into the views under rootView, and gives its images
     * to the pager. An error response runs this whole method again, a few times at most while the
     * fragment is attached; the page callback replaces the previous one.
     */
    public final void loadAffiliateAds(View rootView) {


        adsPager = rootView.findViewById(R.id.viewPagerAdsImageSlider2);

        // Unregistering first stops a retry from stacking a second callback on the same pager.
        adsPager.unregisterOnPageChangeCallback(slideCallback);
        slideCallback =
                new CastSliderPageListener(this);

        // register the page change callback on the pager
        adsPager.registerOnPageChangeCallback(slideCallback);

        String url2 = "https://raw.githubusercontent.com/sample-dev/MyOnlineData/master/ads/affiliateAds.json";
        StringRequest affiliateCast = new StringRequest(Request.Method.GET, url2,
                new Response.Listener() {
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
                        // This stays 0 when bindRating returns null; a rating string that is not
                        // an integer makes parseInt throw.
                        int ratingNumber = 0;
                        if (rating != null) {
                            ratingNumber = Integer.parseInt(rating);
                        }

                        LinearLayout saleParent = rootView.findViewById(R.id.saleParentLL2);
                        TextView salePercent = rootView.findViewById(R.id.saleInPercent2);

                        // A null or "0" rating hides the sale block. Any other rating leaves its
                        // visibility as the layout set it.
                        if (ratingNumber == 0) {
                            saleParent.setVisibility(View.GONE);
                        }


                        // The text is set even when the block is hidden; a sale percent of 30
                        // shows as 30%.
                        salePercent.setText(affiliateAd.getSalePercent() + "%");
                        // The whole ad area becomes clickable; the listener gets this fragment and
                        // the chosen ad.
                        adsParentLayout.setOnClickListener(new MovieAdClickListener(CastFragment.this, affiliateAd));

                        // Each successful load gives the pager a new adapter built from the chosen
                        // ad's images.
                        AffiliateImageAdapter adapter = new AffiliateImageAdapter(getActivity(), affiliateAd.getAffiliateImageLink(), adsPager);
                        adsPager.setAdapter(adapter);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // isAdded stops retries once the fragment is detached. The counter is read before
                // it grows: if MAX_RETRIES were 3, failures that see 0, 1 and 2 retry, and the
                // fourth failure stops.
                if (isAdded() && adRetries++ < RequestManager.MAX_RETRIES) {
                    loadAffiliateAds(rootView);
                }
            }
        });


        RequestManager.getInstance(getContext()).addToRequestQueue(affiliateCast);

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View rootView = inflater.inflate(R.layout.fragment_cast, container, false);

        noDataLayout = rootView.findViewById(R.id.no_data_linear_layout);
        castLayout = rootView.findViewById(R.id.cast_layout);
        crewLayout = rootView.findViewById(R.id.crew_layout);

        castRecycler = rootView.findViewById(R.id.id_recycler_view_movie_cast);
        crewRecycler = rootView.findViewById(R.id.id_movie_crew_recycler_view);

        // Both arguments must be set, and equals is called on mediaType, so a null one throws.
        String id = getArguments().getString("movie_id");
        String mediaType = getArguments().getString("mediaType");

        // Only "movie" and "tvShow" queue a credits request; any other type sends nothing. For id
        // 550 the URL is baseUrl plus /movie/550/credits and the key.
        if (mediaType.equals("movie")) {
            String url = ApiConstants.baseUrl + "/movie/" + id + "/credits?api_key=YOUR_TMDB_API_KEY";
            StringRequest movieCast = new StringRequest(Request.Method.GET, url,
                    new MovieCastResponseListener(this), new MovieDetailErrorListener(this));
            RequestManager.getInstance(getContext()).addToRequestQueue(movieCast);
        } else if (mediaType.equals("tvShow")) {
            // This uses the same credits path under /tv/, but CastCrewListener and
            // MovieCastErrorListener handle the answer.
            String castUrl = ApiConstants.baseUrl + "/tv/" + id + "/credits?api_key=YOUR_TMDB_API_KEY";

            StringRequest showCast = new StringRequest(Request.Method.GET, castUrl, new CastCrewListener(this),
                    new MovieCastErrorListener(this));
            RequestManager.getInstance(getContext()).addToRequestQueue(showCast);
        }

        // Runs alongside the credits request; neither waits for the other.
        loadAffiliateAds(rootView);

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slide reposts itself through the pager, so it is stopped with the view.
        handler.removeCallbacks(slideRunnable);
    }
}
