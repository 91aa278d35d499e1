/*
 * Exercises app launch and the home screen: the splash handoff, the trending slider, five title
 * lists, the browse and watch-list buttons, the drawer's sign-in state, pull-to-refresh, affiliate
 * sliders, the update and rating dialogs, and interstitial counting. Small static helpers open
 * home and let its requests settle, pop the next started intent, find list rows and drive dialogs
 * and animations. Several tests change shared state, such as the static Retrofit client and
 * default preferences, and each restores what it changed.
 */
package com.ralvoto.privetia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.auth.FirebaseAuth;
import com.ralvoto.privetia.activity.LoginActivity;
import com.ralvoto.privetia.activity.MainActivity;
import com.ralvoto.privetia.activity.MoreActivity;
import com.ralvoto.privetia.activity.MovieDetailActivity;
import com.ralvoto.privetia.activity.SplashScreenActivity;
import com.ralvoto.privetia.activity.WatchListActivity;
import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import app.adapter.TvShowPosterAdapter;
import app.network.RetrofitClient;
import app.presenter.MovieListPresenter;
import app.privetia.listeners.UpdateCheckListener;
import updater.check.VersionInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch and the home screen (MainActivity) against the local stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** The affiliate feed of data.txt: short description, store, link. */
    static final String[][] ADS = {
            {"Light 20 L pack for day hikes", "OutdoorMart", "https://shop.example/p/trail-runner-backpack"},
            {"Quiet, for films on the go", "SoundHub", "https://shop.example/p/nc-headphones"},
            {"Movie-night popcorn in 3 minutes", "KitchenCo", "https://shop.example/p/popcorn-maker"},
            {"Cinema on any wall", "GadgetBay", "https://shop.example/p/projector-mini"}};

    /**
     * Starts the home screen and lets its list requests complete before returning it.
     */
    static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        return home;
    }

    /**
     * Each call takes the next started intent off the activity's queue, so consecutive calls see
     * consecutive launches.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Takes the view holder at an adapter position, which exists only once the list has laid out
     * that row.
     */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Plays the frames of an animation that moves on in draw passes, which legacy graphics makes none of. */
    static void frames(View view) {
        // Forty 16 ms steps give about 640 ms of frames, each followed by `computeScroll` so the
        // drawer's animation can advance.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
    }

    /** Taps a dialog button; the dialog hands the tap on through the main looper. */
    static void press(AlertDialog dialog, int which) {
        // Idling the looper delivers the click that the dialog posts to the main looper.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void launchShowsSplashThenHome() throws Exception {
        // The splash must still be showing at 1900 ms and must have finished and started home by
        // 2000 ms.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        MainActivity home = (MainActivity) Host.next(splash);
        // The home screen opened from the splash has loaded its upcoming list, five items long.
        assertEquals(5, home.upcomingMovieList.getAdapter().getItemCount());
    }

    /** Taps the slide the trending slider shows. */
    static Intent tapSlide(MainActivity home) {
        // Child 0 of a ViewPager2 is its internal RecyclerView, and the current item is read from
        // the pager.
        RecyclerView pages = (RecyclerView) home.verticalSlider.getChildAt(0);
        pages.findViewHolderForAdapterPosition(home.verticalSlider.getCurrentItem()).itemView.findViewById(R.id.parent).performClick();
        Intent detail = next(home);
        assertOpens(MovieDetailActivity.class, detail);
        return detail;
    }

    @Test
    public void trendingSliderReloadsOnTogglesAndOpensDetail() {
        MainActivity home = home();
        // The weekly movie adapter is kept so the later toggles can be shown to replace it.
        app.adapter.MovieListAdapter weekly = (app.adapter.MovieListAdapter) home.verticalSlider.getAdapter();
        Intent movie = tapSlide(home);
        assertEquals("movie", movie.getStringExtra("mediaType"));
        // The tapped slide's id must match the adapter's item at the pager's current position.
        assertEquals(weekly.movies.get(home.verticalSlider.getCurrentItem()).getId(), movie.getStringExtra("movie_id"));
        // Both toggles reload the slider. Time swaps in a new adapter, and movie/TV swaps in the
        // TV poster adapter.
        home.findViewById(R.id.timeJTB).performClick();
        Host.settle();
        assertNotSame(weekly, home.verticalSlider.getAdapter());
        home.findViewById(R.id.movieTvJTB).performClick();
        Host.settle();
        TvShowPosterAdapter shows = (TvShowPosterAdapter) home.verticalSlider.getAdapter();
        Intent show = tapSlide(home);
        assertEquals("tvShow", show.getStringExtra("mediaType"));
        assertEquals(String.valueOf(shows.tvShows.get(home.verticalSlider.getCurrentItem()).getId()), show.getStringExtra("movie_id"));
    }

    @Test
    public void fiveListsFilledOpenDetailAndAddToWatchList() throws Exception {
        MainActivity home = home();
        int[] lists = {R.id.id_up_coming_movie_list, R.id.id_top_rated_movie_list, R.id.id_top_rated_tv_show_list,
                R.id.id_popular_movie_list, R.id.id_popular_tv_show_list};
        // Expected first titles, in the same order as the list ids above.
        String[] firsts = {"Starling Academy", "The Mirror Verdict", "The Long Game", "Paper Dragons", "Northwind Station"};
        for (int i = 0; i < 5; i++) {
            assertEquals(5, ((RecyclerView) home.findViewById(lists[i])).getAdapter().getItemCount());
            assertEquals(firsts[i], text(row(home, lists[i], 0), R.id.movie_title));
        }
        // issue 9: page 1 of popular movies, asked through MovieListPresenter (Retrofit), fills MainActivity's list
        assertEquals(BrowseTest.names(BrowseTest.ranked("M", 8, ""), 5), BrowseTest.titles(home.popularMovieList));
        // The shimmer placeholder is hidden once the lists are filled.
        assertEquals(View.GONE, home.shimmerUpcomingMovie.getVisibility());

        row(home, R.id.id_up_coming_movie_list, 0).findViewById(R.id.list_item_design).performClick();
        Intent detail = next(home);
        assertOpens(MovieDetailActivity.class, detail);
        // The first upcoming card opens movie 111 as a movie. A top-rated TV card opens as
        // "tvShow".
        assertEquals("111", detail.getStringExtra("movie_id"));
        assertEquals("movie", detail.getStringExtra("mediaType"));
        row(home, R.id.id_top_rated_tv_show_list, 0).findViewById(R.id.list_item_design).performClick();
        assertEquals("tvShow", next(home).getStringExtra("mediaType"));

        // The heart on the first popular movie stores "Paper Dragons" locally. The TV heart adds
        // show 201 and a second tap removes it again.
        row(home, R.id.id_popular_movie_list, 0).findViewById(R.id.add_to_watch_later).performClick();
        assertEquals("Marked as watchlist", ShadowToast.getTextOfLatestToast());
        assertEquals("Paper Dragons", AddWatchListMovieDb.getMovieData().get(0).getTitle());
        row(home, R.id.id_popular_tv_show_list, 0).findViewById(R.id.add_to_watch_later).performClick();
        assertTrue(AddWatchListTvShowDB.isTvShowWatchListed("201"));
        row(home, R.id.id_popular_tv_show_list, 0).findViewById(R.id.add_to_watch_later).performClick();
        assertEquals("Removed from watchlist", ShadowToast.getTextOfLatestToast());
        assertFalse(AddWatchListTvShowDB.isTvShowWatchListed("201"));
    }

    @Test
    public void moreAndCategoryButtonsOpenBrowseScreenAtTheirTab() {
        MainActivity home = home();
        int[] buttons = {R.id.upcomingMovieMoreBtn, R.id.topRatedMovieMoreBtn, R.id.topRatedTvShowMoreBtn,
                R.id.popularMovieMoreBtn, R.id.popularTvShowMoreBtn, R.id.categoryBtn};
        // Buttons 0 to 4 open the browse screen at tabs 0 to 4. The category button, at index 5,
        // gives 5 % 5 = 0 and so opens the first tab.
        for (int tab = 0; tab < buttons.length; tab++) {
            home.findViewById(buttons[tab]).performClick();
            Intent intent = next(home);
            assertOpens(MoreActivity.class, intent);
            // the five lists' tabs; the category button opens the first
            assertEquals(tab % 5, intent.getIntExtra("currentItem", 0));
        }
        // Opening the browse screen with `currentItem` 4 selects the Popular TV tab.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class,
                new Intent(home, MoreActivity.class).putExtra("currentItem", 4)).setup().get();
        assertEquals(4, more.viewPager.getCurrentItem());
        assertEquals("Popular TV", more.tabLayout.getTabAt(more.tabLayout.getSelectedTabPosition()).getText());
        // Lets the browse screen's requests finish before the test ends.
        Host.settle();
    }

    @Test
    public void watchListButtonOpensWatchList() {
        MainActivity home = home();
        home.findViewById(R.id.watchListBtn).performClick();
        assertOpens(WatchListActivity.class, next(home));
    }

    @Test
    public void drawerShowsSignInStateAndSignsOut() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // The drawer slides open in animation frames, which `frames` plays.
        home.menuButton.performClick();
        frames(home.drawerLayout);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(View.VISIBLE, home.signInLayout.getVisibility());
        assertEquals(View.GONE, home.signOutLayout.getVisibility());
        home.signInLayout.performClick();
        // Sign-in is started for a result, so it is read from the started-for-result queue.
        assertOpens(LoginActivity.class, shadowOf(home).getNextStartedActivityForResult().intent);

        // After a sign-in, a pause and resume is enough for the drawer to show the sign-out row
        // and the user's name.
        Host.signIn("Ada Lovelace");
        controller.pause().resume();
        assertEquals(View.VISIBLE, home.signOutLayout.getVisibility());
        assertEquals("Ada Lovelace", ((TextView) home.findViewById(R.id.id_name_left_side_drawer)).getText().toString());
        // Signing out clears the current user and swaps the rows back immediately.
        home.signOutLayout.performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.VISIBLE, home.signInLayout.getVisibility());
        assertEquals(View.GONE, home.signOutLayout.getVisibility());
        Host.settle();
    }

    @Test
    public void pullToRefreshReloadsTrendingSlider() throws Exception {
        MainActivity home = home();
        // The current adapter is kept to show the refresh replaces it.
        RecyclerView.Adapter before = home.verticalSlider.getAdapter();
        SwipeRefreshLayout swipe = home.swipeRefresh;
        swipe.setRefreshing(true);
        // A pull ends in the listener the screen set, called when the spinner's animation ends in a
        // draw pass; Robolectric's legacy graphics draws none, so the listener is called as it would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The listener field is private to SwipeRefreshLayout, so reflection is needed to reach
        // it.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Host.settle();
        // The refresh must both reload the slider and stop the spinner.
        assertFalse(swipe.isRefreshing());
        assertNotSame(before, home.verticalSlider.getAdapter());
    }

    @Test
    public void affiliateSlidersShowAdsAndOpenThem() {
        MainActivity home = home();
        // The four affiliate sliders are numbered 2 to 5, so their view ids are looked up by name.
        for (int n = 2; n <= 5; n++) {
            String shown = text(home.getWindow().getDecorView(), id(home, "adsShortDescription" + n));
            String[] ad = null;
            // The ad each slider shows is not fixed, so it is matched against `ADS` by its
            // description.
            for (String[] a : ADS) if (a[0].equals(shown)) ad = a;
            assertNotNull(shown, ad);
            assertEquals(ad[1], text(home.getWindow().getDecorView(), id(home, "eStore" + n)));
            assertTrue(((ViewPager2) home.findViewById(id(home, "viewPagerAdsImageSlider" + n))).getAdapter().getItemCount() > 0);
            home.findViewById(id(home, "adsParentRL" + n)).performClick();
            Intent open = next(home);
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            // Tapping a slider opens the ad's link with ACTION_VIEW.
            assertEquals(ad[2], open.getDataString());
        }
    }

    /**
     * `getIdentifier` returns 0 for an unknown name, which makes the `findViewById` calls above
     * return null.
     */
    static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    @Test
    public void updateCheckOffersNewerVersion() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // A version code of 0 makes whatever version the feed reports count as newer, so the
        // update dialog appears.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        MainActivity home = home();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update available", shadowOf(update).getTitle().toString());
        // The positive button opens the app's store page and finishes home.
        press(update, DialogInterface.BUTTON_POSITIVE);
        Intent open = next(home);
        assertEquals("https://play.google.com/store/apps/details?id=com.ralvoto.privetia", open.getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOpensRecommendedAppsWithShareRateAndExit() {
        MainActivity home = home();
        // Back does not close home at first. It shows the recommended-apps dialog.
        home.onBackPressed();
        AlertDialog apps = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("RECOMMENDED APPS", shadowOf(apps).getTitle().toString());
        // Idling lets the dialog's list of three apps fill.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = home.houseAdsManager.recyclerView;
        assertEquals(3, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        first.performClick();
        // An app row opens a URL ending in the app's name in lower case without spaces. For
        // example, "Film Box" would end in "filmbox".
        assertTrue(next(home).getDataString().endsWith(text(first, R.id.app_name).toLowerCase().replace(" ", "")));
        // The positive button shares the app's store link, and the neutral button opens the rating
        // dialog.
        press(apps, DialogInterface.BUTTON_POSITIVE);
        Intent share = next(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.ralvoto.privetia"));

        press(apps, DialogInterface.BUTTON_NEUTRAL);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        ((TextView) rate.findViewById(R.id.feecbackEt)).setText("More trailers");
        rate.findViewById(R.id.submitBtn).performClick();
        Intent mail = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@example.com", mail.getData().getSchemeSpecificPart());
        assertEquals("More trailers", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Privetia feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        home.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        rate = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(5);
        assertEquals(View.GONE, rate.findViewById(R.id.feecbackEt).getVisibility());
        rate.findViewById(R.id.submitBtn).performClick();
        assertTrue(next(home).getDataString().endsWith("details?id=com.ralvoto.privetia"));

        home.onBackPressed();
        // The negative button exits the app.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void failedListShowsNoInternetDialog() {
        // the lists' own client, with the connection refused as when the device is offline
        RetrofitClient.retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl("https://localhost:1/3/").build();
        try {
            MainActivity home = home();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The offline dialog cannot be cancelled. "Continue" relaunches home, and the cross
            // dismisses the dialog.
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.findViewById(R.id.dialog_continue).performClick();
            assertOpens(MainActivity.class, next(home));
            dialog.findViewById(R.id.dialog_cross).performClick();
            assertFalse(dialog.isShowing());
        } finally {
            // The client is a static field, so it is reset in finally even if an assertion fails.
            RetrofitClient.retrofit = null;
        }
    }

    @Test
    public void listAnswersThatComeAfterThePresentersViewIsGoneAreDropped() {
        // A presenter with a null view loads every list. The test passes if the answers, arriving
        // after settle, are dropped without throwing.
        MovieListPresenter presenter = new MovieListPresenter(null);
        presenter.loadUpcomingMovies(1);
        presenter.loadPopularMovies(1);
        presenter.loadPopularTvShows(1);
        presenter.loadTopRatedMovies(1);
        presenter.loadTopRatedTvShows(1);
        Host.settle();
    }

    static int adRequests() {
        int n = 0;
        // Counts the ad requests by the "onAdFailed" log lines under the "MyGoogleAds" tag, one
        // per request.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyGoogleAds")) {
            if (item.msg.startsWith("onAdFailed")) n++;
        }
        return n;
    }

    @Test
    public void interstitialsComeEverySixthLaunchEveryFourthTapAndEachSignIn() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // A session count of 4 becomes 5 on this launch, with no ad. The next launch is the sixth,
        // which asks for an ad and removes the key so counting starts over.
        prefs.edit().putInt("session", 4).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(5, prefs.getInt("session", 0));
        // the sixth launch asks for the ad and starts counting again
        MainActivity home = home();
        assertFalse(prefs.contains("session"));

        // one counter for every tap that may show an ad
        int asked = adRequests();
        // Eight taps on one counter give two ad requests, at the fourth and the eighth.
        for (int i = 0; i < 8; i++) home.upcomingMoreButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked + 2, adRequests());
        // sign-in asks on each tap
        home.signInLayout.performClick();
        home.signInLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked + 4, adRequests());
    }

    @Test
    public void updateOnlyForNewerVersionAndRatingRestartsAtOneStar() {
        MainActivity home = home();
        // the feed's version is the installed one
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        VersionInfo mandatory = new VersionInfo();
        mandatory.versionCode = 2;
        // Version info with a version code of 2 raises an update dialog that cannot be cancelled.
        new UpdateCheckListener(home).onVersionInfo(mandatory, null);
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());

        // a 5-star pick left unsent does not carry over to the next rating dialog
        home.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(5);
        // The 5-star rating is dismissed unsent. The next rating dialog's submit still starts the
        // mail chooser, so the rating has reset below five stars.
        rate.dismiss();
        home.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.submitBtn).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(home).getAction());
    }
}
