/*
 * Switches the main screen between movies and TV when the toggle changes state. It writes
 * activity.mediaType and then reloads the trending content.
 */
package app.privetia.listeners;

import com.ralvoto.privetia.activity.MainActivity;
import com.nightonke.jellytogglebutton.JellyToggleButton;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;
import app.toggle.ToggleState;

public class MainMediaTypeToggleListener implements JellyToggleButton.c_2 {
    public final MainActivity activity;

    public MainMediaTypeToggleListener(MainActivity activity) {
       this.activity = activity;
    }

    @Override
    public void a(float process, ToggleState s, JellyToggleButton jtb) {
        // An interstitial shows when IdGenerator.nextId() is a multiple of 4, before any reload.
        if(IdGenerator.nextId()%4==0){ InterstitialAdHelper.showAd(false,activity,new AdCallback()); }
        // LEFT sets "Movie" and RIGHT sets "TV", and the field is written before
        // loadTrendingContent is called. Any other state changes nothing, though the ad check
        // above has already run for it.
        if (s.equals(ToggleState.LEFT)) {
            activity.mediaType = "Movie";
            activity.loadTrendingContent();
        }
        if (s.equals(ToggleState.RIGHT)) {
            activity.mediaType = "TV";
            activity.loadTrendingContent();
        }
    }
}
