/*
 * Single-method callback interface that passes implementers a RectF through onMatrixChanged.
 */
package com.app.cmsed_nlpgroup.ZoomImageActivity;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

    public void onMatrixChanged(RectF rect);

}
