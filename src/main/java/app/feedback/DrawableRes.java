/*
 * Holds drawable resource IDs as int constants. Of these, the shown code uses only
 * ic_android_grey600_48dp, which is the placeholder Picasso puts in each adapter row's image while
 * that app's icon is loading from its URL.
 */
package app.feedback;

public final class DrawableRes {
    public static final int et_bg = 2131230913;
    public static final int ic_android_grey600_48dp = 2131230938;
    public static final int notification_action_background = 2131231005;
    public static final int notification_bg = 2131231006;
    public static final int notification_bg_low = 2131231007;
    public static final int notification_bg_low_normal = 2131231008;
    public static final int notification_bg_low_pressed = 2131231009;
    public static final int notification_bg_normal = 2131231010;
    public static final int notification_bg_normal_pressed = 2131231011;
    public static final int notification_icon_background = 2131231012;
    public static final int notification_template_icon_bg = 2131231013;
    public static final int notification_template_icon_low_bg = 2131231014;
    public static final int notification_tile_bg = 2131231015;
    public static final int notify_panel_notification_icon_bg = 2131231016;
    public static final int selection_band_overlay = 2131231019;
}
