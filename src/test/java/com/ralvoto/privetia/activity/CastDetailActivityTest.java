/*
 * Tests CastDetailActivity by building it with the extras its callers send and settling until the
 * person's details and credits arrive. open() builds the screen, and title() and heart() lay a
 * list out and read one row. The tests check the header, the credit lists and which sections are
 * hidden. They also check the clicks: a credit opens MovieDetailActivity, a row's heart toggles
 * the watch list, and the button adds or removes the person. The watch-list checks read both the
 * local person store and, when someone is signed in, the favourites stored under that user's uid.
 */
package com.ralvoto.privetia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ralvoto.privetia.Host.stored;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.auth.FirebaseAuth;
import com.ralvoto.privetia.Host;
import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.db.AddWatchListPersonDB;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The person screen, opened with the extras its callers send, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CastDetailActivityTest {

    /**
     * The activity reads and writes these three stores, so they must be initialised first, and
     * these tests never pass through MainActivity.
     */
    @Before
    public void initStoresAsMainActivityDoes() {
        AddWatchListMovieDb.initMovieDB(RuntimeEnvironment.getApplication());
        AddWatchListPersonDB.initPersonDB(RuntimeEnvironment.getApplication());
        AddWatchListTvShowDB.initTvShowDB(RuntimeEnvironment.getApplication());
    }

    /**
     * profile_image is built from the id, so "301" gives "/p301.png". The settle lets the details
     * and credit lists arrive before a test reads them.
     */
    static CastDetailActivity open(String personId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastDetailActivity.class)
                .putExtra("profile_image", "/p" + personId + ".png").putExtra("cast_name", name)
                .putExtra("person_id", personId);
        CastDetailActivity activity = Robolectric.buildActivity(CastDetailActivity.class, intent).setup().get();
        Host.settle();
        return activity;
    }

    /**
     * RecyclerView creates rows only during layout, so the list is measured 1080 wide with open
     * height and laid out before the row is read. position is a child index, which matches the
     * adapter position because nothing has scrolled.
     */
    private static String title(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return ((TextView) list.getChildAt(position).findViewById(R.id.movie_title)).getText().toString();
    }

    @Test
    public void showsTheHeaderAndTheMovieAndTvCredits() {
        CastDetailActivity activity = open("301", "Mara Ellison");

        assertEquals("Mara Ellison", activity.detailTitle.getText().toString());
        assertEquals(5, activity.castMovieList.getAdapter().getItemCount());
        assertEquals("The Glass Orbit", title(activity.castMovieList, 0));
        assertEquals(2, activity.castTvList.getAdapter().getItemCount());
        assertEquals("Hollow Pines", title(activity.castTvList, 1));
        // She has no crew credits: those sections are hidden.
        assertEquals(View.GONE, activity.knownForCrewLayout.getVisibility());
        assertEquals(View.GONE, activity.crewTvList.getVisibility());
        assertEquals(View.VISIBLE, activity.castMovieList.getVisibility());
    }

    @Test
    public void openingACreditStartsItsDetailScreen() {
        CastDetailActivity activity = open("301", "Mara Ellison");
        // Called only for its layout step, so that row 0 exists to be clicked.
        title(activity.castMovieList, 0);
        activity.castMovieList.getChildAt(0).findViewById(R.id.list_item_design).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), started.getComponent().getClassName());
        // Both lists send the id as movie_id and tell the media apart by mediaType: "movie" here,
        // "tvShow" for the TV list.
        assertEquals("101", started.getStringExtra("movie_id"));
        assertEquals("movie", started.getStringExtra("mediaType"));

        // Lays out the TV list so its row 0 exists before the click.
        title(activity.castTvList, 0);
        activity.castTvList.getChildAt(0).findViewById(R.id.list_item_design).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals("201", started.getStringExtra("movie_id"));
        assertEquals("tvShow", started.getStringExtra("mediaType"));

        // A credit's heart puts it in its own watch list.
        activity.castTvList.getChildAt(0).findViewById(R.id.favorite_ll).performClick();
        // The row's heart writes to the TV show store, keyed by the credit's id.
        assertTrue(AddWatchListTvShowDB.isTvShowWatchListed("201"));
    }

    /**
     * Reads, through the shadow, which drawable resource the row's icon was created from, so the
     * test compares resource ids, not pixels.
     */
    private static int heart(RecyclerView list, int position) {
        ImageView icon = list.getChildAt(position).findViewById(R.id.add_to_watch_later);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachMovieCreditsHeartShowsWhetherTheMovieIsOnTheWatchList() {
        // Only movie 101 is stored, so in each list the row for 101 shows ic_watch_listed and the
        // next row ic_favorites. The same store drives both the cast list of 301 and the crew list
        // of 305.
        AddWatchListMovieDb.addMovieData("101", "", "", "The Glass Orbit", "The Glass Orbit", "7.0");
        CastDetailActivity cast = open("301", "Mara Ellison");
        title(cast.castMovieList, 0);
        assertEquals(R.drawable.ic_watch_listed, heart(cast.castMovieList, 0));
        assertEquals(R.drawable.ic_favorites, heart(cast.castMovieList, 1));
        CastDetailActivity crew = open("305", "Lotte Brandt");
        title(crew.castCrewMovieList, 0);
        assertEquals(R.drawable.ic_watch_listed, heart(crew.castCrewMovieList, 0));
        assertEquals(R.drawable.ic_favorites, heart(crew.castCrewMovieList, 1));
        // Removes the entry this test added to the movie store.
        AddWatchListMovieDb.deleteMovieData("101");
    }

    @Test
    public void watchListButtonAddsThePersonAndRemovesItAgain() {
        // Signing in first makes the button also write to the favourites under the user's uid.
        Host.signIn("Ada");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        CastDetailActivity activity = open("305", "Lotte Brandt");

        activity.watchlistFab.performClick();
        assertTrue(AddWatchListPersonDB.isPersonWatchListed("305"));
        assertEquals("Lotte Brandt", AddWatchListPersonDB.getPersonData().get(0).getName());
        assertEquals("Marked as watchlist", ShadowToast.getTextOfLatestToast());
        // The person is stored at uid/Favorite/Person/305 as a map of its fields.
        Map<?, ?> favourite = (Map<?, ?>) ((Map<?, ?>) stored(uid, "Favorite", "Person")).get("305");
        assertEquals("Lotte Brandt", favourite.get("name"));

        activity.watchlistFab.performClick();
        assertFalse(AddWatchListPersonDB.isPersonWatchListed("305"));
        assertEquals("Removed from watchlist", ShadowToast.getTextOfLatestToast());
        // Once the only person is removed the Person path has no value, so stored() gives null,
        // not an empty map.
        assertNull(stored(uid, "Favorite", "Person"));
    }

    @Test
    public void aPersonKnownOnlyForCrewShowsTheCrewListsAlone() {
        CastDetailActivity activity = open("305", "Lotte Brandt");

        // For 305 the crew movie list holds the five credits, and the cast sections are the hidden
        // ones.
        assertEquals(5, activity.castCrewMovieList.getAdapter().getItemCount());
        assertEquals("The Glass Orbit", title(activity.castCrewMovieList, 0));
        assertEquals("Crimson Docket", title(activity.crewTvList, 0));
        assertEquals(View.GONE, activity.knownForCastLayout.getVisibility());
        assertEquals(View.GONE, activity.castTvList.getVisibility());
        assertEquals(View.VISIBLE, activity.knownForTvCrewLayout.getVisibility());
    }

    @Test
    public void signedOutTheButtonFollowsTheStoredStateAndChangesOnlyTheLocalList() {
        // The stored entry makes the button start in the watch-listed state, so the first click
        // removes it.
        AddWatchListPersonDB.addPersonData("301", "Mara Ellison", "/p301.png");
        CastDetailActivity activity = open("301", "Mara Ellison");

        activity.watchlistFab.performClick();

        assertFalse(AddWatchListPersonDB.isPersonWatchListed("301"));
        assertEquals("Removed from watchlist", ShadowToast.getTextOfLatestToast());
        activity.watchlistFab.performClick();
        assertTrue(AddWatchListPersonDB.isPersonWatchListed("301"));
        // Nobody is signed in: nothing is written to the favourites database.
        assertTrue(((Map<?, ?>) stored()).isEmpty());
    }
}
