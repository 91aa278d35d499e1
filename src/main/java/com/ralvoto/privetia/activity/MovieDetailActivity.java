/*
 * Shows one movie or TV show, described by intent extras. onCreate hides the toolbar controls and
 * inflates a custom player UI into the YouTube view. It also registers an app-bar offset listener
 * and builds six tabs: an About tab chosen by mediaType, then Cast, Comments, Reviews, Recommended
 * and Similar. Each tab receives one shared bundle holding movie_id and mediaType. onPostResume
 * runs on each resume and, for "movie" or "tvShow", queues a trailer request. It also tints the
 * favourite button by watch-list state and attaches the matching click listener. mediaType must be
 * present, because both methods call equals on it.
 */
package com.ralvoto.privetia.activity;

import androidx.core.graphics.drawable.DrawableCompat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.cache.RequestManager;
import app.config.ApiConstants;
import app.privetia.listeners.MovieDetailCloseListener;
import app.privetia.listeners.MovieDetailErrorListener;
import app.privetia.listeners.MovieDetailOffsetListener;
import app.privetia.listeners.MovieDetailTrailerListener;
import app.privetia.listeners.MovieTrailerErrorListener;
import app.privetia.listeners.MovieTrailerListener;
import app.privetia.listeners.MovieWatchListClickListener;
import app.privetia.listeners.TvWatchListClickListener;
import app.ui.movies.CastFragment;
import app.ui.movies.CommentsFragment;
import app.ui.movies.MovieDetailFragment;
import app.ui.movies.RecommendedFragment;
import app.ui.movies.ReviewsFragment;
import app.ui.movies.SimilarFragment;
import app.ui.movies.TvShowDetailFragment;
import app.player.MovieDetailPlayerController;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import c.f.d.q.e_2;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;
import com.ralvoto.privetia.model.movieTrailer.MovieTrailer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.List;

public class MovieDetailActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate, so it refers to the activity itself.
     */
    public Activity activity;
    public FirebaseUser currentUser;
    public FirebaseAuth auth;
    public e_2 userSession;


    /**
     * Static, so its contents are shared by every instance and outlive any single activity.
     */
    public static final ArrayList<String> tempList = new ArrayList<>();
    public final ArrayList<MovieTrailer> trailers = new ArrayList<>();
    public ImageView expandedImage;
    public ImageButton backButton;
    public ImageButton favouriteButton;
    public ImageButton shareButton;
    public ImageButton playButton;

    public TextView toolbarTitle;

    public YouTubePlayerView youtubePlayer;

    public View customPlayerUi;
    public MovieDetailPlayerController sharedSettings;


    public String posterPath;
    public String backdropPath;
    public String originalTitle;
    public String voteAverage;
    public String mediaType;

    public String movieTitle;
    /**
     * From the "movie_id" extra; used in the tab bundle, the trailer URL and the watch-list lookup
     * for both movies and TV shows.
     */
    public String movieId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_movie_detail);
        activity = this;
        Intent intent = getIntent();
        posterPath = intent.getStringExtra("poster_path");
        backdropPath = intent.getStringExtra("backdrop_path");
        originalTitle = intent.getStringExtra("original_title");
        voteAverage = intent.getStringExtra("vote_average");
        movieId = intent.getStringExtra("movie_id");
        movieTitle = intent.getStringExtra("movie_title");
        // Compared with "movie" and "tvShow" below; a missing extra makes those equals calls
        // throw.
        mediaType = intent.getStringExtra("mediaType");

        auth = FirebaseAuth.getInstance();
        // May be null when no one is signed in; nothing in onCreate or onPostResume reads it.
        currentUser = auth.f;


        b.y.b_2.a(this, R.color.transparent);

        playButton = findViewById(R.id.movie_detail_toolbar_play_btn);
        // The toolbar controls and expandedImage all start GONE; neither onCreate nor onPostResume
        // makes them visible again.
        playButton.setVisibility(View.GONE);

        favouriteButton = findViewById(R.id.movie_detail_toolbar_favourite_btn);
        favouriteButton.setVisibility(View.GONE);

        shareButton = findViewById(R.id.movie_detail_toolbar_share_btn);
        shareButton.setVisibility(View.GONE);

        backButton = findViewById(R.id.movie_detail_toolbar_back_btn);
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new MovieDetailCloseListener(this));

        toolbarTitle = findViewById(R.id.id_movie_title_detail_toolbar);
        toolbarTitle.setVisibility(View.GONE);

        expandedImage = findViewById(R.id.expandedImage);
        expandedImage.setVisibility(View.GONE);

        youtubePlayer = findViewById(R.id.youtube_player_view);

        // The returned custom view is kept in customPlayerUi so other code can reach its controls.
        customPlayerUi = youtubePlayer.inflateCustomPlayerUi(R.layout.custom_player_ui);


        final AppBarLayout appBarLayout = findViewById(R.id.movie_detail_app_bar);
        // addAppBarOffsetListener below does the same registration from a static context.
        appBarLayout.addOnOffsetChangedListener(new MovieDetailOffsetListener(this));

        ViewPager viewPager = findViewById(R.id.view_pager_account_summary);
        MovieDetailTabAdapter accountSummaryTabAdapter = new MovieDetailTabAdapter(getSupportFragmentManager());

        // The same Bundle instance is set as arguments on every fragment below.
        Bundle bundle = new Bundle();
        bundle.putString("movie_id", movieId);
        bundle.putString("mediaType", mediaType);

        MovieDetailFragment movieDetailFragment = new MovieDetailFragment();

        movieDetailFragment.setArguments(bundle);

        // Both detail fragments are built, but only the one picked by mediaType is added to the
        // adapter.
        TvShowDetailFragment tvShowDetailFragment = new TvShowDetailFragment();

        tvShowDetailFragment.setArguments(bundle);

        CastFragment castFragment = new CastFragment();
        castFragment.setArguments(bundle);

        CommentsFragment commentsFragment = new CommentsFragment();
        commentsFragment.setArguments(bundle);

        ReviewsFragment reviewsFragment = new ReviewsFragment();
        reviewsFragment.setArguments(bundle);

        RecommendedFragment recommendedFragment = new RecommendedFragment();
        recommendedFragment.setArguments(bundle);

        SimilarFragment similarFragment = new SimilarFragment();
        similarFragment.setArguments(bundle);
        // Only an exact "movie" gets the movie detail tab; any other value, including "tvShow",
        // gets the TV detail tab.
        if (mediaType.equals("movie")) {
            accountSummaryTabAdapter.fragments.add(movieDetailFragment);
            accountSummaryTabAdapter.titles.add("About");

        } else {
            accountSummaryTabAdapter.fragments.add(tvShowDetailFragment);
            accountSummaryTabAdapter.titles.add("About");

        }
        // The remaining five tabs are the same for both media types, so every screen has six
        // pages.
        accountSummaryTabAdapter.fragments.add(castFragment);
        accountSummaryTabAdapter.titles.add("Cast");
        accountSummaryTabAdapter.fragments.add(commentsFragment);
        accountSummaryTabAdapter.titles.add("Comments");
        accountSummaryTabAdapter.fragments.add(reviewsFragment);
        accountSummaryTabAdapter.titles.add("Reviews");
        accountSummaryTabAdapter.fragments.add(recommendedFragment);
        accountSummaryTabAdapter.titles.add("Recommended");
        accountSummaryTabAdapter.fragments.add(similarFragment);
        accountSummaryTabAdapter.titles.add("Similar");
        viewPager.setAdapter(accountSummaryTabAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout_account_summary);
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * Runs after each resume, so the trailer request and the favourite tint are refreshed whenever
     * the screen returns. This picks up watch-list changes made elsewhere.
     */
    @Override
    public void onPostResume() {

        super.onPostResume();
        if (mediaType.equals("movie")) {
            // For example, a movieId of "550" requests baseUrl + "/movie/550/videos" with the key
            // parameter appended.
            String trailerUrl = ApiConstants.baseUrl + "/movie/" + movieId + "/videos?api_key=YOUR_API_KEY";

            StringRequest trailerStringRequest = new StringRequest(
                    Request.Method.GET,
                    trailerUrl,
                    new MovieTrailerListener(this),
                    new MovieDetailErrorListener(this)
            );

            RequestManager.getInstance(getApplicationContext()).addToRequestQueue(trailerStringRequest);


            String itemId = movieId;
            String itemTitle = movieTitle;

            final boolean bookmark;
            Drawable favouriteDrawable;


            // Both branches wrap the button's current drawable; the watch-list result only sets
            // bookmark.
            if (AddWatchListMovieDb.isMovieWatchListed(itemId)) {
                favouriteDrawable = DrawableCompat.wrap(favouriteButton.getDrawable());
                bookmark = true;

            } else {
                favouriteDrawable = DrawableCompat.wrap(favouriteButton.getDrawable());
                bookmark = false;
            }

            // A watch-listed item is tinted overlay_dark_20; any other item is tinted white.
            int favouriteColor = ContextCompat.getColor(this,
                    (bookmark ? R.color.overlay_dark_20 : android.R.color.white));
            DrawableCompat.setTint(favouriteDrawable, favouriteColor);
            favouriteButton.setImageDrawable(favouriteDrawable);
            // The listener gets the id and title so it can add or remove this movie without
            // reading the extras again.
            favouriteButton.setOnClickListener(new MovieWatchListClickListener(this, itemId, itemTitle));


        } else if (mediaType.equals("tvShow")) {
            // TV shows use the "/tv/" path and the TV trailer listeners. A mediaType that is
            // neither value skips both the request and the button setup.
            String trailerUrl = ApiConstants.baseUrl + "/tv/" + movieId + "/videos?api_key=YOUR_API_KEY";

            StringRequest trailerStringRequest = new StringRequest(
                    Request.Method.GET,
                    trailerUrl,
                    new MovieDetailTrailerListener(this),
                    new MovieTrailerErrorListener(this));
            RequestManager.getInstance(getApplicationContext()).addToRequestQueue(trailerStringRequest);

            String itemId = movieId;
            String itemTitle = movieTitle;

            final boolean bookmark;
            Drawable favouriteDrawable;

            // Looked up in the TV show watch-list store rather than the movie one, with the same
            // tinting as the movie branch.
            if (AddWatchListTvShowDB.isTvShowWatchListed(itemId)) {
                favouriteDrawable = DrawableCompat.wrap(favouriteButton.getDrawable());
                bookmark = true;

            } else {
                favouriteDrawable = DrawableCompat.wrap(favouriteButton.getDrawable());
                bookmark = false;
            }

            int favouriteColor = ContextCompat.getColor(this,
                    (bookmark ? R.color.overlay_dark_20 : android.R.color.white));
            DrawableCompat.setTint(favouriteDrawable, favouriteColor);


            favouriteButton.setImageDrawable(favouriteDrawable);
            // The TV click listener gets the same id and title pair as the movie branch.
            favouriteButton.setOnClickListener(new TvWatchListClickListener(this, itemId, itemTitle));


        }
    }

    /**
     * Pages come from fragments and labels from titles at the same index, so the two lists must
     * stay the same length.
     */
    public class MovieDetailTabAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public MovieDetailTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int index) {
            return fragments.get(index);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            return titles.get(pos);
        }
    }

    /**
     * Each call adds one more offset listener on top of the one onCreate registers.
     */
    public static void addAppBarOffsetListener(MovieDetailActivity movieDetailActivity) {
        final AppBarLayout appBarLayout = movieDetailActivity.findViewById(R.id.movie_detail_app_bar);
        appBarLayout.addOnOffsetChangedListener(new MovieDetailOffsetListener(movieDetailActivity));
    }
}
