/*
 * Shows a TV show's details next to a rotating affiliate ad. onCreateView hides the detail panel
 * behind a shimmer, then starts two independent Volley requests. loadTvShowDetails fills text,
 * genres and seasons and swaps the shimmer for the panel, while loadAffiliateAds picks one random
 * ad and feeds its images to a ViewPager2. The pager is advanced through the shared handler and
 * autoSlideRunnable, rescheduled by TvShowAutoScrollListener and cancelled in onDestroyView; each
 * request retries itself on error through its own counter.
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;
import com.ralvoto.privetia.model.affiliateAds.ModelAffiliateAds;
import com.ralvoto.privetia.model.detailTvShow.ModelDetailTvShow;
import com.ralvoto.privetia.model.detailTvShow.TvShowSeason;
import com.ralvoto.privetia.model.movieDetail.Genre;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.adapter.AffiliateImageAdapter;
import app.adapter.GenreListAdapter;
import app.adapter.TvSeasonAdapter;
import app.cache.RequestManager;
import app.config.ApiConstants;
import app.ads.AdHelper;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

public class TvShowDetailFragment extends Fragment {

    public TextView titleView, seasonNumberView, episodeNumberView, overviewView, voteView, statusView, languageView;
    public String showName;
    public RatingBar ratingBar;
    public RecyclerView genreRecycler, seasonRecycler;
    public GenreListAdapter genreAdapter;
    public TvSeasonAdapter seasonAdapter;
    public ArrayList<Genre> genres;
    public ArrayList<TvShowSeason> seasons;
    public LinearLayout detailLayout;
    public ShimmerFrameLayout shimmerLayout;
    public CardView noGenreCard;
    public ViewPager2 adPager;
    /**
     * Bound to the looper of the thread that constructs the fragment; the page listener and
     * onDestroyView use this same instance, so removals match posts.
     */
    public Handler handler;
    public Runnable autoSlideRunnable;
    public TvShowAutoScrollListener autoScrollListener;
    /**
     * Counts detail retries and is only ever incremented, so every detail request this instance
     * makes shares one retry budget.
     */
    public int detailRetries;
    public int adRetries;
    public TvShowDetailFragment() {
        genres = new ArrayList<>();
        seasons = new ArrayList<>();
        handler = new Handler();
        // The lambda reads adPager when it runs, so it acts on the pager that the latest
        // loadAffiliateAds call found.
        autoSlideRunnable = () -> AdHelper.autoScroll(adPager,1);
    }

    /**
     * Wires the ad pager's page listener, then queues the ad request. The response binds one ad to
     * rootView's ad widgets, so rootView must be the view that contains them.
     */
    public final void loadAffiliateAds(View rootView) {
        adPager = rootView.findViewById(R.id.viewPagerAdsImageSlider2);
        // Each page change schedules the next auto slide through TvShowAutoScrollListener, which
        // replaces the one a previous call registered.
        adPager.unregisterOnPageChangeCallback(autoScrollListener);
        autoScrollListener = new TvShowAutoScrollListener(this);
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
            // pickRandomItem receives the size along with the list; the chosen ad drives every
            // widget and the click target below.
            AffiliateAd ad = AdHelper.pickRandomItem(adCount, adList);
            AdHelper.bindAdTexts(ad, shortDesc, price, estoreName);
            RatingBar ratingBar = rootView.findViewById(R.id.ratingBar2);
            String rating = AdHelper.bindRating(ratingBar, 5, ad);
            // A null rating counts as 0, otherwise the string is parsed. A value of 0 hides the
            // sale row below, and any other value leaves the row as the layout set it.
            int realRating = rating != null ? Integer.parseInt(rating) : 0;
            LinearLayout linearLayout = rootView.findViewById(R.id.saleParentLL2);
            TextView sale = rootView.findViewById(R.id.saleInPercent2);
            if (realRating == 0) {
                linearLayout.setVisibility(View.GONE);
            }
            sale.setText(ad.getSalePercent() + "%");
            // The click listener reaches this fragment through an AffiliateAdHost wrapper and
            // starts the ad's intent from it.
            parent.setOnClickListener(new AffiliateAdClickListener(new AffiliateAdHost(this), ad));
            AffiliateImageAdapter adapter = new AffiliateImageAdapter(getActivity(), ad.getAffiliateImageLink(),adPager);
            adPager.setAdapter(adapter);
        }, error -> {
            // On failure the same request is queued again, a few times at most while attached.
            error.printStackTrace();
            // retry on failure
            if (isAdded() && adRetries++ < RequestManager.MAX_RETRIES) {
                // Reached only while the counter, read before its increment, is below MAX_RETRIES.
                // With a limit of 2, the failures counted 0 and 1 land here and the third failure
                // does not.
                loadAffiliateAds(rootView);
            }
        });
        RequestManager.getInstance(getContext()).addToRequestQueue(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_tv_show, container, false);
        noGenreCard = view.findViewById(R.id.id_no_genre);
        detailLayout = view.findViewById(R.id.movie_detail_design_LL);
        // The detail panel stays hidden and the shimmer runs until the detail response swaps them.
        detailLayout.setVisibility(View.GONE);
        shimmerLayout = view.findViewById(R.id.shimmerFrameLayoutMovieDetail);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        titleView = view.findViewById(R.id.id_movie_title_movie_details);
        languageView = view.findViewById(R.id.original_lang);
        view.findViewById(R.id.space_line).setVisibility(View.GONE);
        view.findViewById(R.id.space).setVisibility(View.VISIBLE);
        episodeNumberView = view.findViewById(R.id.episodeNumber);
        seasonNumberView = view.findViewById(R.id.seasonNumber);
        overviewView = view.findViewById(R.id.id_movie_overview_movie_details);
        voteView = view.findViewById(R.id.id_movie_vote_movie_details);
        statusView = view.findViewById(R.id.id_movie_status);
        ratingBar = view.findViewById(R.id.ratingBar);
        // Ten stars, so the bar matches the ten-point vote average that is set on it later.
        ratingBar.setNumStars(10);
        genreRecycler = view.findViewById(R.id.id_recycler_view_movie_genre_movie_detail);
        seasonRecycler = view.findViewById(R.id.seasonRecyclerView);
        // The fragment must be created with arguments holding a "movie_id" string; here that key
        // carries the TV show id.
        Bundle bundle = getArguments();
        String tvShowId = bundle.getString("movie_id");
        Log.d("yyuf", "onCreateView: " + tvShowId);
        loadTvShowDetails(tvShowId);
        loadAffiliateAds(view);
        return view;
    }

    /**
     * Builds the show URL from ApiConstants.baseUrl and the id, then queues a GET whose response
     * fills every detail widget and reveals the panel.
     */
    public final void loadTvShowDetails(String tvShowId) {
        String url = ApiConstants.baseUrl + "/tv/" + tvShowId + "?api_key=YOUR_API_KEY";
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            ModelDetailTvShow model = new Gson().fromJson(response.toString(), ModelDetailTvShow.class);
            // Clearing the shared list before addAll keeps a second response from doubling the
            // entries.
            genres.clear();
            genres.addAll(model.getTvShowGenres());
            genreAdapter = new GenreListAdapter(genres);
            genreRecycler.setAdapter(genreAdapter);
            // An empty genre list swaps the recycler for the no-genre card; a non-empty one leaves
            // the layout defaults.
            if (genres.size() == 0) {
                genreRecycler.setVisibility(View.GONE);
                noGenreCard.setVisibility(View.VISIBLE);
            }
            seasons.clear();
            seasons.addAll(model.getTvShowSeasons());
            seasonAdapter = new TvSeasonAdapter(getContext(), seasons, tvShowId);
            seasonRecycler.setAdapter(seasonAdapter);
            if (seasons.isEmpty()) {
                seasonRecycler.setVisibility(View.GONE);
            }
            showName = model.getName();
            titleView.setText(showName);
            seasonNumberView.setText(model.getNumberOfSeasons());
            episodeNumberView.setText(model.getNumberOfEpisodes());
            // Renders the average between "vote(" and "/10)"; ratingBar gets the same number on
            // its ten stars.
            voteView.setText(new StringBuilder("vote(").append(model.getVoteAverage())
                    .append("/10)").toString());
            ratingBar.setRating(model.getVoteAverage());
            overviewView.setText(model.getOverview());
            languageView.setText(model.getOriginalLanguage());
            Log.d("yyuf", "onCreateView: " + model.getOverview());
            statusView.setText(model.getStatus());
            // The panel becomes visible and the shimmer hidden only here, so a request that never
            // succeeds leaves the shimmer in place.
            detailLayout.setVisibility(View.VISIBLE);
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.startShimmer();
        }, error -> {
            // On failure the details request is queued again with the same id, a few times at
            // most while attached.
            error.printStackTrace();
            Log.d("dry3", "onErrorResponse: ");
            // retry on failure
            if (isAdded() && detailRetries++ < RequestManager.MAX_RETRIES) {
                // Retries reuse the same tvShowId and share detailRetries, so the cap applies to
                // this instance's total rather than to each call.
                loadTvShowDetails(tvShowId);
            }
        });
        RequestManager.getInstance(getContext()).addToRequestQueue(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slide reposts itself through the pager, so it is stopped with the view.
        handler.removeCallbacks(autoSlideRunnable);
    }

    // Gives the ad click listener access to this fragment.
    class AffiliateAdHost {
        /**
         * Read by AffiliateAdClickListener to call startActivity.
         */
        TvShowDetailFragment fragment;

        public AffiliateAdHost(TvShowDetailFragment fragment) {
            this.fragment = fragment;
        }

    }
}
