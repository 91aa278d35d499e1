package app.privetia.listeners;

import android.view.View;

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
        int gravity = 8388611;
        // The drawer is looked up by this gravity on every click. If none exists, the click throws
        // IllegalArgumentException naming the gravity.
        View drawerView = drawerLayout.a(gravity);
        if (drawerView != null) {
            final DrawerLayout drawerLayout1 = drawerLayout;
            drawerLayout1.a(drawerView,true);
        } else {
            StringBuilder temp = new StringBuilder();
            throw new IllegalArgumentException(temp.append("No drawer view found with gravity ").append(DrawerLayout.b(gravity)).toString());
        }
    }
}
