/*
 * Opens a share flow for plain text made of the dialog's shareText followed by the Play Store link
 * built from this app's package name.
 */
package app.feedback;

import android.content.DialogInterface;
import android.content.Intent;

public class ShareClickListener implements DialogInterface.OnClickListener {
    public final FeedbackDialog dialog;

    public ShareClickListener(FeedbackDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // shareText is joined straight onto the link with no separator, so any space must already
        // be at the end of shareText.
        intent.putExtra(Intent.EXTRA_TEXT,
                dialog.shareText + "https://play.google.com/store/apps/details?id=" + dialog.context.getPackageName());
        intent.setType("text/plain");
        dialog.context.startActivity(intent);
    }
}
