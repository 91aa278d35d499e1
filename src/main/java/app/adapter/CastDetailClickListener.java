/*
 * Opens the cast detail screen when an ActorSearchAdapter row is tapped. The row's profile image,
 * name and person id go into the intent as extras. The host adapter supplies the activity that
 * starts the screen and that may first show an interstitial ad.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.CastDetailActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

public class CastDetailClickListener implements View.OnClickListener {

  public final ActorSearchAdapter host;
  public final String profileImage;
  public final String castName;
  public final String personId;

  public CastDetailClickListener(
          ActorSearchAdapter host, String profileImage, String castName, String personId) {
    this.host = host;
    this.profileImage = profileImage;
    this.castName = castName;
    this.personId = personId;
  }

  @Override
  public void onClick(View view) {
    int id = IdGenerator.nextId();
    // The ad is shown only when the value from IdGenerator.nextId() is a multiple of 4. Navigation
    // below runs whether or not the ad was shown.
    if (id % 4 == 0) {
      InterstitialAdHelper.showAd(false, host.activity, new AdCallback());
    }

    Intent intent = new Intent(host.activity, CastDetailActivity.class);
    intent.putExtra("profile_image", profileImage);
    intent.putExtra("cast_name", castName);
    intent.putExtra("person_id", personId);
    host.activity.startActivity(intent);
  }
}
