/*
 * Checks, under Robolectric, the movie watch list store AddWatchListMovieDb: before each test it
 * is initialised with an activity, then movies are added, listed, looked up and deleted by id. The
 * tests expect getMovieData to return rows in the order they were added, and addMovieData to
 * return false for an id that is already stored.
 */
package com.ralvoto.privetia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AddWatchListMovieDbTest {

    @Before
    public void initAsMainActivityDoes() {
        // setup() takes the activity through create, start and resume, so initMovieDB gets a live
        // Context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddWatchListMovieDb.initMovieDB(activity);
    }

    @Test
    public void addedMoviesAreListedAndWatchListedUntilDeleted() {
        assertTrue(AddWatchListMovieDb.addMovieData("550", "/p550.jpg", "/b550.jpg", "Fight Club", "Fight Club", "8.4"));
        assertTrue(AddWatchListMovieDb.addMovieData("603", "/p603.jpg", "/b603.jpg", "The Matrix", "The Matrix", "8.2"));

        ArrayList<MovieTvDB> movies = AddWatchListMovieDb.getMovieData();
        assertEquals(2, movies.size());
        assertEquals("550", movies.get(0).getId());
        assertEquals("The Matrix", movies.get(1).getTitle());
        assertEquals("8.2", movies.get(1).getVoteAverage());
        assertTrue(AddWatchListMovieDb.isMovieWatchListed("550"));
        assertTrue(AddWatchListMovieDb.isMovieWatchListed("603"));

        // After 550 is deleted, 603 moves to index 0 and is the only row left, and 550 no longer
        // counts as watch-listed.
        AddWatchListMovieDb.deleteMovieData("550");

        movies = AddWatchListMovieDb.getMovieData();
        assertEquals(1, movies.size());
        assertEquals("603", movies.get(0).getId());
        assertFalse(AddWatchListMovieDb.isMovieWatchListed("550"));
    }

    @Test
    public void secondAddOfSameIdIsRefused() {
        assertTrue(AddWatchListMovieDb.addMovieData("550", "/p.jpg", "/b.jpg", "Fight Club", "Fight Club", "8.4"));
        // The second add of id 550 must return false and keep the first row's title, so a
        // duplicate is refused, not overwritten.
        assertFalse(AddWatchListMovieDb.addMovieData("550", "/p2.jpg", "/b2.jpg", "Other", "Other", "1.0"));

        assertEquals(1, AddWatchListMovieDb.getMovieData().size());
        assertEquals("Fight Club", AddWatchListMovieDb.getMovieData().get(0).getTitle());
    }
}
