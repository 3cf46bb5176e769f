/*
 * Single-method callback that passes implementers the ImageView through onOutsidePhotoTap.
 */
package com.app.cmsed_nlpgroup.ZoomImageActivity;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    public void onOutsidePhotoTap(ImageView imageView);
}
