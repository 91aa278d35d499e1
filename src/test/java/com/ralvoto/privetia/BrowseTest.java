/*
 * Robolectric tests that drive MoreActivity through its tabs, cards and search box, checking each
 * list against an expected answer recomputed from stubs/server/data.txt. The expected side comes
 * from ranked, which filters and orders the file's rows, and from names, which cuts them to a
 * page; the shown side comes from titles, which binds every adapter position. Answers arrive off
 * the main thread, so each wait goes through await, which sleeps and then advances the main
 * looper. Every test builds its own activity after the watch-list stores are opened.
 */
package com.ralvoto.privetia;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvoto.privetia.activity.CastDetailActivity;
import com.ralvoto.privetia.activity.MoreActivity;
import com.ralvoto.privetia.activity.MovieDetailActivity;
import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.db.AddWatchListPersonDB;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.movies.list.SearchResultsDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The browse screen (MoreActivity): its six tabs, their cards, and the search by type, against the
 * local stand-in server; what the screens show is computed from the server's data set.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /** The stand-in server's page size. */
    static final int PAGE = 5;
    /**
     * The expected tab labels in order; index i of TABS, LISTS, KINDS and ORDERS all describe the
     * same tab.
     */
    static final String[] TABS = {"Up Coming", "Top Rated Movie", "Top Rated TV", "Popular Movie", "Popular TV", "Trending Movie"};
    /**
     * The view id of each tab's RecyclerView, looked up inside that tab's fragment view.
     */
    static final int[] LISTS = {R.id.more_upcoming_movie_recycler_view, R.id.morePopularMovieRecyclerView,
            R.id.moreTopRatedTvShowRecyclerView, R.id.morePopularMovieRecyclerView,
            R.id.morePopularTvShowRecyclerView, R.id.moreTrendingMovieRecyclerView};
    /** Each tab's titles in data.txt: M movies or T TV shows, ranked by release date, vote, popularity or the day's trend. */
    static final String[] KINDS = {"M", "M", "T", "M", "T", "M"};
    /**
     * The data.txt column each tab ranks by: 5 release date, 6 vote, 8 popularity, 9 the day's
     * trend, in the order of the KINDS comment.
     */
    static final int[] ORDERS = {5, 6, 6, 8, 8, 9};
    /** The results dialog's headings, with the lists and the data set's rows they show (ranked by popularity). */
    static final List<String> HEADINGS = Arrays.asList("Movies", "TV Shows", "People");
    /**
     * The list id inside a results dialog for each heading, indexed like HEADINGS, so
     * HEADINGS.indexOf(heading) picks the list.
     */
    static final int[] RESULTS = {R.id.search_movie_recycler_view, R.id.search_tv_show_recycler_view, R.id.search_person_recycler_view};

    /** The watch lists that MainActivity opens at start, before it can open the browse screen. */
    @Before
    public void openWatchLists() {
        // All three stores are opened, because the tests toggle both the movie and the TV hearts
        // and query their stores directly.
        AddWatchListMovieDb.initMovieDB(RuntimeEnvironment.getApplication());
        AddWatchListTvShowDB.initTvShowDB(RuntimeEnvironment.getApplication());
        AddWatchListPersonDB.initPersonDB(RuntimeEnvironment.getApplication());
    }

    /** The rows of data.txt of a kind (M, T or P) whose name holds query, ranked as the server does: highest field first, then by id. */
    static List<String[]> ranked(String kind, int field, String query) throws IOException {
        List<String[]> rows = new ArrayList<>();
        // The path is relative, so the tests must run with the module directory as the working
        // directory.
        for (String line : Files.readAllLines(Paths.get("stubs/server/data.txt"))) {
            // Columns are split on '|': f[0] is the kind, f[1] the id, f[2] the name, and for M
            // and T rows f[3] is the original name.
            String[] f = line.split("\\|");
            // query isn't lower-cased here, so callers pass it in lower case, and an empty query
            // keeps every row of the kind. The newline stops a match spanning both names: "ice" +
            // "\n" + "age" does not contain "eag".
            if (f[0].equals(kind) && (kind.equals("P") ? f[2] : f[2] + "\n" + f[3]).toLowerCase(Locale.ROOT).contains(query)) {
                rows.add(f);
            }
        }
        // Dropping '-' lets a yyyy-MM-dd column parse as one number whose order follows the dates;
        // negating it puts the largest value first, so 7.5 comes before 6.0.
        rows.sort(Comparator.comparingDouble((String[] f) -> -Double.parseDouble(f[field].replace("-", "")))
                .thenComparingInt(f -> Integer.parseInt(f[1])));
        return rows;
    }

    static List<String> names(List<String[]> rows, int count) {
        List<String> names = new ArrayList<>();
        // A count beyond the list size is clamped, so Integer.MAX_VALUE asks for every row; with 3
        // matches and a count of 5, 3 names come back.
        for (String[] f : rows.subList(0, Math.min(count, rows.size()))) names.add(f[2]);
        return names;
    }

    /** Lets the server's answers arrive until done holds, for at most 5 s. */
    static void await(BooleanSupplier done) {
        // 50 rounds of 100 ms give the 5 s cap; on timeout await returns quietly and the assertion
        // that follows reports the failure.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            try {
                // The real sleep gives work off the main thread time to finish; advancing the
                // paused main looper alone would not wait for it.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Runs the main-thread tasks due within the next 100 ms, so posted deliveries and
            // adapter updates happen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static int count(RecyclerView list) {
        // Assumes the list already has an adapter; a list without one throws here.
        return list.getAdapter().getItemCount();
    }

    /** The titles a list shows, each bound as its row is. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> titles(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a fresh holder of its own view type, so rows off screen are read
            // too, unlike with findViewHolderForAdapterPosition.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Every row layout these lists use must carry R.id.movie_title, the people results
            // included, since all of them are read this way.
            titles.add(((TextView) holder.itemView.findViewById(R.id.movie_title)).getText().toString());
        }
        return titles;
    }

    static MoreActivity more() {
        return Robolectric.buildActivity(MoreActivity.class).setup().get();
    }

    /** Taps tab i and waits for its first page. */
    static RecyclerView tab(MoreActivity more, int i) {
        // Clicking the tab's own view acts like a user tap instead of setting the pager page
        // directly.
        more.tabLayout.getTabAt(i).view.performClick();
        // Index i of the pager adapter's fragments list is taken to be tab i's page.
        Fragment page = ((MoreActivity.MoreActivityTabAdapter) more.viewPager.getAdapter()).fragments.get(i);
        RecyclerView list = page.getView().findViewById(LISTS[i]);
        // Waits for at least one row, not for a full page of five.
        await(() -> count(list) > 0);
        return list;
    }

    /** Scrolls to the last card, then waits for the next page, if one comes. */
    static void scrollToEnd(RecyclerView list) {
        int shown = count(list);
        // Moving to position shown - 1 brings the last card into view, which is what lets the
        // screen ask for the next page.
        list.scrollToPosition(shown - 1);
        // On the last page nothing arrives, and this waits the full 5 s before returning.
        await(() -> count(list) > shown);
    }

    static View card(RecyclerView list, int position) {
        // Only positions that are laid out have a holder; a position off screen gives null and a
        // NullPointerException. The click target is the card's inner parent view, not the row
        // root.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cast_list_item_parent);
    }

    static int icon(View card) {
        // The shadow records which resource the drawable was created from, so the check needs no
        // image comparison.
        return shadowOf(((ImageView) card.findViewById(R.id.add_to_watch_later)).getDrawable()).getCreatedFromResId();
    }

    /** Picks the search type in the spinner, types the query and sends it from the keyboard. */
    static List<SearchResultsDialogFragment> search(MoreActivity more, int type, String query) {
        // Position 0 searches every type; positions 1 to 3 pick Movies, TV Shows and People, in
        // HEADINGS order.
        more.searchTypeSpinner.setSelection(type);
        // Lets the spinner's selection callback run before the text is set, so the search uses the
        // new type.
        shadowOf(Looper.getMainLooper()).idle();
        more.searchInput.setText(query);
        // Calls the editor action directly, as the keyboard's search key would, without sending
        // key events.
        more.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search of all types opens three dialogs, one per heading; any single type opens one.
        await(() -> dialogs(more).size() == (type == 0 ? 3 : 1));
        return dialogs(more);
    }

    static List<SearchResultsDialogFragment> dialogs(MoreActivity more) {
        List<SearchResultsDialogFragment> dialogs = new ArrayList<>();
        // Dialogs are found among the activity manager's current fragments, so a dismissed one no
        // longer counts.
        for (Fragment f : more.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchResultsDialogFragment) dialogs.add((SearchResultsDialogFragment) f);
        }
        return dialogs;
    }

    static String heading(SearchResultsDialogFragment dialog) {
        // The heading tells which kind of results a dialog holds, so the order the dialogs come in
        // is never relied on.
        return ((TextView) dialog.getView().findViewById(R.id.nameToolbar1)).getText().toString();
    }

    /** Asserts that the dialog lists page 1 of the data set's matches of its kind, or its no-data view; returns the matches. */
    static List<String[]> assertResults(SearchResultsDialogFragment dialog, String query) throws IOException {
        View view = dialog.getView();
        // The heading's position picks the kind: Movies 0, TV Shows 1, People 2.
        int kind = HEADINGS.indexOf(heading(dialog));
        // Kind 2 gives letter P and column 4; kinds 0 and 1 give M or T and column 8, so "TV
        // Shows" ranks T rows by f[8].
        List<String[]> found = ranked("MTP".substring(kind, kind + 1), kind == 2 ? 4 : 8, query);
        RecyclerView list = view.findViewById(RESULTS[kind]);
        // Only page 1 is shown, so at most PAGE names are expected: 7 matches give 5 names.
        assertEquals(names(found, PAGE), titles(list));
        // With no match the list is GONE and the no-data view VISIBLE; with any match it is the
        // other way round.
        assertEquals(found.isEmpty() ? View.GONE : View.VISIBLE, list.getVisibility());
        assertEquals(found.isEmpty() ? View.VISIBLE : View.GONE, view.findViewById(R.id.no_data_linear_layout).getVisibility());
        return found;
    }

    @Test
    public void sixTabsShowTheirListsAndPageOnScroll() throws IOException {
        MoreActivity more = more();
        for (int i = 0; i < TABS.length; i++) {
            // The label and the position are checked together, so a reordered tab fails here.
            assertEquals(TABS[i], more.tabLayout.getTabAt(i).getText());
            RecyclerView list = tab(more, i);
            // The tap must also move the pager to page i.
            assertEquals(i, more.viewPager.getCurrentItem());
            List<String[]> all = ranked(KINDS[i], ORDERS[i], "");
            assertEquals(names(all, PAGE), titles(list));
            scrollToEnd(list);
            // One scroll later two pages show: the first 10 names in ranked order.
            assertEquals(names(all, 2 * PAGE), titles(list));
        }
    }

    @Test
    public void cardOpensDetailAndHeartTogglesWatchList() throws IOException {
        MoreActivity more = more();
        RecyclerView movies = tab(more, 0);
        // Tab 0 is Up Coming, so its first card is the M row with the highest column 5.
        String[] movie = ranked("M", 5, "").get(0);
        card(movies, 0).performClick();
        // The started intent is only recorded by the shadow, so the detail screen never actually
        // runs.
        Intent detail = shadowOf(more).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(movie[1], detail.getStringExtra("movie_id"));
        assertEquals(movie[2], detail.getStringExtra("movie_title"));
        assertEquals("movie", detail.getStringExtra("mediaType"));

        // The heart is R.id.favorite_ll inside the card, and the first tap adds the movie to the
        // watch list.
        card(movies, 0).findViewById(R.id.favorite_ll).performClick();
        assertEquals("Marked as watchlist", ShadowToast.getTextOfLatestToast());
        assertTrue(AddWatchListMovieDb.isMovieWatchListed(movie[1]));
        // The card is looked up again, and its icon must follow the new state.
        assertEquals(R.drawable.ic_watch_listed, icon(card(movies, 0)));
        // A second tap reverses the first: the toast, the store and the icon all flip back.
        card(movies, 0).findViewById(R.id.favorite_ll).performClick();
        assertEquals("Removed from watchlist", ShadowToast.getTextOfLatestToast());
        assertFalse(AddWatchListMovieDb.isMovieWatchListed(movie[1]));
        assertEquals(R.drawable.ic_favorites, icon(card(movies, 0)));

        // Tab 2 is Top Rated TV, whose first row is the T row with the highest vote in column 6.
        RecyclerView shows = tab(more, 2);
        String[] show = ranked("T", 6, "").get(0);
        card(shows, 0).performClick();
        detail = shadowOf(more).getNextStartedActivity();
        // A TV show's id still travels under movie_id; mediaType carries the difference.
        assertEquals(show[1], detail.getStringExtra("movie_id"));
        assertEquals("tvShow", detail.getStringExtra("mediaType"));
        card(shows, 0).findViewById(R.id.favorite_ll).performClick();
        assertTrue(AddWatchListTvShowDB.isTvShowWatchListed(show[1]));
    }

    /** Also issue 9's test: a search typed into MoreActivity returns the movies of the data set that match. */
    @Test
    public void searchOfAllTypesShowsMatchesAndOpensThem() throws IOException {
        MoreActivity more = more();
        // Type 0 searches movies, TV shows and people at once for "the".
        List<SearchResultsDialogFragment> dialogs = search(more, 0, "the");
        List<String> headings = new ArrayList<>();
        for (SearchResultsDialogFragment dialog : dialogs) {
            // get(0) needs "the" to match at least one row of every kind; that first row should be
            // the card at position 0.
            String[] first = assertResults(dialog, "the").get(0);
            int kind = HEADINGS.indexOf(heading(dialog));
            headings.add(heading(dialog));
            // Opens the first result in the dialog's own list, found through its heading.
            card(dialog.getView().findViewById(RESULTS[kind]), 0).performClick();
            Intent opened = shadowOf(more).getNextStartedActivity();
            // People open CastDetailActivity with person_id; movies and TV shows open
            // MovieDetailActivity with movie_id.
            assertEquals((kind == 2 ? CastDetailActivity.class : MovieDetailActivity.class).getName(),
                    opened.getComponent().getClassName());
            assertEquals(first[1], opened.getStringExtra(kind == 2 ? "person_id" : "movie_id"));
        }
        // Sorting makes the check ignore the order of the dialogs; alphabetically, People comes
        // before TV Shows.
        headings.sort(null);
        assertEquals(Arrays.asList("Movies", "People", "TV Shows"), headings);
    }

    // ---- the rules these jobs rest on ----

    @Test
    public void pagingStopsAfterTheLastPage() throws IOException {
        MoreActivity more = more();
        for (int i = 0; i < TABS.length; i++) {
            RecyclerView list = tab(more, i);
            // Keeps scrolling while the last scroll added rows and stops after one that brings
            // nothing: with 12 rows the counts go 5, 10, 12, and a fourth scroll waits out its 5 s
            // and ends the loop.
            for (int shown = 0; shown < count(list); ) {
                shown = count(list);
                scrollToEnd(list);
            }
            // the server answers pages past the last too (from page 1 again), so a request too many shows twice
            assertEquals(names(ranked(KINDS[i], ORDERS[i], ""), Integer.MAX_VALUE), titles(list));
        }
    }

    @Test
    public void scrollingOnWhileAPageLoadsAsksForItOnce() throws IOException {
        MoreActivity more = more();
        for (int i = 0; i < TABS.length; i++) {
            RecyclerView list = tab(more, i);
            // shown is read before scrolling; a single next page must bring the count to exactly 2
            // × PAGE.
            int shown = count(list);
            // down to the end, up and down again, each laid out before any answer can arrive
            for (int position : new int[]{shown - 1, 0, shown - 1}) {
                list.scrollToPosition(position);
                // Measuring and laying out by hand at the list's current size makes each
                // scrollToPosition take effect without running the looper.
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            // Only now are answers let in, and this waits just for the first growth.
            await(() -> count(list) > shown);
            Host.settle();
            // Exactly 10 names: a repeated request for the same page would have added 5 more,
            // making 15.
            assertEquals(names(ranked(KINDS[i], ORDERS[i], ""), 2 * PAGE), titles(list));
        }
    }

    @Test
    public void eachSearchTypeShowsOnlyItsOwnResults() throws IOException {
        MoreActivity more = more();
        String[] queries = {"the l", "ledger", "the"}; // the space is sent encoded
        // Types 1, 2 and 3 pair with "the l", "ledger" and "the" and with the headings Movies, TV
        // Shows and People.
        for (int type = 1; type <= 3; type++) {
            List<SearchResultsDialogFragment> dialogs = search(more, type, queries[type - 1]);
            assertEquals(1, dialogs.size());
            assertEquals(HEADINGS.get(type - 1), heading(dialogs.get(0)));
            // Each query must match exactly one row of its kind in data.txt.
            assertEquals(1, assertResults(dialogs.get(0), queries[type - 1]).size());
            // Cancel must dismiss the dialog, and the idle lets the fragment removal finish, so
            // the next search starts with none open.
            dialogs.get(0).getView().findViewById(R.id.cancelBtn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialogs(more).isEmpty());
        }
    }

    @Test
    public void searchWithoutMatchesShowsNoDataView() throws IOException {
        MoreActivity more = more();
        // "zzz" must match no name, so all three dialogs show only their no-data view.
        List<SearchResultsDialogFragment> dialogs = search(more, 0, "zzz");
        assertEquals(3, dialogs.size());
        for (SearchResultsDialogFragment dialog : dialogs) {
            assertTrue(assertResults(dialog, "zzz").isEmpty());
        }
    }

    @Test
    public void enterKeySearchesOncePerPress() {
        MoreActivity more = more();
        // A search of movies only opens exactly one dialog, so a second search would show as a
        // second dialog.
        more.searchTypeSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        more.searchInput.setText("the");
        // Both halves of one key press are sent; a handler acting on both down and up would search
        // twice and open two dialogs.
        more.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        more.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        await(() -> !dialogs(more).isEmpty());
        Host.settle();
        // Exactly one dialog shows the press searched once.
        assertEquals(1, dialogs(more).size());
    }
}
