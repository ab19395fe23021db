/*
 * Loads a bitmap from an ImageSource on a worker thread and posts it, even when null, to its
 * handler as message obj with what 0. cancel stops only the delivery, not the load; the flag is
 * volatile so a cancel from the UI thread is seen by the worker.
 */
package cn.sylatec.common.util.image;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageLoadTask implements Runnable {

    private Context context;
    private ImageSource source;
    private ImageHandler handler;
    private volatile boolean cancelled = false;


    public ImageLoadTask(Context context, ImageSource source) {
        this.source = source;
        this.context = context;
    }

    public void cancel() {
        cancelled = true;
    }

    public void deliver(Bitmap bitmap) {
        if (handler != null && !cancelled) {
            handler.sendMessage(handler.obtainMessage(0, bitmap));
        }
    }

    public void setHandler(ImageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (source != null) {
            deliver(source.loadBitmap(this.context));
            context = null;
        }
    }

}
