/*
 * Handles the submit button of the rating dialog, using the rating that RatingChangeListener
 * stored on the shared FeedbackDialog. Ratings above 4 open the store. Any other rating composes
 * an e-mail to the dialog's address, with the text box contents as body, offered through a
 * chooser. The rating dialog is closed in both cases.
 */
package app.feedback;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

public class SubmitClickListener implements View.OnClickListener {

    public final FeedbackDialog feedbackDialog;
    public final EditText feedbackText;
    public final AlertDialog alertDialog;

    public SubmitClickListener(FeedbackDialog feedbackDialog, EditText feedbackText, AlertDialog alertDialog) {

        this.feedbackDialog = feedbackDialog;
        this.feedbackText = feedbackText;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // high ratings go to the store, lower ones are sent as feedback by e-mail
        if (feedbackDialog.rating > 4) {
            feedbackDialog.openStore();
        } else {
            String feedback = feedbackText.getText().toString();
            // ACTION_SENDTO with a mailto URI limits the apps offered to ones that handle e-mail
            // addresses.
            Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "" + feedbackDialog.email, null));
            // The subject is the app's label plus " feedback"; for a label "Notes" it becomes
            // "Notes feedback".
            intent.putExtra(Intent.EXTRA_SUBJECT,
                    "" + feedbackDialog.context.getApplicationInfo()
                            .loadLabel(feedbackDialog.context.getPackageManager()).toString() + " feedback");
            intent.putExtra(Intent.EXTRA_TEXT, "" + feedback);
            feedbackDialog.context.startActivity(Intent.createChooser(intent, "Send email..."));
        }
        // The dialog is dismissed on both branches, so submitting always closes it.
        alertDialog.dismiss();
    }
}
