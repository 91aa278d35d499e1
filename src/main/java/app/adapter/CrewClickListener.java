/*
 * Handles a tap on a crew card: it may first show an interstitial ad, then opens
 * CastDetailActivity. The extras carry the crew member's profile path, credit id, name and person
 * id. The context comes from the adapter that created the listener.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.CastDetailActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdHelper;
import app.throttle.IdGenerator;

public class CrewClickListener implements View.OnClickListener {
    public final CrewListAdapter2 adapter;
    public final String profileImage;
    public final String creditId;
    public final String castName;
    public final String personId;

    public CrewClickListener(CrewListAdapter2 adapter, String profilePath, String creditId, String name, String id) {
        this.adapter = adapter;
        this.profileImage = profilePath;
        this.creditId = creditId;
        this.castName = name;
        this.personId = id;
    }

    @Override
    public void onClick(View v) {
        // The ad is shown only when IdGenerator.nextId() is divisible by four; navigation happens
        // regardless.
        if (IdGenerator.nextId() % 4 == 0) InterstitialAdHelper.showAd(false, adapter.context, new AdCallback());
        Intent intent = new Intent(adapter.context, CastDetailActivity.class);
        intent.putExtra("profile_image", profileImage);
        // Unlike the cast listener, this one also sends the credit id, under "credit_id".
        intent.putExtra("credit_id", creditId);
        intent.putExtra("cast_name", castName);
        intent.putExtra("person_id", personId);
        adapter.context.startActivity(intent);
    }
}
