/*
 * ImageSource for a URL. It looks in the shared ImageCache, memory then disk, and on a miss with a
 * network present downloads the image through SessionCleaner's HTTP client and puts it in the
 * cache. The cache is static and is created on first use with whatever context reaches it first.
 */
package cn.sylatec.common.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.sylatec.sso.request.SessionCleaner;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

public class UrlImageSource implements ImageSource {

	private static ImageCache cache;
	private String url;

    public UrlImageSource(String url) {
		super();
		this.url = url;
	}

	/**
	 * Any failure, from the request or from decoding, is logged and gives null; decodeStream also
	 * returns null for data that is not an image.
	 */
	private Bitmap download(String url) {
		Bitmap downloadedBitmap = null;
		try {
			HttpResponse response = SessionCleaner.getHttpClient().execute(new HttpGet(url));
			InputStream stream = response.getEntity().getContent();
			downloadedBitmap = BitmapFactory.decodeStream(stream);
			response.getEntity().consumeContent(); // gives the connection back to the client's pool
		} catch (Exception e) {
			e.printStackTrace();
		}
		return downloadedBitmap;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// False with no active network or one that is not available; true does not prove the host
		// can be reached.
		if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
			return false;
		}
		return true;
	}

	@Override
	public Bitmap loadBitmap(Context context) {
        
        Bitmap result = loadFromCache(context);

        // With no network, a miss returns null at once and the view shows its default drawable if
        // one was given.
        if (result == null && isNetworkAvailable(context)) {

            result = download(url);

            if (result != null) {
                // loadFromCache has already created the cache, so it is never null here.
                cache.put(url, result);
            }
        }

        return result;
	}

    // Looks in the memory cache, then in the disk cache.
    public Bitmap loadFromCache(Context context) {
        if(cache == null) {
            cache = new ImageCache(context);
        }
        return url != null ? cache.get(url) : null;
    }

    // Looks in the memory cache only.
    public Bitmap loadFromMemory(Context context) {
        if(cache == null) {
            cache = new ImageCache(context);
        }
        return url != null ? cache.getMemory(url) : null;
    }
}
