/*
 * Callback that receives a float scale factor and float focus coordinates.
 */
package com.app.cmsed_nlpgroup.ZoomImageActivity;

public interface OnScaleChangedListener {

    public void onScaleChange(float scaleFactor, float focusX, float focusY);

}
