/*
 * Click handler that sends the user from the comments tab to the login screen.
 */
package app.ui.movies;

import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.LoginActivity;

/**
 * Opens LoginActivity with request code 7, which the fragment's onActivityResult sees as that
 * code. CommentsFragment re-reads the user in onResume on return.
 */
public class CommentsLoginClickListener implements View.OnClickListener {
    public final CommentsFragment fragment;

    public CommentsLoginClickListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment both supplies the context and starts the activity, so it must still be
        // attached when the view is clicked.
        fragment.startActivityForResult(new Intent(fragment.getContext(), LoginActivity.class), 7);
    }
}
