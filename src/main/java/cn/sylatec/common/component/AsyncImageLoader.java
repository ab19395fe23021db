/*
 * Loads a bitmap off the main thread and shows it as a view's background. display records the
 * target and starts an ImageLoadThread, whose run calls fetchAndPost; that calls downloadBitmap
 * and, when a bitmap comes back, posts it to ImageHandler. downloadBitmap reads a cached file of
 * the same name from the image cache directory if it holds more than one byte, and otherwise
 * fetches the image over HTTP and saves the decoded result there. The URL is also stored as the
 * view's tag, so the handler can skip a result meant for an earlier request on the same view.
 */
package cn.sylatec.common.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.sylatec.sso.util.AppUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 异步图片加载类
 */
public class AsyncImageLoader {
	protected int fallbackId = -1;
	protected Context context;
	protected String url;
	protected View view;
	protected Bitmap bitmap;
	protected Thread loadThread;
	/**
	 * Created with the loader, so it is bound to the Looper of the constructing thread; construct
	 * the loader on the UI thread so handleMessage may touch the view.
	 */
	protected Handler handler = new ImageHandler(this);

	protected void startLoading() {
		this.loadThread = new ImageLoadThread(this);
		this.loadThread.start();
	}

	public void display(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		// Spaces become %20 before the URL is used as the view tag and for the request, so the tag
		// compared later in ImageHandler holds this encoded form.
		this.url = url.replace(" ", "%20"); // 替换空格
		if (view != null) {
			// ImageHandler compares against this tag; when the view is reused, a later display
			// overwrites it and the older result is not applied.
			view.setTag(this.url);
		}

		startLoading();
	}

	/**
	 * 根据url下载bitmap，已缓存的文件直接从本地读取.
	 */
	protected Bitmap downloadBitmap() throws IOException {
		String imgDir = AppUtil.getImageCacheDir();
		File fileDir = new File(imgDir);
		if (!fileDir.exists()) {
			fileDir.mkdir();
		}
		// A URL without a slash has no file name part to cache under, so nothing is loaded.
		if (AppUtil.isEmpty(this.url) || this.url.indexOf("/") == -1)
			return null;
		
		Bitmap bitmap = null;
		URL url = new URL(this.url);
		String fileNameString = this.url.substring(this.url.lastIndexOf("/") + 1);
		// The path is the cache directory string followed directly by the name, with no separator
		// added here.
		File file = new File(imgDir + fileNameString);
		// A file of zero or one byte counts as missing and is downloaded again.
		if (file.exists() && file.length() > 1)
			bitmap = BitmapFactory.decodeFile(file.toString());
		else {
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(2000);
			urlConnection.connect();

			// Any status other than 200 leaves bitmap null, so no message is posted.
			if (urlConnection.getResponseCode() == 200) {
				InputStream inputStream = urlConnection.getInputStream();
				BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 1024 * 8);
				bitmap = BitmapFactory.decodeStream(bufferedInputStream);
				if (bitmap != null) {
					FileOutputStream fileOutputStream = new FileOutputStream(file);
					// Saved as PNG at quality 100 whatever the source format, under the name taken
					// from the URL.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
					fileOutputStream.close();
				}

				bufferedInputStream.close();
				inputStream.close();
			}
		}
		return bitmap;
	}

	/**
	 * 使用线程进行下载和并发送消息
	 */
	protected void fetchAndPost() {
		Message message = new Message();
		try {
			this.bitmap = downloadBitmap();
			// On a null result or an exception no message is sent, and the view is left as it was.
			if (bitmap != null) {
				message.obj = this.bitmap;
				handler.sendMessage(message);
			}
		} catch (Exception e) {
		}
	}
}
