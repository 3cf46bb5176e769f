/*
 * Callback that passes the ImageView plus float x and y coordinates.
 */
package com.app.cmsed_nlpgroup.ZoomImageActivity;

import android.widget.ImageView;

public interface OnPhotoTapListener {


    public void onPhotoTap(ImageView view, float x, float y);

}
