/*
 * Submits a review from the keyboard: a Search or Done action, or an Enter key press, calls the
 * fragment's submitReview and consumes the event, unless Shift is held.
 */
package app.ui.movies;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ReviewsFragment fragment;

    public SearchEditorActionListener(ReviewsFragment reviewsFragment) {
        this.fragment = reviewsFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter counts only on ACTION_DOWN, so its release does not submit again; event may be
        // null.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                (actionId == EditorInfo.IME_ACTION_DONE) ||
                (event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Shift+Enter falls through to return false, leaving the key to other handlers.
            if (event == null || !event.isShiftPressed()) {
                // the user is done typing.
                fragment.submitReview();
                return true; // consume.
            }
        }
        return false; // pass on to other listeners.
    }
}
