/*
 * Exercises the movie and TV detail screen through its tabs, toolbar, watch-list hearts and
 * comment and review lists, opening it with the same extras its cards send. The `open` helper
 * starts the screen and keeps its controller in a shared field, so tests can later pause, restart
 * or destroy it. The `tab` helper taps a tab and returns that tab's fragment. The `shown` and
 * `find` helpers then read what that fragment displays. After every action that starts requests or
 * writes, `Host.settle()` is called before anything is asserted, so results are checked only once
 * that work has ended.
 */
package com.ralvoto.privetia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.ralvoto.privetia.activity.CastDetailActivity;
import com.ralvoto.privetia.activity.MovieDetailActivity;
import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.db.AddWatchListPersonDB;
import com.ralvoto.privetia.db.AddWatchListTvSeasonDB;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;

import app.cache.RequestManager;
import app.config.ApiConstants;
import com.android.volley.RequestQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static com.ralvoto.privetia.Host.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail screen of a movie and of a TV show, opened as its callers open it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Set by each `open` call and replaced by the next one, so lifecycle calls always act on the
     * screen opened last.
     */
    private ActivityController<MovieDetailActivity> controller;

    /**
     * Runs before every test so the four local watch-list stores exist before the detail screen
     * reads or writes them. A bare Activity from Robolectric serves only as their context.
     */
    @Before
    public void initStoresAsMainActivityDoes() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        AddWatchListMovieDb.initMovieDB(main);
        AddWatchListTvShowDB.initTvShowDB(main);
        AddWatchListPersonDB.initPersonDB(main);
        AddWatchListTvSeasonDB.initTvSeasonDB(main);
    }

    // ---- one test per job ----

    @Test
    public void movieAboutShowsTheDetails() {
        // Tab 0 is About. The rating shown is 7.8 although `open` passes a `vote_average` of
        // "7.0", so the figures checked here come from the loaded details rather than from the
        // intent extras.
        String about = shown(tab(open("movie", "101", "The Glass Orbit"), 0));
        for (String s : new String[]{"The Glass Orbit", "Every orbit ends somewhere.", "2024", "United States of America",
                "2h 8min", "vote(7.8/10)", "Science Fiction", "English", "Released"}) {
            assertTrue(s + " in " + about, about.contains(s));
        }
    }

    @Test
    public void tvAboutListsSeasonsAndASeasonsHeartTogglesIt() {
        // Show 201 is expected to have 3 seasons and 28 episodes in all, and one season row per
        // season.
        Fragment about = tab(open("tvShow", "201", "Northwind Station"), 0);
        String text = shown(about);
        assertTrue(text, text.contains("Northwind Station") && text.contains("Returning Series") && text.contains("vote(8.2/10)"));
        assertEquals("3", this.<TextView>find(about, R.id.seasonNumber).getText().toString());
        assertEquals("28", this.<TextView>find(about, R.id.episodeNumber).getText().toString());
        RecyclerView seasons = find(about, R.id.seasonRecyclerView);
        assertEquals(3, seasons.getAdapter().getItemCount());

        // The second child row is season 2. Tapping its heart stores it locally under "20102",
        // shows the watch-list toast and switches the row's icon to the listed drawable.
        View season2 = seasons.getChildAt(1);
        assertEquals("Season 2", ((TextView) season2.findViewById(R.id.movie_title)).getText().toString());
        season2.findViewById(R.id.favorite_ll).performClick();
        assertTrue(AddWatchListTvSeasonDB.isTvSeasonWatchListed("20102"));
        assertEquals("Marked as watchlist", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_watch_listed, icon(season2.findViewById(R.id.add_to_watch_later)));
    }

    @Test
    public void trailerPlaysInTheHeaderAndToolbarPlayAndShareWork() {
        // Collapsing the header is what brings up the toolbar's play, title, share and favourite
        // buttons.
        MovieDetailActivity detail = open("movie", "101", "The Glass Orbit");
        collapse(detail);
        View play = detail.findViewById(R.id.movie_detail_toolbar_play_btn);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals("The Glass Orbit", ((TextView) detail.findViewById(R.id.id_movie_title_detail_toolbar)).getText().toString());
        // The pause icon means the trailer is already playing when the screen opens. Each tap
        // flips between pause and play.
        assertEquals(android.R.drawable.ic_media_pause, icon(play));
        play.performClick();
        assertEquals(android.R.drawable.ic_media_play, icon(play));
        play.performClick();
        assertEquals(android.R.drawable.ic_media_pause, icon(play));

        // Share starts an ACTION_SEND chooser whose text is the trailer's watch URL.
        detail.findViewById(R.id.movie_detail_toolbar_share_btn).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://www.youtube.com/watch?v=gO1rb1tTr4A", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void toolbarWatchListButtonTogglesTheMovieAndTheSignedInUsersFavourite() throws Exception {
        // With a user signed in, the heart writes both to the local movie store and to the user's
        // Favorite/Movie entry keyed by the title id.
        Host.signIn("Ada");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        MovieDetailActivity detail = open("movie", "102", "Harbor of Lanterns");
        collapse(detail);
        View favourite = detail.findViewById(R.id.movie_detail_toolbar_favourite_btn);
        favourite.performClick();
        assertTrue(AddWatchListMovieDb.isMovieWatchListed("102"));
        assertEquals("Marked as watchlist", ShadowToast.getTextOfLatestToast());
        // The stored poster path "/m102-poster.png" is the one `open` built from "/m" plus the id,
        // so the favourite record takes its fields from the intent extras.
        Map<?, ?> stored = (Map<?, ?>) stored(uid, "Favorite", "Movie", "102");
        assertEquals("Harbor of Lanterns", stored.get("title"));
        assertEquals("/m102-poster.png", stored.get("posterPath"));

        // A second tap undoes both writes: the local entry is removed and the remote entry reads
        // back as null.
        favourite.performClick();
        assertFalse(AddWatchListMovieDb.isMovieWatchListed("102"));
        assertEquals("Removed from watchlist", ShadowToast.getTextOfLatestToast());
        assertNull(stored(uid, "Favorite", "Movie", "102"));
    }

    @Test
    public void castListsPeopleAndOpensOne() {
        MovieDetailActivity detail = open("movie", "101", "The Glass Orbit");
        // Tab 1 is Cast. It lists cast members as "name as role" and crew members with their jobs,
        // such as "Director".
        Fragment cast = tab(detail, 1);
        String text = shown(cast);
        assertTrue(text, text.contains("Mara Ellison as Captain Ilse Varga") && text.contains("Director"));
        RecyclerView people = find(cast, R.id.id_recycler_view_movie_cast);
        // The second row is person 302. Its click opens the cast screen with the id and name as
        // string extras.
        people.getChildAt(1).performClick();
        Intent person = shadowOf(detail).getNextStartedActivity();
        assertEquals(CastDetailActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("302", person.getStringExtra("person_id"));
        assertEquals("Dev Okafor", person.getStringExtra("cast_name"));
    }

    @Test
    public void commentsAndReviewsAskToSignInThenTakeAndListTheUsersComment() throws Exception {
        MovieDetailActivity detail = open("movie", "103", "Night Shift at Kessler Street");
        // Tab 3 is Reviews and tab 2 is Comments. While signed out, both show the sign-in frame
        // and hide the comment box.
        Fragment reviews = tab(detail, 3);
        assertEquals(View.VISIBLE, find(reviews, R.id.loginLayoutFrame).getVisibility());
        assertEquals(View.GONE, find(reviews, R.id.commentLayout).getVisibility());
        Fragment comments = tab(detail, 2);
        assertEquals(View.VISIBLE, find(comments, R.id.loginLayoutFrame).getVisibility());
        assertEquals(View.GONE, find(comments, R.id.commentLayout).getVisibility());
        find(comments, R.id.signInBtn).performClick();
        // The sign-in button leads to the login screen, which is completed here as the user
        // "Grace".
        Host.signInThrough(Host.next(detail), "Grace");
        // Coming back through a stop and restart is what makes both tabs drop the sign-in frame.
        // Without this cycle, the visibility checks below would still see the signed-out layout.
        controller.pause().stop().restart().resume();
        assertEquals(View.VISIBLE, find(comments, R.id.commentLayout).getVisibility());
        assertEquals(View.VISIBLE, find(reviews, R.id.commentLayout).getVisibility());
        assertEquals(View.GONE, find(reviews, R.id.loginLayoutFrame).getVisibility());

        EditText input = find(comments, R.id.search_query_input);
        // The input is focused before any submit, as a user's tap would focus it.
        input.requestFocus();
        // nothing typed: nothing is written
        find(comments, R.id.submitBtn).performClick();
        // The empty submit must leave the list with zero items, so no blank comment is written.
        Host.settle();
        assertEquals(0, this.<RecyclerView>find(comments, R.id.mFireStoreList).getAdapter().getItemCount());
        input.setText("Tense from start to finish");
        find(comments, R.id.submitBtn).performClick();
        Host.settle();
        // A successful write shows the toast, clears the input and lists the comment with the
        // author's display name.
        assertEquals("Submitted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
        String listed = shown(find(comments, R.id.mFireStoreList));
        assertTrue(listed, listed.contains("Grace") && listed.contains("Tense from start to finish"));
    }

    @Test
    public void reviewsOfASignedInUserAreWrittenWithTheKeyboardAndListed() throws Exception {
        Host.signIn("Linus");
        // Here the user is signed in before the screen opens, so Reviews shows the input straight
        // away. The keyboard's Done action submits, just as the button does.
        Fragment reviews = tab(open("tvShow", "202", "The Baker's Ledger"), 3);
        assertEquals(View.GONE, find(reviews, R.id.loginLayoutFrame).getVisibility());
        EditText input = find(reviews, R.id.search_query_input);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.settle();
        assertEquals(0, this.<RecyclerView>find(reviews, R.id.mFireStoreList).getAdapter().getItemCount());
        input.setText("Warm and funny");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.settle();
        String listed = shown(find(reviews, R.id.mFireStoreList));
        assertTrue(listed, listed.contains("Linus") && listed.contains("Warm and funny"));

        // the write ends after the screen is closed: its toast still shows
        input.setText("Better on a second watch");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        controller.pause().stop().destroy();
        Host.settle();
        assertEquals("Submitted Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendedListsRelatedMoviesAndOpensOne() {
        MovieDetailActivity detail = open("movie", "101", "The Glass Orbit");
        // Tab 4 is Recommended. Tapping its first card reopens the detail screen for another
        // movie, carrying the card's title and a different id.
        RecyclerView grid = find(tab(detail, 4), R.id.recommended_movie_recycler_view);
        assertTrue(grid.getAdapter().getItemCount() > 0);
        String first = ((TextView) grid.getChildAt(0).findViewById(R.id.movie_title)).getText().toString();
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("movie", next.getStringExtra("mediaType"));
        assertEquals(first, next.getStringExtra("movie_title"));
        assertFalse("101".equals(next.getStringExtra("movie_id")));
    }

    @Test
    public void similarListsRelatedShowsAndOpensOne() {
        MovieDetailActivity detail = open("tvShow", "203", "Crimson Docket");
        // Tab 5 is Similar, which for a show lists other shows. Their cards open with the
        // mediaType "tvShow".
        RecyclerView grid = find(tab(detail, 5), R.id.recommended_movie_recycler_view);
        assertTrue(grid.getAdapter().getItemCount() > 0);
        String first = ((TextView) grid.getChildAt(0).findViewById(R.id.movie_title)).getText().toString();
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("tvShow", next.getStringExtra("mediaType"));
        assertEquals(first, next.getStringExtra("movie_title"));
    }

    // ---- rules, branches and error paths ----

    @Test
    public void tvTrailerGoesThroughTheTvWiringAndATitleWithoutTrailerShowsAndSharesItsPoster() {
        // Show 201 has a trailer, so the TV path must also leave it playing and share its watch
        // URL.
        MovieDetailActivity show = open("tvShow", "201", "Northwind Station");
        collapse(show);
        assertEquals(android.R.drawable.ic_media_pause, icon(show.findViewById(R.id.movie_detail_toolbar_play_btn)));
        show.findViewById(R.id.movie_detail_toolbar_share_btn).performClick();
        assertEquals("https://www.youtube.com/watch?v=n0rthW1ndS1",
                shadowOf(show).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        // Movie 111 has no trailer. The player is hidden, the header image is shown, and share
        // sends the image base URL followed by the poster path from the extras.
        MovieDetailActivity movie = open("movie", "111", "Starling Academy");
        assertEquals(View.GONE, movie.findViewById(R.id.youtube_player_view).getVisibility());
        assertEquals(View.VISIBLE, movie.findViewById(R.id.expandedImage).getVisibility());
        collapse(movie);
        movie.findViewById(R.id.movie_detail_toolbar_share_btn).performClick();
        assertEquals(ApiConstants.imageBaseUrl + "/m111-poster.png",
                shadowOf(movie).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        // The toolbar's back button finishes the screen.
        movie.findViewById(R.id.movie_detail_toolbar_back_btn).performClick();
        assertTrue(movie.isFinishing());
    }

    @Test
    public void toolbarWatchListStartsFromTheStoreOfTheTitlesKindAndStaysLocalWhenSignedOut() {
        // Pre-seeds the TV store so the heart's starting state is "listed". The first tap removing
        // it proves the state is read from the store of the title's kind, which is the TV store
        // here.
        AddWatchListTvShowDB.addTvShowData("205", "/t205-poster.png", "", "Saltwater Kings", "Saltwater Kings", "7.1");
        MovieDetailActivity show = open("tvShow", "205", "Saltwater Kings");
        collapse(show);
        View favourite = show.findViewById(R.id.movie_detail_toolbar_favourite_btn);
        favourite.performClick();
        assertEquals("Removed from watchlist", ShadowToast.getTextOfLatestToast());
        assertFalse(AddWatchListTvShowDB.isTvShowWatchListed("205"));
        favourite.performClick();
        assertTrue(AddWatchListTvShowDB.isTvShowWatchListed("205"));
        // The movie store stays untouched for id 205. With no user signed in, the remote store
        // stays empty.
        assertFalse(AddWatchListMovieDb.isMovieWatchListed("205"));
        assertTrue(((Map<?, ?>) stored()).isEmpty());
    }

    @Test
    public void seasonHeartOfASignedInUserKeysTheFavouriteBySeasonAndShowAndTakesItBack() throws Exception {
        Host.signIn("Ada");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Fragment about = tab(open("tvShow", "202", "The Baker's Ledger"), 0);
        // The first season row of show 202 is season 1.
        View heart = this.<RecyclerView>find(about, R.id.seasonRecyclerView).getChildAt(0).findViewById(R.id.favorite_ll);
        heart.performClick();
        // The remote key "20201202" is the local season id "20201" followed by the show id "202".
        // The record also keeps the show id and the season number separately.
        Map<?, ?> season = (Map<?, ?>) stored(uid, "Favorite", "TV Series Season", "20201202");
        assertEquals("Season 1", season.get("movie_title"));
        assertEquals("202", season.get("tvShowId"));
        assertEquals("1", season.get("season_id"));
        heart.performClick();
        assertFalse(AddWatchListTvSeasonDB.isTvSeasonWatchListed("20201"));
        assertNull(stored(uid, "Favorite", "TV Series Season", "20201202"));
        assertEquals("Removed from watchlist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutLeavesTheLengthEmptyWithoutRuntimeAndEmptySectionsGiveWay() {
        // Movie 108 has no runtime, so the length field is left empty instead of showing "0min".
        // The status text is still shown.
        Fragment about = tab(open("movie", "108", "Sundown Express"), 0);
        assertEquals("", this.<TextView>find(about, R.id.id_movie_length_movie_details).getText().toString());
        assertTrue(shown(about).contains("Post Production"));

        // Show 204 has cast but no crew. The crew section is hidden, and the no-data view stays
        // hidden because cast rows exist.
        MovieDetailActivity kids = open("tvShow", "204", "Lumen Kids");
        Fragment cast = tab(kids, 1);
        assertTrue(shown(cast).contains("Kenji Arata as Pip (voice)"));
        assertEquals(View.GONE, find(cast, R.id.crew_layout).getVisibility());
        assertEquals(View.GONE, find(cast, R.id.no_data_linear_layout).getVisibility());

        // Show 202 has no similar titles, so the no-data view replaces the grid.
        Fragment similar = tab(open("tvShow", "202", "The Baker's Ledger"), 5);
        assertEquals(View.VISIBLE, find(similar, R.id.no_data_linear_layout).getVisibility());
        assertEquals(View.GONE, find(similar, R.id.recommended_movie_recycler_view).getVisibility());
    }

    @Test
    public void aUserHasOneReviewPerTitleAndReviewsAndCommentsStayApart() throws Exception {
        Host.signIn("Linus");
        MovieDetailActivity detail = open("movie", "105", "The Last Cartographer");
        Fragment reviews = tab(detail, 3);
        EditText input = find(reviews, R.id.search_query_input);
        // Two reviews from the same user on one title leave a single list item holding the later
        // text. The second write replaces the first rather than adding to it.
        for (String review : new String[]{"Slow", "Slow but rewarding"}) {
            input.setText(review);
            input.onEditorAction(EditorInfo.IME_ACTION_DONE);
            Host.settle();
        }
        RecyclerView listed = find(reviews, R.id.mFireStoreList);
        assertEquals(1, listed.getAdapter().getItemCount());
        assertTrue(shown(listed).contains("Slow but rewarding"));

        // Comments are stored apart from reviews, so the review above does not appear in the
        // Comments list.
        Fragment comments = tab(detail, 2);
        assertEquals(0, this.<RecyclerView>find(comments, R.id.mFireStoreList).getAdapter().getItemCount());
        EditText comment = find(comments, R.id.search_query_input);
        comment.requestFocus();
        comment.setText("draft");
        // Cancel clears the draft and hides the submit and cancel buttons without writing
        // anything.
        find(comments, R.id.cancelBtn).performClick();
        assertEquals("", comment.getText().toString());
        assertEquals(View.GONE, find(comments, R.id.commentBtnLayout).getVisibility());
        assertEquals(0, this.<RecyclerView>find(comments, R.id.mFireStoreList).getAdapter().getItemCount());
    }

    @Test
    public void anUnknownTitleIsAskedForAFewTimesAndThenLeft() {
        List<String> asked = new ArrayList<>();
        // Records the URL of every request the shared Volley queue finishes, including failed
        // ones.
        RequestQueue.RequestFinishedListener<Object> listener = request -> asked.add(request.getUrl());
        RequestQueue queue = RequestManager.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        queue.addRequestFinishedListener(listener);
        try {
            // Movie 999 is unknown to the server. The details request is expected once plus
            // `RequestManager.MAX_RETRIES` more times, then no further. For example, a MAX_RETRIES
            // of 2 gives 3 matching URLs.
            open("movie", "999", "Unknown");
            Host.settle();
            assertEquals(1 + RequestManager.MAX_RETRIES, asked.stream().filter(url -> url.contains("/movie/999?")).count());
        } finally {
            // Removed in finally so the listener never stays registered on the queue after this
            // test, even when an assertion fails.
            queue.removeRequestFinishedListener(listener);
        }
    }

    // ---- helpers ----

    /** Starts the detail screen with the extras the cards that open it send, and lets its requests complete. */
    private MovieDetailActivity open(String mediaType, String id, String title) {
        // Movies get the prefix "/m" and shows "/t". For example, ("movie", "101") gives the
        // poster path "/m101-poster.png" and the backdrop path "/m101-backdrop.png".
        String key = (mediaType.equals("movie") ? "/m" : "/t") + id;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class)
                .putExtra("movie_id", id).putExtra("poster_path", key + "-poster.png")
                .putExtra("backdrop_path", key + "-backdrop.png").putExtra("movie_title", title)
                .putExtra("original_title", title).putExtra("vote_average", "7.0").putExtra("mediaType", mediaType);
        // `setup()` runs create, start and resume. `Host.settle()` then lets the screen's requests
        // finish before callers assert on it.
        controller = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup();
        Host.settle();
        return controller.get();
    }

    /** Taps the tab and returns the fragment it shows. */
    private static Fragment tab(MovieDetailActivity detail, int index) {
        // Taps the tab's own view so the tab layout's listener moves the pager, as a user's tap
        // would. The settle call then lets the tab's requests finish.
        TabLayout tabs = detail.findViewById(R.id.tab_layout_account_summary);
        tabs.getTabAt(index).view.performClick();
        Host.settle();
        ViewPager pager = detail.findViewById(R.id.view_pager_account_summary);
        // Returns the fragment the pager's adapter gives for the same index.
        return ((MovieDetailActivity.MovieDetailTabAdapter) pager.getAdapter()).getItem(index);
    }

    /** Scrolls the header away, as a swipe up does, which shows the toolbar's buttons. */
    private static void collapse(MovieDetailActivity detail) {
        ((AppBarLayout) detail.findViewById(R.id.movie_detail_app_bar)).setExpanded(false, false);
        // The collapse runs without animation, and idling the main looper runs the offset
        // callbacks that show the toolbar buttons.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The cast is unchecked, so asking for the wrong view type only fails where the caller uses
     * the result.
     */
    @SuppressWarnings("unchecked")
    private <V extends View> V find(Fragment fragment, int id) {
        return (V) fragment.getView().findViewById(id);
    }

    /**
     * Reads the resource id the button's current drawable was inflated from, so icons can be
     * compared by R.drawable id.
     */
    private static int icon(View button) {
        return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
    }

    /** The texts shown within the view (or the fragment's view), one a line. */
    private static String shown(Object viewOrFragment) {
        // Texts are collected depth-first, in child order, one per line.
        StringBuilder texts = new StringBuilder();
        collect(viewOrFragment instanceof Fragment ? ((Fragment) viewOrFragment).getView() : (View) viewOrFragment, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Views that are GONE or INVISIBLE are skipped together with their whole subtree. Text
        // inside hidden sections is therefore never reported.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
