/*
 * Runs when the feedback dialog appears and gives its negative, neutral and positive buttons the
 * primaryText color, read through the FeedbackDialog's context.
 */
package app.feedback;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogShowListener implements DialogInterface.OnShowListener {
    public final FeedbackDialog feedbackDialog;
    public final AlertDialog alertDialog;

    public DialogShowListener(FeedbackDialog feedbackDialog, AlertDialog alertDialog) {

        this.feedbackDialog = feedbackDialog;
        this.alertDialog = alertDialog;
    }

    /**
     * The tinting sits in the show callback because an AlertDialog's buttons only exist once the
     * dialog has been created, and the builder gives no earlier hook to reach them.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        // tint all three dialog buttons with the primary text color
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(feedbackDialog.context.getResources().getColor(ColorRes.primaryText));

        alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                .setTextColor(feedbackDialog.context.getResources().getColor(ColorRes.primaryText));

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(feedbackDialog.context.getResources().getColor(ColorRes.primaryText));
    }
}
