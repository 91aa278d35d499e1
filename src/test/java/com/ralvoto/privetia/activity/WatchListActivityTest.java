/*
 * Tests WatchListActivity by filling the four local stores, building the screen and reading each
 * tab's grid. tab() selects a tab and idles the looper so that its page fragment has a view, then
 * lays the grid out so rows exist. page() reaches that view through the pager adapter's fragments.
 * The tests check titles and order, the empty state, the screens that a row opens, and that a
 * row's heart removes the item.
 */
package com.ralvoto.privetia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvoto.privetia.R;
import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.db.AddWatchListPersonDB;
import com.ralvoto.privetia.db.AddWatchListTvSeasonDB;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The watch list: its four tabs read the local stores that MainActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class WatchListActivityTest {

    /**
     * Built anew in each test, either after filling the stores or with them empty.
     */
    private WatchListActivity activity;

    /**
     * WatchListActivity reads these stores, and in the app MainActivity initialises them, so each
     * test does it first.
     */
    @Before
    public void initStoresAsMainActivityDoes() {
        Context context = RuntimeEnvironment.getApplication();
        AddWatchListMovieDb.initMovieDB(context);
        AddWatchListTvShowDB.initTvShowDB(context);
        AddWatchListPersonDB.initPersonDB(context);
        AddWatchListTvSeasonDB.initTvSeasonDB(context);
    }

    /**
     * Adds one movie, two shows, one season and one person, then builds the activity, so its tabs
     * read stores that are already filled.
     */
    private void fillStoresAndOpen() {
        AddWatchListMovieDb.addMovieData("101", "/m101.png", "/b101.png", "The Glass Orbit", "The Glass Orbit", "7.8");
        AddWatchListTvShowDB.addTvShowData("201", "/t201.png", "/b201.png", "Northwind Station", "Northwind Station", "8.2");
        AddWatchListTvShowDB.addTvShowData("202", "/t202.png", "/b202.png", "The Baker's Ledger", "The Baker's Ledger", "7.4");
        AddWatchListTvSeasonDB.addTvSeasonData("7001", "201", "/s7001.png", "Season 1", "1");
        AddWatchListPersonDB.addPersonData("301", "Mara Ellison", "/p301.png");
        activity = Robolectric.buildActivity(WatchListActivity.class).setup().get();
    }

    /** The grid of the given tab, selected as a tap on the tab does, and laid out. */
    private RecyclerView tab(int index) {
        // Selecting moves the pager, and idling lets the page's fragment create its view before
        // page() reads it.
        activity.tabLayout.getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Each tab's page holds a grid under the same id, so the search is made inside that page's
        // view, not the whole activity.
        RecyclerView grid = page(index).findViewById(R.id.more_upcoming_movie_recycler_view);
        // Without this layout the grid has no child rows to read or click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid;
    }

    private View page(int index) {
        // Reads the adapter's fragments list directly. getView() is null until that fragment has
        // made its view, which tab() makes sure of by selecting the tab first.
        return ((WatchListActivity.WatchListTabAdapter) activity.viewPager.getAdapter()).fragments.get(index).getView();
    }

    private static String title(RecyclerView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.movie_title)).getText().toString();
    }

    @Test
    public void fourTabsShowTheStoredItems() {
        fillStoresAndOpen();
        assertEquals(4, activity.tabLayout.getTabCount());
        assertEquals("TV Season", activity.tabLayout.getTabAt(2).getText().toString());

        assertEquals("The Glass Orbit", title(tab(0), 0));
        RecyclerView shows = tab(1);
        assertEquals(2, shows.getAdapter().getItemCount());
        // Row 1 shows the second show added, so the grid follows the order the items were stored
        // in.
        assertEquals("The Baker's Ledger", title(shows, 1));
        assertEquals("Season 1", title(tab(2), 0));
        assertEquals("Mara Ellison", title(tab(3), 0));
        // A tab that has items hides its empty-state layout.
        assertEquals(View.GONE, page(3).findViewById(R.id.no_data_linear_layout).getVisibility());
    }

    @Test
    public void emptyStoresShowTheEmptyStateOnEveryTab() {
        // Built without filling, so every tab gets an empty store.
        activity = Robolectric.buildActivity(WatchListActivity.class).setup().get();
        for (int i = 0; i < 4; i++) {
            // An empty tab hides its grid and shows no_data_linear_layout in its place.
            assertEquals(View.GONE, tab(i).getVisibility());
            assertEquals(View.VISIBLE, page(i).findViewById(R.id.no_data_linear_layout).getVisibility());
        }
    }

    @Test
    public void openingAnItemStartsItsScreen() {
        fillStoresAndOpen();
        // A show opens MovieDetailActivity with mediaType "tvShow", while a person opens
        // CastDetailActivity with person_id and cast_name.
        tab(1).getChildAt(0).findViewById(R.id.cast_list_item_parent).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("201", started.getStringExtra("movie_id"));
        assertEquals("tvShow", started.getStringExtra("mediaType"));

        tab(3).getChildAt(0).findViewById(R.id.cast_list_item_parent).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CastDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("301", started.getStringExtra("person_id"));
        assertEquals("Mara Ellison", started.getStringExtra("cast_name"));
    }

    @Test
    public void heartRemovesTheItemFromItsStore() {
        fillStoresAndOpen();
        // Every item shown here is already stored, so the heart removes it.
        tab(0).getChildAt(0).findViewById(R.id.favorite_ll).performClick();
        assertFalse(AddWatchListMovieDb.isMovieWatchListed("101"));
        assertEquals("Removed from watchlist", ShadowToast.getTextOfLatestToast());

        tab(3).getChildAt(0).findViewById(R.id.favorite_ll).performClick();
        // The person store held only 301, so after the click it is empty.
        assertEquals(0, AddWatchListPersonDB.getPersonData().size());
    }
}
