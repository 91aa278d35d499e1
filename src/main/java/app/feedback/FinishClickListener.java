/*
 * Closes the hosting Activity when its dialog button is pressed; the FeedbackDialog's context must
 * be an Activity, or the cast throws.
 */
package app.feedback;

import android.app.Activity;
import android.content.DialogInterface;

public class FinishClickListener implements DialogInterface.OnClickListener {
    public final FeedbackDialog dialog;

    public FinishClickListener(FeedbackDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((Activity) dialog.context).finish();
    }
}
