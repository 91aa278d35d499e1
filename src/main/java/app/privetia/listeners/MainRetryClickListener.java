/*
 * On click, signs the user out through activity.firebaseAuth and swaps the layouts so the sign-in
 * layout shows and the sign-out layout is hidden and re-enabled.
 */
package app.privetia.listeners;

import android.view.View;

import com.ralvoto.privetia.activity.MainActivity;

public class MainRetryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainRetryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.firebaseAuth.signOut();
        activity.signInLayout.setVisibility(View.VISIBLE);
        activity.signOutLayout.setVisibility(View.GONE);
        activity.signOutLayout.setEnabled(true);

    }
}
