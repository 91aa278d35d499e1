/*
 * Shows one movie's details and an affiliate ad slider. onCreateView reads movie_id from the
 * arguments, finds the views, and shows a shimmer in place of the detail layout. It then starts
 * two independent Volley requests through RequestManager: the movie detail by id, and a JSON list
 * of ads. The detail response is parsed with Gson into the shared genre, language and country
 * lists and written to the views before the shimmer is swapped out. The ad response picks one ad
 * and gives its images to the pager. Each request has its own retry counter, and handler callbacks
 * for slideRunnable are removed when the view is destroyed.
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
import com.ralvoto.privetia.model.movieDetail.Genre;
import com.ralvoto.privetia.model.movieDetail.ModelMovieDetail;
import com.ralvoto.privetia.model.movieDetail.MovieProductionCountry;
import com.ralvoto.privetia.model.movieDetail.MovieSpokenLanguage;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.adapter.AffiliateImageAdapter;
import app.adapter.GenreListAdapter;
import app.adapter.SpokenLanguageListAdapter;
import app.cache.RequestManager;
import app.config.ApiConstants;

import app.ads.AdHelper;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

public class MovieDetailFragment extends Fragment {

    public String title;
    public String tagline;
    public TextView yearText;
    public TextView countryText;
    public TextView lengthText;
    public TextView overviewText;
    public TextView voteText;
    public TextView adultText;
    public TextView statusText;
    public View spaceView;
    public View spaceLineView;
    public TextView titleText;
    public TextView taglineText;
    public RatingBar ratingBar;
    public RecyclerView genreRecycler;
    public RecyclerView languageRecycler;
    public GenreListAdapter genreAdapter;
    public SpokenLanguageListAdapter spokenLanguageAdapter;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout detailLayout;
    public CardView noGenreCard;
    public CardView noLanguageCard;
    public ViewPager2 adsPager;
    /**
     * Kept in a field so loadAffiliateAds can unregister the previous callback before it registers
     * a new one on a retry.
     */
    public AutoSlideCallback slideCallback;
    /**
     * Incremented on each detail failure while attached; retrying stops once it reaches
     * RequestManager.MAX_RETRIES. adRetries plays the same role for the ad request.
     */
    public int detailRetries;
    public int adRetries;
    /**
     * Reused across responses: each detail response clears and refills these lists. The adapters
     * and the parsed model are then given these same list instances.
     */
    public ArrayList<Genre> genres = new ArrayList<>();
    public ArrayList<MovieSpokenLanguage> spokenLanguages = new ArrayList<>();
    public ArrayList<MovieProductionCountry> productionCountries = new ArrayList<>();
    public Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_about, container, false);

        // getArguments() must be non-null here, or this line throws NullPointerException.
        String movieId = getArguments().getString("movie_id");
        String mediaType = getArguments().getString("mediaType");

        // The detail layout stays hidden, and the shimmer runs, until the detail response has
        // filled the views.
        detailLayout = root.findViewById(R.id.movie_detail_design_LL);
        detailLayout.setVisibility(View.GONE);

        shimmerLayout = root.findViewById(R.id.shimmerFrameLayoutMovieDetail);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);

        taglineText = root.findViewById(R.id.id_movie_tag_line_movie_details);
        titleText = root.findViewById(R.id.id_movie_title_movie_details);

        spaceLineView = root.findViewById(R.id.space_line);
        spaceLineView.setVisibility(View.GONE);
        spaceView = root.findViewById(R.id.space);
        spaceView.setVisibility(View.VISIBLE);

        yearText = root.findViewById(R.id.id_movie_year_movie_details);
        countryText = root.findViewById(R.id.id_movie_country_movie_details);
        lengthText = root.findViewById(R.id.id_movie_length_movie_details);
        overviewText = root.findViewById(R.id.id_movie_overview_movie_details);
        voteText = root.findViewById(R.id.id_movie_vote_movie_details);
        adultText = root.findViewById(R.id.id_movie_detail_adult);
        statusText = root.findViewById(R.id.id_movie_status);
        ratingBar = root.findViewById(R.id.ratingBar);
        // Ten stars so the bar matches the 0–10 vote average that the response handler sets
        // directly as the rating.
        ratingBar.setNumStars(10);

        genreRecycler = root.findViewById(R.id.id_recycler_view_movie_genre_movie_detail);
        languageRecycler = root.findViewById(R.id.id_movie_detail_movie_language_recycler_view);

        noGenreCard = root.findViewById(R.id.id_no_genre);
        noLanguageCard = root.findViewById(R.id.id_no_language);

        // The two requests are queued independently, so their responses may arrive in either
        // order.
        loadMovieDetails(movieId);

        loadAffiliateAds(root);

        return root;

    }

    /**
     * Fetches the movie by id and fills the views. On any error it calls itself again with the
     * same id, a few times at most while the fragment is attached.
     */
    public final void loadMovieDetails(String movieId) {

        // The id is appended into the path as is. For example, id 550 gives baseUrl + "/movie/550"
        // followed by the query string.
        String url = ApiConstants.baseUrl + "/movie/" + movieId
                + "?api_key=YOUR_API_KEY";

        StringRequest request = new StringRequest(Request.Method.GET,
                url,
                new Listener() {
                    @Override
                    public void onResponse(Object obj) {
                        // A StringRequest delivers the body as a String. Volley delivers responses
                        // on the main thread, so the views are updated directly.
                        String response = (String) obj;

                        Gson gsonParser = new Gson();
                        ModelMovieDetail movieDetail = gsonParser.fromJson(response.toString(),
                                ModelMovieDetail.class);

                        // Getting Genre List
                        genres.clear();
                        // getGenres() must not return null, since addAll rejects null. An empty
                        // list instead leads to the no-genre card below.
                        genres.addAll(movieDetail.getGenres());
                        // Points the model at the fragment's own list, so the model and the
                        // adapter share one instance.
                        movieDetail.setGenres(genres);
                        genreAdapter = new GenreListAdapter(genres);
                        genreRecycler.setAdapter(genreAdapter);

                        // Only the empty case changes visibility. A non-empty list leaves the
                        // recycler as the layout set it.
                        if (genres.size() == 0) {

                            genreRecycler.setVisibility(View.GONE);
                            noGenreCard.setVisibility(View.VISIBLE);

                        }

                        // Getting Language List
                        spokenLanguages.clear();
                        spokenLanguages.addAll(movieDetail.getMovieSpokenLanguages());
                        movieDetail.setMovieSpokenLanguages(spokenLanguages);
                        spokenLanguageAdapter = new SpokenLanguageListAdapter(spokenLanguages);
                        languageRecycler.setAdapter(spokenLanguageAdapter);

                        if (spokenLanguages.size() == 0) {

                            languageRecycler.setVisibility(View.GONE);
                            noLanguageCard.setVisibility(View.VISIBLE);

                        }

                        // Getting Country List
                        productionCountries.clear();
                        productionCountries.addAll(movieDetail.getProductionCountries());
                        movieDetail.setProductionCountries(productionCountries);

                        title = movieDetail.getTitle();
                        tagline = movieDetail.getTagline();
                        titleText.setText(title);
                        taglineText.setText(tagline);
                        // For an average of 7.5 this builds "vote(7.5/10)".
                        voteText.setText(new StringBuilder("vote(").append(movieDetail.getVoteAverage()).append("/10)").toString());
                        ratingBar.setRating(movieDetail.getVoteAverage());
                        // Getting Year
                        String pattern = "yyyy-MM-dd";
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                pattern);
                        SimpleDateFormat yearDateFormat = new SimpleDateFormat(
                                "yyyy");

                        // year stays null if parsing fails, and setText(null) then leaves the year
                        // view empty.
                        String year = null;
                        try {
                            // Parses with yyyy-MM-dd and reformats as yyyy. For example,
                            // 2019-10-04 becomes 2019.
                            year = yearDateFormat.format(simpleDateFormat.parse(movieDetail
                                    .getReleaseDate()));
                        } catch (ParseException e) {

                            e.printStackTrace();
                        }

                        yearText.setText(year);

                        // Getting Country
                        if (!productionCountries.isEmpty()) {

                            String countries;
                            MovieProductionCountry country = MovieDetailFragment.this.productionCountries
                                    .get(0);
                            countries = country.getName();
                            countryText.setText(countries);

                        } else {

                            countryText.setText("Unknown");

                        }

                        // Getting runtime
                        if (movieDetail.getRuntime() != null) {
                            int runtime = movieDetail.getRuntime();

                            // Division and remainder split the minutes. For example, a runtime of
                            // 135 gives 2 and 15, shown as "2h 15min".
                            int hours = runtime / 60; //since both are ints, you get an int
                            int minutes = runtime % 60;
                            System.out.printf("%d:%02d", hours, minutes);
                            lengthText.setText(hours + "h " + minutes + "min");

                        }

                        // Getting overview
                        overviewText.setText(movieDetail.getOverview());

                        // Getting Adult status
                        adultText.setText(movieDetail.getAdult() ? "Yes" : "No");

                        // Getting Status
                        statusText.setText(movieDetail.getStatus());

                        // The details become visible only after every view above is filled,
                        // replacing the shimmer.
                        detailLayout.setVisibility(View.VISIBLE);
                        shimmerLayout.setVisibility(View.GONE);
                        shimmerLayout.startShimmer();

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.d("dry3", "onErrorResponse: ");
                // Sent again a few times at most, and only while the fragment is attached.
                if (isAdded() && detailRetries++ < RequestManager.MAX_RETRIES) {
                    // The post-increment compares the old count, and isAdded is checked first, so
                    // a detached fragment does not count a failure. A MAX_RETRIES of n allows n
                    // retries after the first failure, n + 1 requests in all, each a fresh request
                    // for the same id.
                    loadMovieDetails(movieId);
                }
            }
        });

        RequestManager.getInstance(getContext()).addToRequestQueue(request);
    }

    /**
     * Registers an AutoSlideCallback in place of the previous one and then requests the ad list. On
     * error the whole method runs again, a few times at most while the fragment is attached.
     */
    public final void loadAffiliateAds(View adsView) {
        // Looked up again on every call. adsPager is shared with AdResponseCallback and
        // slideRunnable.
        adsPager = adsView.findViewById(R.id.viewPagerAdsImageSlider2);
        adsPager.unregisterOnPageChangeCallback(slideCallback);
        slideCallback = new AutoSlideCallback
                (MovieDetailFragment.this);
        adsPager.registerOnPageChangeCallback(slideCallback);

        // The ad list comes from a fixed JSON URL and does not depend on the movie.
        StringRequest request = new StringRequest(Request.Method.GET,
                "https://raw.githubusercontent.com/sample-owner/sample-data/master/ads/affiliateAds.json",
                new AdResponseCallback(adsView), new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // adRetries is separate from detailRetries, so failures of one request do not use
                // up the other's retries.
                if (isAdded() && adRetries++ < RequestManager.MAX_RETRIES) {
                    loadAffiliateAds(adsView);
                }
            }
        });

        RequestManager.getInstance(getContext()).addToRequestQueue(request);
    }

    /**
     * Fills the ad card from the downloaded list. AdHelper.pickRandomItem gets the list and its size and returns the
     * ad to show.
     */
    class AdResponseCallback implements Listener {

        // Outer fragment, used by the ad click listener to open the ad link
        public final MovieDetailFragment fragment = MovieDetailFragment.this;
        /**
         * Root of the fragment view, searched for the ad card views on each response.
         */
        private final View adsView;

        AdResponseCallback(View adsView) {
            this.adsView = adsView;
        }

        @Override
        public void onResponse(Object object) {
            String jsonString = (String) object;
            Gson gsonParser = new Gson();
            // The parsed ModelAffiliateAds must hold a non-null list, because its size is read
            // next.
            ArrayList<AffiliateAd> adsList = gsonParser.fromJson(jsonString.toString(),
                    ModelAffiliateAds.class).getAffiliateAds();
            int numOfAds = adsList.size();

            TextView shortDescription = adsView.findViewById
                    (R.id.adsShortDescription2);
            TextView priceText = adsView.findViewById(R.id.product_price2);
            TextView eStore = adsView.findViewById(R.id.eStore2);
            LinearLayout parentLayout = adsView.findViewById(R.id.saleParentLL2);
            RelativeLayout adsParentLayout = adsView.findViewById(R.id.adsParentRL2);
            RatingBar ratingBar = adsView.findViewById(R.id.ratingBar2);
            TextView percentage = adsView.findViewById(R.id.saleInPercent2);

            AffiliateAd ad = AdHelper.pickRandomItem(numOfAds, adsList);
            AdHelper.bindAdTexts(ad, shortDescription, priceText, eStore);

            // bindRating gets the rating bar, the value 5 and the ad, and returns the rating as a
            // string or null. A null result counts as 0.
            String ratingStar = AdHelper.bindRating(ratingBar, 5, ad);
            // A non-null string must be an integer, or parseInt throws NumberFormatException. For
            // example, "4" gives 4.
            int star = ratingStar != null ? Integer.parseInt(ratingStar) : 0;

            // A zero rating hides the whole sale row; any other value leaves the row's visibility
            // unchanged.
            if (star == 0) {
                parentLayout.setVisibility(View.GONE);
            }

            // A sale percent of 30 is shown as "30%".
            percentage.setText(ad.getSalePercent() + "%");

            // The click listener gets this callback and reaches the fragment through its fragment
            // field.
            adsParentLayout.setOnClickListener(new MovieAdLinkClickListener
                    (this, ad));

            // The adapter gets the activity, the ad's image links and the pager it fills.
            AffiliateImageAdapter adapter = new AffiliateImageAdapter(getActivity(),
                    ad.getAffiliateImageLink(), adsPager);

            adsPager.setAdapter(adapter);

        }
    }

    public Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances the ads pager by one page. adsPager is read at run time, so the runnable
            // follows the latest pager found by loadAffiliateAds.
            AdHelper.autoScroll(adsPager
                    , 1);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slide reposts itself through the pager, so it is stopped with the view.
        handler.removeCallbacks(slideRunnable);
    }

}
