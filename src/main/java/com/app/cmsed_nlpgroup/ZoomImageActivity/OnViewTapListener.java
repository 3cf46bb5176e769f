/*
 * Callback that passes the tapped View plus float x and y coordinates.
 */
package com.app.cmsed_nlpgroup.ZoomImageActivity;

import android.view.View;

public interface OnViewTapListener {

    public void onViewTap(View view, float x, float y);
}
