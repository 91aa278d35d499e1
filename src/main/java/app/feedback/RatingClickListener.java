/*
 * Handles the rate button. With no e-mail address set on the FeedbackDialog, it goes straight to
 * the store. Otherwise it shows a second dialog built from rating_dialog_layout. The rating bar
 * and submit button of that dialog get listeners that share the FeedbackDialog, the text box and
 * the new dialog, so the rating one records is the one the other acts on.
 */
package app.feedback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

public class RatingClickListener implements DialogInterface.OnClickListener {
    public final FeedbackDialog dialog;

    public RatingClickListener(FeedbackDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (dialog.email.isEmpty()) {
            dialog.openStore();
        } else {
            // Resets the rating before the dialog opens, so submitting without touching the bar
            // takes the e-mail path rather than reusing an earlier value.
            dialog.rating = 1;
            View rateView = LayoutInflater.from(dialog.context).inflate(LayoutRes.rating_dialog_layout, null);
            RatingBar ratingBar = rateView.findViewById(IdRes.ratingBar);
            EditText feecbackEt = rateView.findViewById(IdRes.feecbackEt);
            Button submitBtn = rateView.findViewById(IdRes.submitBtn);

            // show() returns the dialog, which SubmitClickListener needs in order to dismiss it
            // after submitting.
            AlertDialog ratingDialog = new AlertDialog.Builder(dialog.context)
                    .setView(rateView)
                    .show();


            if (dialog.tintButtons)
                submitBtn.setTextColor(dialog.context.getResources().getColor(ColorRes.primaryText));

            submitBtn.setOnClickListener(new SubmitClickListener(dialog, feecbackEt, ratingDialog));

            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(dialog, feecbackEt));
        }
    }
}
