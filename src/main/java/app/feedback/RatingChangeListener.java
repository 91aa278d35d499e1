/*
 * Stores each rating bar change on the shared FeedbackDialog and shows the feedback box only for
 * ratings of 4 or below. SubmitClickListener later reads that stored rating.
 */
package app.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final FeedbackDialog feedbackDialog;
    public final EditText feedbackText;

    public RatingChangeListener(FeedbackDialog feedbackDialog, EditText feedbackText) {

        this.feedbackDialog = feedbackDialog;
        this.feedbackText = feedbackText;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
        // The cast drops any fraction, so a rating of 3.5 is stored as 3.
        feedbackDialog.rating = (int) rating;
        // Above 4 the box is hidden since no written feedback is collected; at 4 or below it is
        // shown.
        if (rating > 4)
            feedbackText.setVisibility(View.GONE);
        else
            feedbackText.setVisibility(View.VISIBLE);
    }
}
