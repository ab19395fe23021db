/*
 * Applies a loaded bitmap to its SmartImageView and records it in currentBitmap. On null it shows
 * the placeholder resource if one was given, otherwise it leaves the view unchanged.
 */
package cn.sylatec.common.util.image;

import android.graphics.Bitmap;

class ViewImageHandler extends ImageHandler {

    final Integer placeholderId;
    final SmartImageView view;

    ViewImageHandler(SmartImageView view, Integer placeholderId) {
        this.view = view;
        this.placeholderId = placeholderId;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            view.currentBitmap = bitmap;
        } else if (placeholderId != null) {
            view.setImageResource(placeholderId);
        }
    }
}
