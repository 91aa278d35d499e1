/*
 * Tests signing in from LoginActivity through Host.signIn and the sync of favourites on first
 * login. Setup opens the four local stores and obtains Ada's uid. It then signs out and writes her
 * movie, TV show, season and person favourites under uid/Favorite, so each test starts signed out
 * with data waiting remotely. The tests then check which user is current, whether MainActivity was
 * started, and whether the local stores were filled from that data.
 */
package com.ralvoto.privetia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static com.ralvoto.privetia.Host.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ralvoto.privetia.db.AddWatchListMovieDb;
import com.ralvoto.privetia.db.AddWatchListPersonDB;
import com.ralvoto.privetia.db.AddWatchListTvSeasonDB;
import com.ralvoto.privetia.db.AddWatchListTvShowDB;
import com.ralvoto.privetia.db.MovieTvDB;
import com.ralvoto.privetia.db.PersonDB;
import com.ralvoto.privetia.db.TvSeasonDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-in from LoginActivity through the sign-in screen, and the first login's favourites sync. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Ada's uid, found in setup so the tests can check that the same uid comes back after signing
     * in through the screens.
     */
    private String adaUid;

    @Before
    public void storesOpenAndFavouritesSavedEarlier() {
        Context context = RuntimeEnvironment.getApplication();
        AddWatchListMovieDb.initMovieDB(context);
        AddWatchListTvShowDB.initTvShowDB(context);
        AddWatchListPersonDB.initPersonDB(context);
        AddWatchListTvSeasonDB.initTvSeasonDB(context);
        // Ada saved favourites on another install: they wait in the database under her uid.
        FirebaseAuth.getInstance().signIn("google.com", "Ada");
        // The sign-in and sign-out here serve only to learn the uid, so LoginActivity itself
        // performs the first login of the install.
        adaUid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseAuth.getInstance().signOut();
        // Every favourite goes under uid/Favorite, one child per kind, keyed by the item's id.
        DatabaseReference favourites = FirebaseDatabase.getInstance().getReference().child(adaUid).child("Favorite");
        favourites.child("Movie").child("101").a(new MovieTvDB("101", "/m101.png", "/b101.png", "The Glass Orbit", "The Glass Orbit", "7.8"));
        favourites.child("TV Series").child("201").a(new MovieTvDB("201", "/t201.png", "/b201.png", "Northwind Station", "Northwind Station", "8.2"));
        // This key joins the season id 7001 and the show id 201.
        favourites.child("TV Series Season").child("7001201").a(new TvSeasonDB("7001", "201", "/s7001.png", "Season 1", "1"));
        favourites.child("Person").child("301").a(new PersonDB("301", "Mara Ellison", "/p301.png"));
    }

    @Test
    public void firstLoginSetsTheUserAndCopiesTheFavourites() {
        LoginActivity login = signIn("Ada");

        assertEquals(adaUid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        // A successful sign-in makes LoginActivity start MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Each local store now holds the one item written to the database in setup.
        assertEquals("The Glass Orbit", AddWatchListMovieDb.getMovieData().get(0).getTitle());
        assertEquals("Northwind Station", AddWatchListTvShowDB.getTvShowData().get(0).getTitle());
        assertEquals("201", AddWatchListTvSeasonDB.getTvSeasonData().get(0).getTvShowId());
        assertEquals("Mara Ellison", AddWatchListPersonDB.getPersonData().get(0).getName());
    }

    @Test
    public void onlyTheFirstLoginOfTheInstallSyncs() {
        // Bob has no favourites, so nothing is copied and the movie store stays empty.
        signIn("Bob");
        assertEquals(0, AddWatchListMovieDb.getMovieData().size());
        FirebaseAuth.getInstance().signOut();

        signIn("Ada");
        assertEquals(adaUid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        // Ada signs in as the same user as before, yet nothing is copied because Bob's login was
        // the install's first.
        assertEquals(0, AddWatchListMovieDb.getMovieData().size());
        assertEquals(0, AddWatchListPersonDB.getPersonData().size());
    }

    @Test
    public void backingOutOfTheSignInScreenSignsNobodyIn() {
        // A null name makes Host back out of the sign-in screen instead of filling it in.
        signIn(null);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // No screen started on the way is MainActivity.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Loops until the application's queue of started intents is empty, so every recorded
            // start is checked, not only the last.
            assertNotEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        }
        assertEquals(0, AddWatchListMovieDb.getMovieData().size());
    }
}
