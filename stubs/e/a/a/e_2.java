// Stand-in for the Toasty toast library (not served here) under its build name e.a.a.e_2: plain
// toasts of the given text and duration, returned unshown; the styling and icon are not drawn.
package e.a.a;

import android.content.Context;
import android.widget.Toast;

public final class e_2 {
    private e_2() {
    }

    /** Error toast. */
    public static Toast a(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    /** Neutral toast. */
    public static Toast b(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    /** Success toast. */
    public static Toast c(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
