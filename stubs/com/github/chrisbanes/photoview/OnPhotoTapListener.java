/*
 * Stand-in for PhotoView's tap callback (library com.github.chrisbanes:PhotoView, which no
 * registry here serves): told of a tap on the shown image, with the tap's position as fractions
 * (0..1) of the image's width and height.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
