// Stand-in for com.nightonke.jellytogglebutton.JellyToggleButton (not served here): a two-label
// toggle that starts on the left; each tap moves it to the other side and tells the listener once,
// with no animation.
package com.nightonke.jellytogglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.toggle.ToggleState;

/**
 * A tap jumps to the other side and reports only the end, with process 0 or 1; the library
 * animates, allows dragging and calls the listener repeatedly with in-between values and
 * transitional states.
 */
public class JellyToggleButton extends View {

    /** OnStateChangeListener: process is 0 on the left side and 1 on the right. */
    public interface c_2 {
        void a(float process, ToggleState state, JellyToggleButton jtb);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String leftText = "";
    private String rightText = "";
    private ToggleState state = ToggleState.LEFT;
    private c_2 listener;

    public JellyToggleButton(Context context) {
        this(context, null);
    }

    /**
     * Label texts and colours given as XML attributes are ignored here, unlike the library.
     */
    public JellyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public void setLeftText(String text) {
        leftText = text;
        requestLayout();
        invalidate();
    }

    public void setRightText(String text) {
        rightText = text;
        requestLayout();
        invalidate();
    }

    public void setOnStateChangeListener(c_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        state = state == ToggleState.LEFT ? ToggleState.RIGHT : ToggleState.LEFT;
        invalidate();
        if (listener != null) {
            listener.a(state == ToggleState.LEFT ? 0f : 1f, state, this);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float pad = paint.getTextSize();
        int width = (int) (2 * (Math.max(paint.measureText(leftText), paint.measureText(rightText)) + pad));
        int height = (int) (paint.getFontSpacing() + pad);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getWidth() / 2f;
        float radius = getHeight() / 2f;
        float left = state == ToggleState.LEFT ? 0 : half;
        paint.setColor(Color.LTGRAY);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        rect.set(left, 0, left + half, getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        float baseline = (getHeight() - paint.ascent() - paint.descent()) / 2f;
        paint.setColor(state == ToggleState.LEFT ? Color.WHITE : Color.DKGRAY);
        canvas.drawText(leftText, half / 2, baseline, paint);
        paint.setColor(state == ToggleState.RIGHT ? Color.WHITE : Color.DKGRAY);
        canvas.drawText(rightText, half * 1.5f, baseline, paint);
    }
}
