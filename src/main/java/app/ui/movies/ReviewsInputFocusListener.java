/*
 * Focus handler for the review input that reveals the fragment's comment buttons.
 */
package app.ui.movies;

import android.view.View;

/**
 * Shows the comment buttons when focus is gained; losing focus leaves them as they are.
 */
public class ReviewsInputFocusListener implements View.OnFocusChangeListener {
    public final ReviewsFragment fragment;

    public ReviewsInputFocusListener(ReviewsFragment reviewsFragment) {
        this.fragment = reviewsFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Writes straight to the fragment's public commentButtonLayout, which must be set
            // before the input can gain focus.
            fragment.commentButtonLayout.setVisibility(View.VISIBLE);
        }
    }
}
