/*
 * Holds one AppInfo. On a tap it starts an ACTION_VIEW intent for that app's url through the
 * adapter's context, and the system picks the app that handles the link.
 */
package app.feedback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a recommended app's store page when its row is tapped.
 */
public class AppClickListener implements View.OnClickListener {
    public final AppAdapter adapter;
    public final AppInfo app;

    public AppClickListener(AppAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.url)));
    }
}
