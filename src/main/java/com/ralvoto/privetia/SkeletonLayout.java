/*
 * A FrameLayout that adds nothing of its own; each constructor only forwards to the matching
 * FrameLayout one, and the two-argument form is the one XML inflation calls.
 */
package com.ralvoto.privetia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container that the list screens reveal once their first page has loaded.
 */
public class SkeletonLayout extends FrameLayout {

    public SkeletonLayout(Context context) {
        super(context);
    }

    public SkeletonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkeletonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
