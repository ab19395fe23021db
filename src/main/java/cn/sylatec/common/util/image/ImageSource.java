/*
 * Produces a bitmap on a worker thread; a null result means no image.
 */
package cn.sylatec.common.util.image;

import android.content.Context;
import android.graphics.Bitmap;

public interface ImageSource {
    public Bitmap loadBitmap(Context context);
}
