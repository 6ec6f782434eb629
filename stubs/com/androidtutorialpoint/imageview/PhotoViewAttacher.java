// Stand-in for com.androidtutorialpoint.imageview.PhotoViewAttacher (a copy of the PhotoView
// library under this package, served by no registry here): only its tap listener is used; the
// zooming itself is in PhotoView.
package com.androidtutorialpoint.imageview;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        /** x and y are where the photo was tapped, as fractions (0 to 1) of its width and height. */
        void onPhotoTap(View view, float x, float y);
    }
}
