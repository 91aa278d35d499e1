/*
 * Handles a tap on a cast card: it may first show an interstitial ad, then opens
 * CastDetailActivity with the person's profile path, name and id as extras. It uses the adapter
 * only for its context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.CastDetailActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

public class CastCardClickListener implements View.OnClickListener {
    public final CastListAdapter2 adapter;
    public final String profileImage;
    public final String castName;
    public final String personId;

    public CastCardClickListener(CastListAdapter2 adapter, String profilePath, String name, String id) {
        this.adapter = adapter;
        this.profileImage = profilePath;
        this.castName = name;
        this.personId = id;
    }

    @Override
    public void onClick(View v) {
        // The ad is requested only when IdGenerator.nextId() returns a multiple of four; the
        // detail screen opens either way.
        if (IdGenerator.nextId() % 4 == 0) InterstitialAdHelper.showAd(false, adapter.context, new AdCallback());
        Intent intent = new Intent(adapter.context, CastDetailActivity.class);
        // The profile path is passed as stored, so it can be null or the text "null".
        intent.putExtra("profile_image", profileImage);
        intent.putExtra("cast_name", castName);
        intent.putExtra("person_id", personId);
        adapter.context.startActivity(intent);
    }
}
