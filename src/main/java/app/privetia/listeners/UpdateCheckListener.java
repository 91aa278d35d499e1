/*
 * Offers an app update when the version check returns. If the installed version code is lower than
 * the reported one, it shows a dialog whose Update button opens the reported URL and finishes the
 * main activity.
 */
package app.privetia.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralvoto.privetia.activity.MainActivity;

import org.json.JSONObject;

import updater.check.VersionCheckCallback;
import updater.check.VersionChecker;
import updater.check.VersionInfo;

public class UpdateCheckListener implements VersionCheckCallback {
    public final MainActivity activity;

    public UpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVersionInfo(final VersionInfo info, JSONObject j) {
        // offer the update only when the installed version is older
        if (VersionChecker.getVersionCode(activity)<info.versionCode) {

            // There is no negative button, so when info.cancelable is false, Update is the only
            // way out of the dialog. For example, installed 12 against reported 13 shows the
            // dialog, while 13 against 13 does not.
            new AlertDialog.Builder(activity)
                    .setTitle("Update available")
                    .setCancelable(info.cancelable)
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent =  new Intent(Intent.ACTION_VIEW, Uri.parse(info.url));
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }).show();

        }
    }
}
