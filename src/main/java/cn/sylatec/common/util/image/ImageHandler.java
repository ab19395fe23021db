/*
 * Handler that passes each message's obj to onBitmapLoaded as a bitmap; the hook is empty here, so
 * subclasses override it.
 */
package cn.sylatec.common.util.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

public class ImageHandler extends Handler {

    public ImageHandler() {
        super();
    }

    public void onBitmapLoaded(Bitmap bitmap) {
    }

    @Override
    public void handleMessage(Message msg) {
        onBitmapLoaded((Bitmap) msg.obj);
    }
}
