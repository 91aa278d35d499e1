// Stand-in for statics that the build merged into b.y.b_2 (not served here): the status-bar colour
// setter, FirebaseUI's Preconditions.checkNotNull, and the shared "HouseAds" preferences.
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

    /** Returns reference; throws a NullPointerException with the formatted message when it is null. */
    public static <T> T a(T reference, String messageFormat, Object... args) {
        if (reference == null) {
            throw new NullPointerException(String.format(messageFormat, args));
        }
        return reference;
    }
}
