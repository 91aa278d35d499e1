// Stand-in for statics that the build merged into b.y.b_2 (not served here): the status-bar colour
// setter and the shared "HouseAds" preferences.
package b.y;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public final class b_2 {
    /** The "HouseAds" preferences, filled by the first MainActivity. */
    public static SharedPreferences d;

    private b_2() {
    }

    /** Colours the status bar with the colour resource colorRes. */
    public static void a(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
