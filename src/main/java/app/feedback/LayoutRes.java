/*
 * Holds layout resource IDs as int constants. AppAdapter inflates rv_layout once for each
 * RecyclerView row, and RatingClickListener inflates rating_dialog_layout as the content of the
 * rating dialog.
 */
package app.feedback;

public final class LayoutRes {
    public static final int ads_list = 2131558439;
    public static final int notification_action = 2131558591;
    public static final int notification_action_tombstone = 2131558592;
    public static final int notification_template_custom_big = 2131558599;
    public static final int notification_template_icon_group = 2131558600;
    public static final int notification_template_part_chronometer = 2131558604;
    public static final int notification_template_part_time = 2131558605;
    public static final int rating_dialog_layout = 2131558607;
    public static final int rv_layout = 2131558609;
}
