package com.ralvoto.privetia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The TV show, TV season and person stores: each finds, refuses and deletes by its own key column. */
@RunWith(RobolectricTestRunner.class)
public class WatchListStoresTest {

    @Before
    public void initAsMainActivityDoes() {
        Context context = RuntimeEnvironment.getApplication();
        AddWatchListTvShowDB.initTvShowDB(context);
        AddWatchListTvSeasonDB.initTvSeasonDB(context);
        AddWatchListPersonDB.initPersonDB(context);
    }

    @Test
    public void tvShowsAreKeyedByTheirId() {
        assertTrue(AddWatchListTvShowDB.addTvShowData("201", "/p", "/b", "Northwind Station", "Northwind Station", "8.2"));
        assertTrue(AddWatchListTvShowDB.addTvShowData("202", "/p", "/b", "The Baker's Ledger", "The Baker's Ledger", "7.4"));
        assertFalse(AddWatchListTvShowDB.addTvShowData("201", "/q", "/c", "Other", "Other", "1.0"));
        // A title or path equal to another row's id does not count as that row.
        assertFalse(AddWatchListTvShowDB.isTvShowWatchListed("/p"));

        AddWatchListTvShowDB.deleteTvShowData("201");

        assertFalse(AddWatchListTvShowDB.isTvShowWatchListed("201"));
        assertTrue(AddWatchListTvShowDB.isTvShowWatchListed("202"));
        assertEquals("The Baker's Ledger", AddWatchListTvShowDB.getTvShowData().get(0).getTitle());
        assertEquals(1, AddWatchListTvShowDB.getTvShowData().size());
    }

    @Test
    public void seasonsAreKeyedByTheSeasonNotTheShow() {
        assertTrue(AddWatchListTvSeasonDB.addTvSeasonData("7001", "201", "/s1", "Season 1", "1"));
        assertTrue(AddWatchListTvSeasonDB.addTvSeasonData("7002", "201", "/s2", "Season 2", "2"));
        assertFalse(AddWatchListTvSeasonDB.addTvSeasonData("7001", "203", "/s3", "Season 1", "1"));
        assertFalse(AddWatchListTvSeasonDB.isTvSeasonWatchListed("201"));

        AddWatchListTvSeasonDB.deleteTvSeasonData("7001");

        assertFalse(AddWatchListTvSeasonDB.isTvSeasonWatchListed("7001"));
        TvSeasonDB left = AddWatchListTvSeasonDB.getTvSeasonData().get(0);
        assertEquals(1, AddWatchListTvSeasonDB.getTvSeasonData().size());
        assertEquals("7002", left.getMovieId());
        assertEquals("201", left.getTvShowId());
        assertEquals("/s2", left.getPoster_path());
        assertEquals("2", left.getSeason_id());
    }

    @Test
    public void personsAreKeyedByTheirId() {
        assertTrue(AddWatchListPersonDB.addPersonData("301", "Mara Ellison", "/p301"));
        assertTrue(AddWatchListPersonDB.addPersonData("302", "Dev Okafor", ""));
        assertFalse(AddWatchListPersonDB.addPersonData("301", "Someone Else", "/x"));
        assertFalse(AddWatchListPersonDB.isPersonWatchListed("Mara Ellison"));

        AddWatchListPersonDB.deletePersonData("301");

        assertFalse(AddWatchListPersonDB.isPersonWatchListed("301"));
        assertTrue(AddWatchListPersonDB.isPersonWatchListed("302"));
        assertEquals("Dev Okafor", AddWatchListPersonDB.getPersonData().get(0).getName());
        assertEquals("", AddWatchListPersonDB.getPersonData().get(0).getProfile_image());
    }
}
