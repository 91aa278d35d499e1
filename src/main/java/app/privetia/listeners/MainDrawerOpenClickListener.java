/*
 * Opens the main activity's drawer from the start edge when the bound view is clicked.
 */
package app.privetia.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralvoto.privetia.activity.MainActivity;

public class MainDrawerOpenClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainDrawerOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DrawerLayout drawerLayout = activity.drawerLayout;
        // GravityCompat.START means the left side in left-to-right layouts and the right side in
        // right-to-left ones.
        drawerLayout.openDrawer(GravityCompat.START);
    }
}
