/*
 * Runs on the loader's handler thread and sets the posted bitmap as the view's background only if
 * the view's tag still equals this loader's URL; the view is made visible whenever a message
 * arrives.
 */
package cn.sylatec.common.component;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class ImageHandler extends Handler {
	final AsyncImageLoader owner;

	ImageHandler(AsyncImageLoader asyncImageLoader) {
		this.owner = asyncImageLoader;
	}

	@Override
	public void handleMessage(Message msg) {
		Bitmap bitmap = (Bitmap) msg.obj;
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		if (drawable != null && owner.view != null && owner.url.equals(owner.view.getTag())) {
			owner.view.setBackgroundDrawable(drawable);
		}
		if (owner.view != null) 
			owner.view.setVisibility(View.VISIBLE);
	}
}
