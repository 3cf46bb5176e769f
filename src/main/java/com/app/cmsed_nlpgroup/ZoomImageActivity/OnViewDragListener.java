/*
 * Single-method callback that passes drag offsets dx and dy as floats.
 */
package com.app.cmsed_nlpgroup.ZoomImageActivity;

public interface OnViewDragListener {

    public void onDrag(float dx, float dy);

}
