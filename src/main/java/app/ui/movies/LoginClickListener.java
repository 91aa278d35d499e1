/*
 * Opens LoginActivity for a result from the reviews fragment when the sign-in view is tapped.
 */
package app.ui.movies;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.LoginActivity;

public class LoginClickListener implements View.OnClickListener {
    public final ReviewsFragment fragment;

    public LoginClickListener(ReviewsFragment reviewsFragment) {
        fragment = reviewsFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getContext(), LoginActivity.class);
        // Request code 7 tags this launch in any result callback. On return,
        // ReviewsFragment.onResume reads the signed-in user again.
        this.fragment.startActivityForResult(intent, 7);
    }
}
