package com.app.cmsed_nlpgroup.ZoomImageActivity;

import android.view.MotionEvent;

/**
 * A callback to be invoked when the View is subject confirmed to be a single finger fling.
 */
public interface OnSingleFlingListener {
    /**
     * A callback to be invoked when the View is subject confirmed to be a single finger fling.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
