/*
 * Starts CastDetailActivity for a tapped PersonAdapter row, passing the profile image, the name
 * and the person id as string extras. A full-screen ad may start loading first.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

import com.ralvoto.privetia.activity.CastDetailActivity;

/**
 * Opens the cast detail screen for one row of PersonAdapter. The values are captured when the row
 * is bound, so a recycled row gets a new listener with its own values.
 */
public class PersonDetailClickListener implements View.OnClickListener{
    /**
     * Gives the click access to adapter.context, used both as the context for the ad and as the
     * source of the Intent.
     */
    public final PersonAdapter adapter;
    public final String profileImage;
    public final String castName;
    public final String personId;

    public PersonDetailClickListener(PersonAdapter personAdapter, String profileImage, String castName, String personId) {
        adapter = personAdapter;
        this.profileImage = profileImage;
        this.castName = castName;
        this.personId = personId;
    }

    @Override
    public void onClick(View view) {
        // Show an ad only when the generated id is a multiple of 4
        if (IdGenerator.nextId() % 4 == 0)
            InterstitialAdHelper.showAd(false, adapter.context, new AdCallback());
        // The detail screen starts whether or not the ad above was shown.
        Intent intent = new Intent(adapter.context, CastDetailActivity.class);
        // Extras are looked up by key, so these three names must match the keys CastDetailActivity
        // reads.
        intent.putExtra("profile_image", profileImage);
        intent.putExtra("cast_name", castName);
        intent.putExtra("person_id", personId);
        adapter.context.startActivity(intent);
    }
}
