/*
 * Holds color resource IDs as int constants, which code passes to getResources().getColor, as the
 * dialog listeners do with primaryText.
 */
package app.feedback;

public final class ColorRes {
    public static final int blueAccent = 2131099704;
    public static final int notification_action_color_filter = 2131100078;
    public static final int notification_icon_bg_color = 2131100079;
    public static final int primaryText = 2131100129;
    public static final int progress = 2131100139;
    public static final int ripple_material_light = 2131100171;
    public static final int secondary_text_default_material_light = 2131100173;
    public static final int seconderyText = 2131100176;
}
