/*
 * Holds view ID constants that code passes to findViewById. In the shown code, AppViewHolder looks
 * up app_image, app_name, app_desc and rv_rl inside each inflated rv_layout row.
 * RatingClickListener looks up ratingBar, feecbackEt and submitBtn inside rating_dialog_layout.
 */
package app.feedback;

public final class IdRes {
    public static final int action_container = 2131361848;
    public static final int action_divider = 2131361850;
    public static final int action_image = 2131361851;
    public static final int action_text = 2131361857;
    public static final int actions = 2131361858;
    /**
     * These three must exist in rv_layout, because findViewById returns null for a missing ID and
     * binding would then fail on the null field.
     */
    public static final int app_desc = 2131361904;
    public static final int app_image = 2131361905;
    public static final int app_name = 2131361906;
    public static final int async = 2131361910;
    public static final int blocking = 2131361922;
    public static final int bottom = 2131361923;
    public static final int chronometer = 2131361971;
    public static final int end = 2131362095;
    /**
     * The text box that RatingChangeListener shows or hides and whose content SubmitClickListener
     * puts in the e-mail body.
     */
    public static final int feecbackEt = 2131362110;
    public static final int forever = 2131362120;
    public static final int icon = 2131362144;
    public static final int icon_group = 2131362145;
    public static final int info = 2131362196;
    public static final int italic = 2131362201;
    public static final int item_touch_helper_previous_elevation = 2131362202;
    public static final int layoutAboveList = 2131362215;
    public static final int left = 2131362239;
    public static final int left_rv = 2131362241;
    public static final int line1 = 2131362244;
    public static final int line3 = 2131362245;
    public static final int none = 2131362349;
    public static final int normal = 2131362350;
    public static final int notification_background = 2131362351;
    public static final int notification_main_column = 2131362352;
    public static final int notification_main_column_container = 2131362353;
    /**
     * Its change listener writes the chosen rating onto the shared FeedbackDialog.
     */
    public static final int ratingBar = 2131362401;
    public static final int rv = 2131362427;
    /**
     * The row container that gets the per-item click listener. AppViewHolder stores it in a
     * RelativeLayout field, so the view with this ID must be a RelativeLayout.
     */
    public static final int rv_rl = 2131362428;
    public static final int right = 2131362419;
    public static final int right_icon = 2131362421;
    public static final int right_side = 2131362422;
    public static final int stars = 2131362513;
    public static final int start = 2131362514;
    /**
     * The button in the rating dialog whose click either opens the store or composes the feedback
     * e-mail.
     */
    public static final int submitBtn = 2131362524;
    public static final int tag_transition_group = 2131362534;
    public static final int tag_unhandled_key_event_manager = 2131362535;
    public static final int tag_unhandled_key_listeners = 2131362536;
    public static final int text = 2131362541;
    public static final int text2 = 2131362542;
    public static final int time = 2131362561;
    public static final int title = 2131362563;
    public static final int top = 2131362572;
}
