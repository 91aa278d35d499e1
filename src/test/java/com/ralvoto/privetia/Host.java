/*
 * Test helpers that drive Robolectric's paused main looper and its activity controllers, so the
 * tests and Launcher can walk from screen to screen. settle() is the shared wait: next() calls it,
 * and so does the activity tests' open(), after a screen is built. signIn() builds LoginActivity
 * and hands it to signInThrough(), which plays the sign-in screen and feeds its result back.
 * stored() reads one database path and drains the looper once.
 */
package com.ralvoto.privetia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ralvoto.privetia.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests and the launcher need of the host: starting screens, letting answers arrive, signing in, reading the favourites. */
public final class Host {
    /**
     * Only static helpers live here, so nothing may create an instance.
     */
    private Host() {
    }

    /** Lets the network answers reach the main thread and the screens take them in (about 3 s). */
    public static void settle() {
        // Runs thirty rounds of a real 100 ms sleep, then moves the paused main looper 100 ms
        // forward. The sleep gives work on other threads time to finish and post back, and idleFor
        // then runs what they posted, including delayed messages that fall due in that window.
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it, and still idles the looper
                // for this round.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Starts, as the system would, the activity that the given one asked for last, and settles. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        // Takes the most recent start recorded for from and removes it from the shadow's queue. If
        // nothing was started this is null and getComponent() fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Loads the class named in the intent and narrows it to Activity, then builds it with that
        // same intent so its extras reach onCreate. setup() takes it through create, start and
        // resume.
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        settle();
        return next;
    }

    /** Opens LoginActivity, as the drawer's way in does, and signs the name in through the screen it starts. */
    public static LoginActivity signIn(String name) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signInThrough(login, name);
        return login;
    }

    /** Fills the name into the sign-in screen (KickoffActivity) that login started, or backs out of it when name is null, and hands the result back. */
    public static void signInThrough(Activity login, String name) {
        // This is the request LoginActivity made with startActivityForResult. The assert fails the
        // test at once if it started anything other than KickoffActivity.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(KickoffActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity kickoff = Robolectric.buildActivity(KickoffActivity.class, request.intent).setup().get();
        if (name == null) {
            kickoff.onBackPressed();
        } else {
            // Reaches into the view tree by position: the first child of the content view must
            // hold the name field at index 1 and the submit button at index 2. Reordering that
            // layout breaks this helper.
            ViewGroup form = (ViewGroup) ((ViewGroup) kickoff.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) form.getChildAt(1)).setText(name);
            form.getChildAt(2).performClick();
        }
        // Hands KickoffActivity's result code and data to login's onActivityResult, as the system
        // does when the started screen finishes. The idle then runs whatever login posts in
        // response.
        shadowOf(login).receiveResult(request.intent, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The value at the path in the Realtime Database (the favourites), read as the app's sync reads it. */
    public static Object stored(String... path) {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        // With no keys the reference stays at the root, so stored() returns the whole tree.
        for (String key : path) ref = ref.child(key);
        // The one-element array lets the anonymous callback write a result back, because a local
        // captured by an inner class must be effectively final.
        Object[] value = new Object[1];
        ref.a(new c.f.d.q.t() {
            @Override
            public void a(c.f.d.q.a_2 snapshot) {
                value[0] = snapshot.a();
            }

            @Override
            public void a(c.f.d.q.b_2 error) {
            }
        });
        // Draining the looper gives the callback its chance to run. value[0] stays null unless the
        // first callback method ran before idle() returned.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }
}
