/*
 * Checks the TV season watch list store AddWatchListTvSeasonDB under Robolectric, with the store
 * initialised from the test application before each test.
 */
package com.ralvoto.privetia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The TV season store: it finds, refuses and deletes by the season's key column, not the show's. */
@RunWith(RobolectricTestRunner.class)
public class WatchListStoresTest {

    @Before
    public void initAsMainActivityDoes() {
        AddWatchListTvSeasonDB.initTvSeasonDB(RuntimeEnvironment.getApplication());
    }

    @Test
    public void seasonsAreKeyedByTheSeasonNotTheShow() {
        assertTrue(AddWatchListTvSeasonDB.addTvSeasonData("7001", "201", "/s1", "Season 1", "1"));
        assertTrue(AddWatchListTvSeasonDB.addTvSeasonData("7002", "201", "/s2", "Season 2", "2"));
        // Season id 7001 is reused under show 203 and refused, even though show 201 was allowed
        // two seasons.
        assertFalse(AddWatchListTvSeasonDB.addTvSeasonData("7001", "203", "/s3", "Season 1", "1"));
        // Show id 201 is not a key, so looking it up finds nothing although two of its seasons are
        // stored.
        assertFalse(AddWatchListTvSeasonDB.isTvSeasonWatchListed("201"));

        AddWatchListTvSeasonDB.deleteTvSeasonData("7001");

        assertFalse(AddWatchListTvSeasonDB.isTvSeasonWatchListed("7001"));
        TvSeasonDB left = AddWatchListTvSeasonDB.getTvSeasonData().get(0);
        assertEquals(1, AddWatchListTvSeasonDB.getTvSeasonData().size());
        // The first argument of addTvSeasonData comes back through getMovieId, and the fifth
        // through getSeason_id.
        assertEquals("7002", left.getMovieId());
        assertEquals("201", left.getTvShowId());
        assertEquals("/s2", left.getPoster_path());
        assertEquals("2", left.getSeason_id());
    }
}
