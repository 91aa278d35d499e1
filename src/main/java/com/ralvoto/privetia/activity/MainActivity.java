/*
 * Builds a home screen with a paged trending poster slider, five horizontal movie and TV rows,
 * four affiliate product panels and the drawer's sign-in state. loadTrendingContent reads
 * timeWindow and mediaType to pick one of four trending endpoints and queues a Volley request
 * through RequestManager. On success it swaps a new adapter into verticalSlider; on failure
 * refreshTrendingContent calls it again until its counter reaches the limit. The five rows are
 * filled by the list callbacks at the end, which copy each result into a field list and hide that
 * row's shimmer. onResume refetches the affiliate panels and posts auto-scroll runnables that
 * onPause removes, and onPostResume switches the drawer between its signed-in and signed-out rows.
 */
package com.ralvoto.privetia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.adapter.AffiliateImageAdapter;
import app.adapter.TvShowPosterAdapter;
import app.cache.RequestManager;
import app.config.ApiConstants;
import app.config.DismissDialogListener;
import app.config.NavigateToMainListener;
import app.config.PreferenceHelper;
import app.feedback.AppAdapter;
import app.feedback.DialogShowListener;
import app.feedback.FeedbackDialog;
import app.feedback.FinishClickListener;
import app.feedback.IdRes;
import app.feedback.LayoutRes;
import app.feedback.RatingClickListener;
import app.feedback.ShareClickListener;
import app.ads.AdHelper;
import app.presenter.MovieListPresenter;
import app.search.callback.SearchResultsListener;
import updater.check.VersionChecker;
import app.upcoming.MovieListAdapter;
import app.upcoming.TvShowListAdapter;
import app.privetia.listeners.AffiliateAdClickListener;
import app.privetia.listeners.GenrePagerPageListener;
import app.privetia.listeners.MainAffiliateAdClickListener;
import app.privetia.listeners.MainAffiliateAdOpenListener;
import app.privetia.listeners.MainAffiliateAdTapListener;
import app.privetia.listeners.MainDrawerOpenClickListener;
import app.privetia.listeners.MainMediaTypeToggleListener;
import app.privetia.listeners.MainPagerTransformer;
import app.privetia.listeners.MainRetryClickListener;
import app.privetia.listeners.OpenLoginListener;
import app.privetia.listeners.OpenMoreActivityListener;
import app.privetia.listeners.OpenMoreFifthTabListener;
import app.privetia.listeners.OpenMoreFirstTabListener;
import app.privetia.listeners.OpenMoreFourthTabListener;
import app.privetia.listeners.OpenMoreSecondTabListener;
import app.privetia.listeners.OpenMoreThirdTabListener;
import app.privetia.listeners.OpenWatchListListener;
import app.privetia.listeners.PosterBannerPageListener;
import app.privetia.listeners.TopRatedPagerPageListener;
import app.privetia.listeners.TrendingPagerPageListener;
import app.privetia.listeners.TrendingPeriodToggleListener;
import app.privetia.listeners.UpcomingPagerPageListener;
import app.privetia.listeners.UpdateCheckListener;

import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.db.AddWatchListPersonDB;
import com.ralvoto.privetia.db.AddWatchListTvSeasonDB;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;
import com.ralvoto.privetia.model.affiliateAds.AffiliateAd;
import com.ralvoto.privetia.model.affiliateAds.ModelAffiliateAds;
import com.ralvoto.privetia.model.movieResponse.MovieModel;
import com.ralvoto.privetia.model.movieResponse.MovieResults;
import com.ralvoto.privetia.model.tvShowResponse.TVShowModel;
import com.ralvoto.privetia.model.tvShowResponse.TVShowResults;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.nightonke.jellytogglebutton.JellyToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements SearchResultsListener {

    /**
     * Both handlers are built during field initialisation with the no-argument constructor, so
     * they post to the looper of the thread that constructs the activity, which is the main
     * thread. mainHandler carries the slider auto-scroll and delayHandler carries the first ad
     * pager's.
     */
    public Handler mainHandler = new Handler();
    public Handler delayHandler = new Handler();
    public ViewPager2 verticalSlider;
    public DrawerLayout drawerLayout;
    public LinearLayout categoryButton;
    public Button upcomingMoreButton;
    public Button topRatedMovieMoreButton;
    public Button topRatedTvMoreButton;
    public Button popularMovieMoreButton;
    public Button popularTvMoreButton;
    public ShimmerFrameLayout shimmerUpcomingMovie;
    public ShimmerFrameLayout shimmerPopularMovie;
    public ShimmerFrameLayout shimmerPopularTvShow;
    public ShimmerFrameLayout shimmerTopRatedMovie;
    public ShimmerFrameLayout shimmerTopRatedTvShow;
    public RecyclerView upcomingMovieList;
    public RecyclerView popularMovieList;
    public RecyclerView popularTvList;
    public RecyclerView topRatedMovieList;
    public RecyclerView topRatedTvList;
    public MovieListAdapter movieAdapter;
    public TvShowListAdapter tvAdapter;
    public LinearLayout signInLayout;
    public LinearLayout signOutLayout;
    public FirebaseAuth firebaseAuth;
    public FirebaseUser firebaseUser;
    public LinearLayout watchListLayout;
    public PreferenceHelper prefsHelper;
    public ImageButton menuButton;
    public SwipeRefreshLayout swipeRefresh;
    public String userId = "";
    public String userDisplayName = "";
    public CircleImageView profileImage;
    public TextView nameText;
    /**
     * Set from the movie trending response by parsing its page-count string. The TV branches write
     * totalTvPages instead, so each field holds the count from the last response of its own kind.
     */
    public int totalMoviePages;
    /**
     * Each movie trending response replaces this list rather than clearing it: the field then
     * points at the list Gson built, and the slider's new adapter is given that same list.
     */
    public ArrayList<MovieResults> sliderMovies = new ArrayList<>();
    /**
     * Each of these five lists is cleared and refilled by one list callback below and then handed
     * to a fresh adapter, so the adapter and the field share one list object.
     */
    public ArrayList<MovieResults> upcomingMovies = new ArrayList<>();
    public ArrayList<MovieResults> topRatedMovies = new ArrayList<>();
    public ArrayList<TVShowResults> topRatedTvShows = new ArrayList<>();
    public ArrayList<MovieResults> popularMovies = new ArrayList<>();
    public ArrayList<TVShowResults> popularTvShows = new ArrayList<>();

    /**
     * Key read from the "HouseAds" preferences in onCreate; the "session" key in
     * PreferenceHelper's preferences is a separate counter.
     */
    public String sessionKey = "sessionSP";
    /**
     * These five fields receive the totalPages argument of the matching list callback, not a
     * current page number; for example onMoviesLoaded(results, 12) stores 12 in upcomingPageIndex.
     */
    public int upcomingPageIndex;
    public int topRatedMoviePageIndex;
    public int popularMoviePageIndex;
    public int topRatedTvPageIndex;
    public int popularTvPageIndex;
    public LinearLayout adsLayout;
    /**
     * Exact strings compared by loadTrendingContent: timeWindow must be "Weekly" or "Daily" and
     * mediaType "Movie" or "TV", and any other value matches no branch and sends no request. The
     * defaults equal the left labels of the two toggles set up in onCreate.
     */
    public String timeWindow = "Weekly";
    public String mediaType = "Movie";
    public ArrayList<TVShowResults> sliderTvShows = new ArrayList<>();
    /**
     * Boxed, so it stays null until the first TV trending response arrives.
     */
    public Integer totalTvPages;
    public int sliderPage;
    public ViewPager2 adsPager2;
    public ViewPager2 adsPager3;
    public ViewPager2 adsPager4;
    public ViewPager2 adsPager5;
    /**
     * The listener objects are kept so the next loadAffiliateAds call can unregister exactly the
     * instance it registered before.
     */
    public PosterBannerPageListener adsPager2Listener;
    public TrendingPagerPageListener adsPager3Listener;
    public UpcomingPagerPageListener adsPager4Listener;
    public TopRatedPagerPageListener adsPager5Listener;
    /**
     * Raised by the static refresh methods on each attempted reload. No code in this class sets
     * them back, so the limit counts over the life of the activity, not per request or per
     * pull-to-refresh.
     */
    public int trendingRetries;
    public int adRetries;

    /**
     * Created in onCreate and used by onBackPressed, which reads its app list and flags to build
     * the exit dialog.
     */
    public FeedbackDialog houseAdsManager;

    /**
     * Static entry points so the anonymous error listeners in this class can start a reload: a few
     * at most, and only while the screen is open.
     */
    public static void refreshTrendingContent(MainActivity mainActivity) {
        // The isFinishing check runs first, so a finishing activity neither reloads nor raises the
        // counter. The counter is compared before it is raised: with a limit of 3, the values 0, 1
        // and 2 pass, and the fourth failure ends the chain.
        if (!mainActivity.isFinishing() && mainActivity.trendingRetries++ < RequestManager.MAX_RETRIES) {
            mainActivity.loadTrendingContent();
        }
    }

    /**
     * Same guard as above but with its own counter, so trending failures and ad failures are
     * limited separately.
     */
    public static void refreshAffiliateAds(MainActivity mainActivity) {
        if (!mainActivity.isFinishing() && mainActivity.adRetries++ < RequestManager.MAX_RETRIES) {
            mainActivity.loadAffiliateAds();
        }
    }

    /**
     * The start and finish hooks do nothing; only a failure gives visible feedback.
     */
    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onLoadFailed(Throwable throwable) {
        // Shown when a load fails. Because setCancelable(false) blocks the back key and outside
        // touches, the dialog closes only through the listeners set on its two views.
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(com.ralvoto.privetia.R.layout.no_internet_dialogue);

        // A transparent window background leaves only the drawing of the dialog layout itself
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        // Size comes from the display metrics: on a 1080 by 2340 pixel screen the dialog gets 540
        // by 1170.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidthPx = displayMetrics.widthPixels;
        int screenHeightPx = displayMetrics.heightPixels;

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // copyFrom keeps the window's other attributes, so only the width and height change when
        // they are set back.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = (int) (screenWidthPx * .5f);
        params.height = (int) (screenHeightPx * .5f);

        dialog.getWindow().setAttributes(params);

        View continueButton = dialog.findViewById(com.ralvoto.privetia.R.id.dialog_continue);
        continueButton.setOnClickListener(new NavigateToMainListener(MainActivity.this));

        View crossDialogImage = dialog.findViewById(com.ralvoto.privetia.R.id.dialog_cross);
        crossDialogImage.setOnClickListener(new DismissDialogListener(dialog));

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super here. Instead it builds the house-ads list dialog, whose Share,
        // Rate and Exit buttons hand off to their listeners.
        FeedbackDialog feedbackDialog = houseAdsManager;
        // shuffleApps is set to true in onCreate, so the apps list is reordered in place on every
        // back press, and the adapter below shows that new order.
        if (feedbackDialog.shuffleApps) {
            Collections.shuffle(feedbackDialog.apps);
        }
        // The list view is inflated fresh on each press, and the new layout manager, RecyclerView
        // and adapter are written back into the FeedbackDialog's fields, replacing those of any
        // earlier dialog.
        View dialogView = LayoutInflater.from(feedbackDialog.context).inflate(LayoutRes.ads_list, null);
        feedbackDialog.layoutManager = new LinearLayoutManager(feedbackDialog.context);
        feedbackDialog.recyclerView = (RecyclerView) dialogView.findViewById(IdRes.rv);
        feedbackDialog.recyclerView.setLayoutManager(feedbackDialog.layoutManager);
        AppAdapter appAdapter = new AppAdapter(feedbackDialog.apps, feedbackDialog.context);
        feedbackDialog.adapter = appAdapter;
        feedbackDialog.recyclerView.setAdapter(appAdapter);
        LinearLayout headerLayout = (LinearLayout) dialogView.findViewById(IdRes.layoutAboveList);
        // An empty app list gets the "THANK YOU" title; any app in the list gives "RECOMMENDED
        // APPS".
        String title = feedbackDialog.apps.size() == 0 ? "THANK YOU" : "RECOMMENDED APPS";
        // Each button listener receives the FeedbackDialog, not the AlertDialog built here.
        AlertDialog dialog = new AlertDialog.Builder(feedbackDialog.context).setTitle(title).setView(dialogView)
                .setPositiveButton("Share", new ShareClickListener(feedbackDialog))
                .setNeutralButton("Rate", new RatingClickListener(feedbackDialog))
                .setNegativeButton("Exit", new FinishClickListener(feedbackDialog)).create();
        // The show listener is attached only when the FeedbackDialog's flag asks for it, and it
        // receives both the FeedbackDialog and the built dialog.
        if (feedbackDialog.hasShowListener) {
            dialog.setOnShowListener(new DialogShowListener(feedbackDialog, dialog));
        }
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById in this method, since the views are
        // looked up in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(com.ralvoto.privetia.R.layout.activity_main);

        b.y.b_2.a(this, com.ralvoto.privetia.R.color.colorPrimaryDark);

        // The "HouseAds" preferences are opened once and kept in a static field.
        if (b.y.b_2.d == null) {
            b.y.b_2.d = getSharedPreferences("HouseAds", MODE_PRIVATE);
        }
        b.y.b_2.d.getInt(sessionKey, 0);

        prefsHelper = new PreferenceHelper(this);
        // firebaseAuth is kept in a field because onPostResume takes firebaseUser from it each
        // time the screen returns.
        firebaseAuth = FirebaseAuth.getInstance();
//        initialize movie database
        AddWatchListMovieDb.initMovieDB(this);
//        initialize tv show database
        AddWatchListTvShowDB.initTvShowDB(this);
//        initialize person database
        AddWatchListPersonDB.initPersonDB(this);
//        initialize tv season database
        AddWatchListTvSeasonDB.initTvSeasonDB(this);


        // Launch counter: each onCreate that reads a stored value from 0 to 4 stores one more.
        // When it reads 5, it shows an interstitial and removes the key, so counting starts again
        // from 0. Starting with no key, the sixth onCreate shows the ad, and then the twelfth.
        // onCreate also runs again when the activity is recreated, and that counts too.
        int session = prefsHelper.preferences.getInt("session", 0);
        if (session > 4) {
            InterstitialAdHelper.showAd(false, this, new AdCallback());
            prefsHelper.preferences.edit().remove("session").apply();
        } else {
            prefsHelper.preferences.edit().putInt("session", session + 1).apply();
        }

//      swipe refresh
        swipeRefresh = findViewById(com.ralvoto.privetia.R.id.id_swipe_refresh_layout_auto_push);
        categoryButton = findViewById(com.ralvoto.privetia.R.id.categoryBtn);
        watchListLayout = findViewById(com.ralvoto.privetia.R.id.watchListBtn);
        signInLayout = findViewById(com.ralvoto.privetia.R.id.buttonSignIn);
        signOutLayout = findViewById(com.ralvoto.privetia.R.id.buttonSignOut);
//        drawerlayout from left side
        drawerLayout = (DrawerLayout) findViewById(com.ralvoto.privetia.R.id.id_drawerLayout);
//        more buttons
        popularTvMoreButton = findViewById(com.ralvoto.privetia.R.id.popularTvShowMoreBtn);
        popularMovieMoreButton = findViewById(com.ralvoto.privetia.R.id.popularMovieMoreBtn);
        topRatedTvMoreButton = findViewById(com.ralvoto.privetia.R.id.topRatedTvShowMoreBtn);
        topRatedMovieMoreButton = findViewById(com.ralvoto.privetia.R.id.topRatedMovieMoreBtn);
        upcomingMoreButton = findViewById(com.ralvoto.privetia.R.id.upcomingMovieMoreBtn);
//        movie list
        upcomingMovieList = findViewById(com.ralvoto.privetia.R.id.id_up_coming_movie_list);
//        shimmer loading animation
        shimmerUpcomingMovie = findViewById(com.ralvoto.privetia.R.id.shimmerFrameLayout);
//        start shimmers
        shimmerUpcomingMovie.startShimmer();
//        top rated movie list
        shimmerTopRatedMovie = findViewById(com.ralvoto.privetia.R.id.shimmerFrameLayoutTopRatedMovie);
        // Each row's shimmer runs from here until its list callback sets the shimmer to GONE.
        shimmerTopRatedMovie.startShimmer();
        topRatedMovieList = findViewById(com.ralvoto.privetia.R.id.id_top_rated_movie_list);
//        top rated tv shows
        shimmerTopRatedTvShow = findViewById(com.ralvoto.privetia.R.id.shimmerFrameLayoutTopRatedTvShow);
        shimmerTopRatedTvShow.startShimmer();
        topRatedTvList = findViewById(com.ralvoto.privetia.R.id.id_top_rated_tv_show_list);
//        popular movie
        shimmerPopularMovie = findViewById(com.ralvoto.privetia.R.id.shimmerFrameLayoutPopularMovie);
        shimmerPopularMovie.startShimmer();
        popularMovieList = findViewById(com.ralvoto.privetia.R.id.id_popular_movie_list);
//        popular tv shows
        shimmerPopularTvShow = findViewById(com.ralvoto.privetia.R.id.shimmerFrameLayoutPopularTvShow);
        shimmerPopularTvShow.startShimmer();
        popularTvList = findViewById(com.ralvoto.privetia.R.id.id_popular_tv_show_list);

//viewPager to show poster images
        verticalSlider = findViewById(com.ralvoto.privetia.R.id.viewPagerVerImageSlider);
        // Turning off clipping of padding and children lets the neighbouring pages draw beside the
        // current one instead of being cut off at the pager's bounds.
        verticalSlider.setClipToPadding(false);
        verticalSlider.setClipChildren(false);
        // preload the pages next to the current one
        verticalSlider.setOffscreenPageLimit(3);
        // ViewPager2 holds its pages in an inner RecyclerView at child index 0, so the overscroll
        // mode is set on that child, where the scrolling happens.
        verticalSlider.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Transformers run in the order added: first the 40 pixel margin is applied to each page,
        // then MainPagerTransformer with this activity.
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer(new MainPagerTransformer(this));
        verticalSlider.setPageTransformer(compositePageTransformer);
        // Registered once here, unlike the ad pagers' listeners, which loadAffiliateAds replaces
        // on every call.
        verticalSlider.registerOnPageChangeCallback(new GenrePagerPageListener(this));

        menuButton = (ImageButton) findViewById(com.ralvoto.privetia.R.id.id_menu_toolbar);
        menuButton.setOnClickListener(new MainDrawerOpenClickListener(this));

        JellyToggleButton jtb =
                findViewById(com.ralvoto.privetia.R.id.timeJTB);
        jtb.setLeftText("Weekly");
        jtb.setRightText("Daily");
        // loadTrendingContent reads timeWindow and mediaType at call time, so the slider follows a
        // changed state only when it is called again.
        jtb.setOnStateChangeListener(new TrendingPeriodToggleListener(this));

        JellyToggleButton jtbMediaType =
                findViewById(com.ralvoto.privetia.R.id.movieTvJTB);
        jtbMediaType.setLeftText("Movie");
        jtbMediaType.setRightText("TV");
        jtbMediaType.setOnStateChangeListener(new MainMediaTypeToggleListener(this));


        //        update checker
        VersionChecker versionChecker = new VersionChecker(this,
                "https://config.example/MovieAppUpdater/updater.json",
                new UpdateCheckListener(this)
        );
        // The check is started here with an UpdateCheckListener on this activity, which receives
        // its result.
        versionChecker.execute();

        // With the defaults Weekly and Movie, this first call takes only the weekly movie branch.
        loadTrendingContent();
        // The tab listeners follow the row order as wired here: first upcoming, second top-rated
        // movies, third top-rated TV, fourth popular movies, fifth popular TV.
        upcomingMoreButton.setOnClickListener(new OpenMoreFirstTabListener(this));
        topRatedMovieMoreButton.setOnClickListener(new OpenMoreSecondTabListener(this));
        topRatedTvMoreButton.setOnClickListener(new OpenMoreThirdTabListener(this));
        popularMovieMoreButton.setOnClickListener(new OpenMoreFourthTabListener(this));
        popularTvMoreButton.setOnClickListener(new OpenMoreFifthTabListener(this));
        watchListLayout.setOnClickListener(new OpenWatchListListener(this));

        categoryButton.setOnClickListener(new OpenMoreActivityListener(this));
        signInLayout.setOnClickListener(new OpenLoginListener(this));

        // houseAds
        houseAdsManager = new FeedbackDialog(this,
                "https://config.example/myHouseAds/houseAds.json");
        houseAdsManager.email = "support@example.com";
        // With this set, onBackPressed shuffles the app list on every press.
        houseAdsManager.shuffleApps = true;

        // Every row is requested at page 1, and the page totals come back as the totalPages
        // argument of the list callbacks.
        MovieListPresenter presenter = new MovieListPresenter(this);
        presenter.loadUpcomingMovies(1);
        presenter.loadTopRatedMovies(1);
        presenter.loadTopRatedTvShows(1);
        presenter.loadPopularMovies(1);
        presenter.loadPopularTvShows(1);

        swipeRefresh.setColorSchemeResources(com.ralvoto.privetia.R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull reloads only the trending slider. The five rows and the ad panels
                        // keep their data, and the trending retry counter is not reset.
                        loadTrendingContent();
                        shimmerUpcomingMovie.startShimmer();
                        // The spinner is hidden at once rather than when the response arrives,
                        // because the request has only been queued at this point.
                        swipeRefresh.setRefreshing(false);
                    }
                }
        );
    }

    @Override
    public void onPostResume() {
        // Runs after every resume, so the drawer reflects a sign-in or sign-out made on another
        // screen once this one returns.
        super.onPostResume();
//        firebaseUser will be null if the user isn't signed in.
        firebaseUser = firebaseAuth.f;
        if (firebaseUser != null) {
//            User is signed in
            signInLayout.setVisibility(View.GONE);
            // A click on the sign-out row goes to MainRetryClickListener with this activity.
            signOutLayout.setVisibility(View.VISIBLE);
            signOutLayout.setOnClickListener(new MainRetryClickListener(this));

            // If several providers match the four ids, the last match in the list sets userId and
            // userDisplayName. If none match, both keep what they held from an earlier pass or
            // their initial values.
            for (UserInfo userInfo : firebaseUser.getProviderData()) {
                if ("facebook.com".equals(userInfo.getProviderId())
                        || "google.com".equals(userInfo.getProviderId())
                        || "password".equals(userInfo.getProviderId())
                        || "phone".equals(userInfo.getProviderId())) {
                    userId = userInfo.getUid();
                    userDisplayName = userInfo.getDisplayName();
                }
            }
//            profile picture is loaded from the facebook graph API

            profileImage = findViewById(com.ralvoto.privetia.R.id.profile_picture_for_menu);
            nameText = findViewById(com.ralvoto.privetia.R.id.id_name_left_side_drawer);

            String facebookUrlPrefix = "https://graph.facebook.com/";
            // The picture URL joins the prefix, userId and a fixed height query of 500.
            String imageUrl = facebookUrlPrefix + userId + "/picture?height=500";
            int defaultImage = com.ralvoto.privetia.R.drawable.user;
            com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(imageUrl);
            // Picasso shows the user drawable until the download finishes, and the null callback
            // means no success or error hook runs.
            imageRequest.placeholder(defaultImage);
            imageRequest.into(profileImage, null);
            nameText.setText(userDisplayName);
        } else {
//            User is signed out
            signOutLayout.setVisibility(View.GONE);
            // When signed out, only the two rows swap; the profile image and name views are left
            // as they were.
            signInLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ads layout is looked up again on each resume and passed to InterstitialAdHelper with
        // a new AdCallback.
        adsLayout = (LinearLayout) findViewById(com.ralvoto.privetia.R.id.adsLL);
        InterstitialAdHelper.loadAd(true, this, true, adsLayout, new AdCallback());
        // The affiliate panels are refetched on each resume, so each return to this screen refills
        // the four panels from a new response.
        loadAffiliateAds();
        // Both runnables are posted once, 2000 ms after resume, and onPause removes any that are
        // still pending.
        mainHandler.postDelayed(verticalSliderRunnable, 2000);
        delayHandler.postDelayed(adsPager2Runnable, 2000);
    }

    public final void loadTrendingContent() {
        // The four checks are separate ifs, not else-ifs, yet at most one can match because each
        // tests a different pair of values.
        if (timeWindow.equals("Daily") && mediaType.equals("Movie")) {
            // Page choice: nextInt(800) gives 0 to 799. A first draw of 0 is replaced by a second
            // draw, which is used as it comes, so a first draw of 0 followed by 312 requests page
            // 312.
            Random r = new Random();
            int randomPage = r.nextInt(800);
            int page = randomPage == 0 ? r.nextInt(800) : randomPage;
            // The endpoint comes from ApiConstants, and the page is appended as a query parameter.
            String requestUrl = ApiConstants.trendingMoviesDayUrl + "?api_key=YOUR_API_KEY&page=" + page;
            StringRequest trendingRequest = new StringRequest(
                    Request.Method.GET,
                    requestUrl,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            // The listener is a raw Response.Listener, so the body arrives as
                            // Object; it is the String the StringRequest produced.
                            String json = (String) response;
                            MovieModel movieModel = new Gson().fromJson(json, MovieModel.class);
                            // The movie model's page count goes through Integer.parseInt, so a
                            // non-numeric value throws NumberFormatException inside this listener.
                            totalMoviePages = Integer.parseInt(movieModel.getTotalPages());
                            sliderMovies = movieModel.getMovieResults();
                            // Fully qualified because the imported MovieListAdapter is the row
                            // adapter from app.upcoming. This local also shadows the movieAdapter
                            // field, which this branch leaves unchanged.
                            app.adapter.MovieListAdapter movieAdapter = new app.adapter.MovieListAdapter(MainActivity.this,
                                    sliderMovies, verticalSlider);
                            // A new adapter is built and set on each success, so the slider shows
                            // the list from the latest response.
                            verticalSlider.setAdapter(movieAdapter);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(com.android.volley.VolleyError error) {
                            error.printStackTrace();
                            // A failure calls loadTrendingContent again, a few times at most. That
                            // draws a new random page and reads the current timeWindow and
                            // mediaType.
                            refreshTrendingContent(MainActivity.this);
                        }
                    }
            );
            // Every branch queues its request through the shared RequestManager with the
            // application context.
            RequestManager.getInstance(getApplicationContext()).addToRequestQueue(trendingRequest);
        }

        if (timeWindow.equals("Weekly") && mediaType.equals("Movie")) {
            Random r = new Random();
            int randomPage = r.nextInt(800);
            int page = randomPage == 0 ? r.nextInt(800) : randomPage;
            String requestUrl = ApiConstants.trendingMoviesWeekUrl + "?api_key=YOUR_API_KEY&page=" + page;
            StringRequest trendingRequest = new StringRequest(
                    Request.Method.GET,
                    requestUrl,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            String json = (String) response;
                            MovieModel movieModel = new Gson().fromJson(json, MovieModel.class);
                            totalMoviePages = Integer.parseInt(movieModel.getTotalPages());
                            sliderMovies = movieModel.getMovieResults();
                            app.adapter.MovieListAdapter movieAdapter = new app.adapter.MovieListAdapter(MainActivity.this,
                                    sliderMovies, verticalSlider);
                            verticalSlider.setAdapter(movieAdapter);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(com.android.volley.VolleyError error) {
                            error.printStackTrace();
                            // Same bounded retry as the daily branch; the retry reads the current
                            // toggle state, not the state of this request.
                            refreshTrendingContent(MainActivity.this);
                        }
                    }
            );
            RequestManager.getInstance(getApplicationContext()).addToRequestQueue(trendingRequest);
        }

        if (timeWindow.equals("Weekly") && mediaType.equals("TV")) {
            Random r = new Random();
            int randomPage = r.nextInt(800);
            int page = randomPage == 0 ? r.nextInt(800) : randomPage;
            String requestUrl = ApiConstants.trendingTvWeekUrl + "?api_key=YOUR_API_KEY&page=" + page;
            StringRequest trendingRequest = new StringRequest(
                    Request.Method.GET,
                    requestUrl,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            String json = (String) response;
                            TVShowModel tvShowModel = new Gson().fromJson(json, TVShowModel.class);
                            // The TV model's page count is already numeric, so it is stored
                            // without parsing, and totalMoviePages is left untouched.
                            totalTvPages = tvShowModel.getTotalPages();
                            sliderTvShows = tvShowModel.getTVShowResults();
                            // Unlike the movie adapter, the TV poster adapter is not given the
                            // pager.
                            TvShowPosterAdapter movieAdapter = new TvShowPosterAdapter(MainActivity.this,
                                    sliderTvShows);
                            verticalSlider.setAdapter(movieAdapter);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(com.android.volley.VolleyError error) {
                            error.printStackTrace();
                            refreshTrendingContent(MainActivity.this);
                        }
                    }
            );
            RequestManager.getInstance(getApplicationContext()).addToRequestQueue(trendingRequest);
        }

        if (timeWindow.equals("Daily") && mediaType.equals("TV")) {
            Random r = new Random();
            int randomPage = r.nextInt(800);
            int page = randomPage == 0 ? r.nextInt(800) : randomPage;
            String requestUrl = ApiConstants.trendingTvDayUrl + "?api_key=YOUR_API_KEY&page=" + page;
            StringRequest trendingRequest = new StringRequest(
                    Request.Method.GET,
                    requestUrl,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            String json = (String) response;
                            TVShowModel tvShowModel = new Gson().fromJson(json, TVShowModel.class);
                            totalTvPages = tvShowModel.getTotalPages();
                            sliderTvShows = tvShowModel.getTVShowResults();
                            TvShowPosterAdapter movieAdapter = new TvShowPosterAdapter(MainActivity.this,
                                    sliderTvShows);
                            verticalSlider.setAdapter(movieAdapter);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(com.android.volley.VolleyError error) {
                            error.printStackTrace();
                            refreshTrendingContent(MainActivity.this);
                        }
                    }
            );
            RequestManager.getInstance(getApplicationContext()).addToRequestQueue(trendingRequest);
        }

    }

    public Runnable verticalSliderRunnable = new Runnable() {
        public void run() {
            // Each time it is posted, this runs the auto-scroll step of 1 on the slider.
            AdHelper.autoScroll(verticalSlider, 1);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Removing pending posts keeps resumes from stacking. Without it, a quick pause and resume
        // would leave two scrolls queued.
        mainHandler.removeCallbacks(verticalSliderRunnable);
        delayHandler.removeCallbacks(adsPager2Runnable);
    }

    /**
     * Binds each of the four ad pagers to its own page listener, in place of the one an earlier
     * call bound, then fetches the affiliate list and fills all four from one response.
     */
    public final void loadAffiliateAds() {
        // The views are looked up on every call because this method runs on each resume and on
        // each retry.
        adsPager2 = findViewById(com.ralvoto.privetia.R.id.viewPagerAdsImageSlider2);
        // Unregistering the previous listener before registering a new one keeps one listener per
        // pager however often this runs.
        adsPager2.unregisterOnPageChangeCallback(adsPager2Listener);
        adsPager2Listener = new PosterBannerPageListener(MainActivity.this);
        adsPager2.registerOnPageChangeCallback(adsPager2Listener);

        adsPager3 = findViewById(com.ralvoto.privetia.R.id.viewPagerAdsImageSlider3);
        adsPager3.unregisterOnPageChangeCallback(adsPager3Listener);
        adsPager3Listener = new TrendingPagerPageListener(MainActivity.this);
        adsPager3.registerOnPageChangeCallback(adsPager3Listener);

        adsPager4 = findViewById(com.ralvoto.privetia.R.id.viewPagerAdsImageSlider4);
        adsPager4.unregisterOnPageChangeCallback(adsPager4Listener);
        adsPager4Listener = new UpcomingPagerPageListener(MainActivity.this);
        adsPager4.registerOnPageChangeCallback(adsPager4Listener);

        adsPager5 = findViewById(com.ralvoto.privetia.R.id.viewPagerAdsImageSlider5);
        adsPager5.unregisterOnPageChangeCallback(adsPager5Listener);
        adsPager5Listener = new TopRatedPagerPageListener(MainActivity.this);
        adsPager5.registerOnPageChangeCallback(adsPager5Listener);

        String affiliateAdsUrl = "https://config.example/ads/affiliateAds.json";
        // The listener is a MainAffiliateAdsPanel, so inside onResponse `this` names the panel,
        // and the click listeners below receive the panel rather than the activity.
        StringRequest adsStringRequest = new StringRequest(
                Request.Method.GET,
                affiliateAdsUrl,
                new MainAffiliateAdsPanel() {
                    @Override
                    public void onResponse(Object response) {
                        String json = (String) response;
                        ModelAffiliateAds affiliateAdsModel = new Gson().fromJson(json, ModelAffiliateAds.class);
                        ArrayList<AffiliateAd> affiliateAdsList = affiliateAdsModel.getAffiliateAds();
                        // The list size is handed to the picker along with the list, and each of
                        // the four panels calls the picker separately.
                        int listLength = affiliateAdsList.size();

//                        first slider
                        TextView shortDescriptionTv2 = (TextView) findViewById(com.ralvoto.privetia.R.id.adsShortDescription2);
                        TextView store2 = (TextView) findViewById(com.ralvoto.privetia.R.id.eStore2);
                        TextView productPrice2 = (TextView) findViewById(com.ralvoto.privetia.R.id.product_price2);
                        RelativeLayout mainRelativeLayout2 = (RelativeLayout) findViewById(com.ralvoto.privetia.R.id.adsParentRL2);
                        // bindAdTexts fills the description, price and store views from the chosen
                        // ad.
                        AffiliateAd affiliateAd2 = AdHelper.pickRandomItem(listLength, affiliateAdsList);
                        AdHelper.bindAdTexts(affiliateAd2, shortDescriptionTv2, productPrice2, store2);
                        RatingBar ratingBar2 = (RatingBar) findViewById(com.ralvoto.privetia.R.id.ratingBar2);
                        // bindRating gets the rating bar, 5 and the ad, and returns a string; once
                        // parsed, that string decides whether the sale row below stays.
                        String ratingStars2 = AdHelper.bindRating(ratingBar2, 5, affiliateAd2);
                        int setReviewVisibility2;
                        // A null string counts as 0. A value such as "4" becomes 4 and leaves the
                        // sale row as it is, while "0" or null hides the row.
                        if (ratingStars2 != null) {
                            int ratingStarsInt2 = Integer.parseInt(ratingStars2);
                            setReviewVisibility2 = ratingStarsInt2;
                        } else {
                            setReviewVisibility2 = 0;
                        }
                        LinearLayout parentLLForSale2 = (LinearLayout) findViewById(com.ralvoto.privetia.R.id.saleParentLL2);
                        TextView saleInPercentage2 = (TextView) findViewById(com.ralvoto.privetia.R.id.saleInPercent2);
                        if (setReviewVisibility2 == 0) {
                            parentLLForSale2.setVisibility(View.GONE);
                        }
                        // The sale percentage text is set even when its row has just been hidden.
                        saleInPercentage2.setText(affiliateAd2.getSalePercent() + "%");
                        // The four panels differ only in their view ids and in the click listener
                        // class; this one uses MainAffiliateAdClickListener.
                        mainRelativeLayout2.setOnClickListener(new MainAffiliateAdClickListener(this, affiliateAd2));

                        // The image adapter gets the ad's image link and this pager, and replaces
                        // the adapter from any earlier call.
                        AffiliateImageAdapter imageAdapter2 = new AffiliateImageAdapter(MainActivity.this,
                                affiliateAd2.getAffiliateImageLink(), adsPager2);
                        adsPager2.setAdapter(imageAdapter2);

//                        second slider
                        TextView shortDescriptionTv3 = (TextView) findViewById(com.ralvoto.privetia.R.id.adsShortDescription3);
                        TextView store3 = (TextView) findViewById(com.ralvoto.privetia.R.id.eStore3);
                        TextView productPrice3 = (TextView) findViewById(com.ralvoto.privetia.R.id.product_price3);
                        RelativeLayout mainRelativeLayout3 = (RelativeLayout) findViewById(com.ralvoto.privetia.R.id.adsParentRL3);
                        // Same steps as the first panel, with the id suffix 3 and
                        // MainAffiliateAdTapListener.
                        AffiliateAd affiliateAd3 = AdHelper.pickRandomItem(listLength, affiliateAdsList);
                        AdHelper.bindAdTexts(affiliateAd3, shortDescriptionTv3, productPrice3, store3);
                        RatingBar ratingBar3 = (RatingBar) findViewById(com.ralvoto.privetia.R.id.ratingBar3);
                        String ratingStars3 = AdHelper.bindRating(ratingBar3, 5, affiliateAd3);
                        int setReviewVisibility3;
                        if (ratingStars3 != null) {
                            int ratingStarsInt3 = Integer.parseInt(ratingStars3);
                            setReviewVisibility3 = ratingStarsInt3;
                        } else {
                            setReviewVisibility3 = 0;
                        }
                        LinearLayout parentLLForSale3 = (LinearLayout) findViewById(com.ralvoto.privetia.R.id.saleParentLL3);
                        TextView saleInPercentage3 = (TextView) findViewById(com.ralvoto.privetia.R.id.saleInPercent3);
                        if (setReviewVisibility3 == 0) {
                            parentLLForSale3.setVisibility(View.GONE);
                        }
                        saleInPercentage3.setText(affiliateAd3.getSalePercent() + "%");
                        mainRelativeLayout3.setOnClickListener(new MainAffiliateAdTapListener(this, affiliateAd3));

                        AffiliateImageAdapter imageAdapter3 = new AffiliateImageAdapter(MainActivity.this,
                                affiliateAd3.getAffiliateImageLink(), adsPager3);
                        adsPager3.setAdapter(imageAdapter3);

//                        third slider
                        TextView shortDescriptionTv4 = (TextView) findViewById(com.ralvoto.privetia.R.id.adsShortDescription4);
                        TextView store4 = (TextView) findViewById(com.ralvoto.privetia.R.id.eStore4);
                        TextView productPrice4 = (TextView) findViewById(com.ralvoto.privetia.R.id.product_price4);
                        RelativeLayout mainRelativeLayout4 = (RelativeLayout) findViewById(com.ralvoto.privetia.R.id.adsParentRL4);
                        // Same steps again, with the id suffix 4 and MainAffiliateAdOpenListener.
                        AffiliateAd affiliateAd4 = AdHelper.pickRandomItem(listLength, affiliateAdsList);
                        AdHelper.bindAdTexts(affiliateAd4, shortDescriptionTv4, productPrice4, store4);
                        RatingBar ratingBar4 = (RatingBar) findViewById(com.ralvoto.privetia.R.id.ratingBar4);
                        String ratingStars4 = AdHelper.bindRating(ratingBar4, 5, affiliateAd4);
                        int setReviewVisibility4;
                        if (ratingStars4 != null) {
                            int ratingStarsInt4 = Integer.parseInt(ratingStars4);
                            setReviewVisibility4 = ratingStarsInt4;
                        } else {
                            setReviewVisibility4 = 0;
                        }
                        LinearLayout parentLLForSale4 = (LinearLayout) findViewById(com.ralvoto.privetia.R.id.saleParentLL4);
                        TextView saleInPercentage4 = (TextView) findViewById(com.ralvoto.privetia.R.id.saleInPercent4);
                        if (setReviewVisibility4 == 0) {
                            parentLLForSale4.setVisibility(View.GONE);
                        }
                        saleInPercentage4.setText(affiliateAd4.getSalePercent() + "%");
                        mainRelativeLayout4.setOnClickListener(new MainAffiliateAdOpenListener(this, affiliateAd4));

                        AffiliateImageAdapter imageAdapter4 = new AffiliateImageAdapter(MainActivity.this,
                                affiliateAd4.getAffiliateImageLink(), adsPager4);
                        adsPager4.setAdapter(imageAdapter4);

//                        fourth slider
                        TextView shortDescriptionTv5 = (TextView) findViewById(com.ralvoto.privetia.R.id.adsShortDescription5);
                        TextView store5 = (TextView) findViewById(com.ralvoto.privetia.R.id.eStore5);
                        TextView productPrice5 = (TextView) findViewById(com.ralvoto.privetia.R.id.product_price5);
                        RelativeLayout mainRelativeLayout5 = (RelativeLayout) findViewById(com.ralvoto.privetia.R.id.adsParentRL5);
                        // Same steps again, with the id suffix 5 and AffiliateAdClickListener.
                        AffiliateAd affiliateAd5 = AdHelper.pickRandomItem(listLength, affiliateAdsList);
                        AdHelper.bindAdTexts(affiliateAd5, shortDescriptionTv5, productPrice5, store5);
                        RatingBar ratingBar5 = (RatingBar) findViewById(com.ralvoto.privetia.R.id.ratingBar5);
                        String ratingStars5 = AdHelper.bindRating(ratingBar5, 5, affiliateAd5);
                        int setReviewVisibility5;
                        if (ratingStars5 != null) {
                            int ratingStarsInt5 = Integer.parseInt(ratingStars5);
                            setReviewVisibility5 = ratingStarsInt5;
                        } else {
                            setReviewVisibility5 = 0;
                        }
                        LinearLayout parentLLForSale5 = (LinearLayout) findViewById(com.ralvoto.privetia.R.id.saleParentLL5);
                        TextView saleInPercentage5 = (TextView) findViewById(com.ralvoto.privetia.R.id.saleInPercent5);
                        if (setReviewVisibility5 == 0) {
                            parentLLForSale5.setVisibility(View.GONE);
                        }
                        saleInPercentage5.setText(affiliateAd5.getSalePercent() + "%");
                        mainRelativeLayout5.setOnClickListener(new AffiliateAdClickListener(this, affiliateAd5));

                        AffiliateImageAdapter imageAdapter5 = new AffiliateImageAdapter(MainActivity.this,
                                affiliateAd5.getAffiliateImageLink(), adsPager5);
                        adsPager5.setAdapter(imageAdapter5);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        error.printStackTrace();
                        // A failed request re-runs loadAffiliateAds, a few times at most.
                        refreshAffiliateAds(MainActivity.this);
                    }
                }
        );
        RequestManager.getInstance(getApplicationContext()).addToRequestQueue(adsStringRequest);
    }

    /**
     * The affiliate-ads response listener; the ad click listeners start the ad link from activity.
     */
    public abstract class MainAffiliateAdsPanel implements Response.Listener {
        /**
         * Captures the outer activity when the panel object is built, so code that holds only the
         * panel can still reach MainActivity.
         */
        public final MainActivity activity = MainActivity.this;
    }

    public Runnable adsPager2Runnable = new Runnable() {
        public void run() {
            // Posted 2000 ms after each resume through delayHandler and removed in onPause.
            AdHelper.autoScroll(
                    adsPager2,
                    1
            );
        }
    };

    public Runnable adsPager3Runnable = new Runnable() {
        // Each of these runnables applies the same step of 1 to its own pager field, read at run
        // time, so it scrolls the pager that loadAffiliateAds most recently looked up.
        public void run() {
            AdHelper.autoScroll(
                    adsPager3,
                    1
            );
        }
    };

    public Runnable adsPager4Runnable = new Runnable() {
        public void run() {
            AdHelper.autoScroll(
                    adsPager4,
                    1
            );
        }
    };

    public Runnable adsPager5Runnable = new Runnable() {
        public void run() {
            AdHelper.autoScroll(
                    adsPager5,
                    1
            );
        }
    };

    @Override
    public void onMoviesLoaded(List<MovieResults> results, int totalPages) {
        // Fills the upcoming row and stores totalPages in upcomingPageIndex. The list is cleared
        // before it is refilled, so an empty result leaves an empty row with its shimmer hidden.
        upcomingPageIndex = totalPages;
        upcomingMovies.clear();
        upcomingMovies.addAll(results);
        movieAdapter = new MovieListAdapter(upcomingMovies, this);
        upcomingMovieList.setAdapter(movieAdapter);
        shimmerUpcomingMovie.setVisibility(View.GONE);
    }

    @Override
    public void onMoreMoviesLoaded(List<MovieResults> results, int totalPages) {
        // Fills the top-rated movie row and hides its shimmer, storing totalPages in
        // topRatedMoviePageIndex.
        topRatedMoviePageIndex = totalPages;
        topRatedMovies.clear();
        topRatedMovies.addAll(results);
        movieAdapter = new MovieListAdapter(topRatedMovies, this);
        topRatedMovieList.setAdapter(movieAdapter);
        shimmerTopRatedMovie.setVisibility(View.GONE);
    }

    @Override
    public void onTvShowsLoaded(List<TVShowResults> results, int totalPages) {
        // Fills the top-rated TV row, storing totalPages in topRatedTvPageIndex.
        topRatedTvPageIndex = totalPages;
        topRatedTvShows.clear();
        topRatedTvShows.addAll(results);
        tvAdapter = new TvShowListAdapter(topRatedTvShows, this);
        topRatedTvList.setAdapter(tvAdapter);
        shimmerTopRatedTvShow.setVisibility(View.GONE);
    }

    @Override
    public void onMoreTvShowsLoaded(List<TVShowResults> results, int totalPages) {
        // Fills the popular TV row, storing totalPages in popularTvPageIndex.
        popularTvPageIndex = totalPages;
        popularTvShows.clear();
        popularTvShows.addAll(results);
        tvAdapter = new TvShowListAdapter(popularTvShows, this);
        popularTvList.setAdapter(tvAdapter);
        shimmerPopularTvShow.setVisibility(View.GONE);
    }

    @Override
    public void onMovieResultsRefreshed(List<MovieResults> results, int totalPages) {
        // Fills the popular movie row, storing totalPages in popularMoviePageIndex.
        popularMoviePageIndex = totalPages;
        popularMovies.clear();
        popularMovies.addAll(results);
        // movieAdapter is reassigned by three callbacks and tvAdapter by two, so each field refers
        // to the adapter of whichever row was filled last.
        movieAdapter = new MovieListAdapter(popularMovies, this);
        popularMovieList.setAdapter(movieAdapter);
        shimmerPopularMovie.setVisibility(View.GONE);
    }
}
