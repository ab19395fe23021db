/*
 * Two-level bitmap cache keyed by URI-encoded URLs: a memory LRU shared by the whole process, and
 * a directory under the app cache dir with one PNG per key. get tries memory, then disk, and
 * copies disk hits into memory. put stores in memory and queues a CacheWriteTask; the executor has
 * one thread, so disk writes run one at a time in the order they were put.
 */
package cn.sylatec.common.util.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.util.LruCache;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageCache {

    /**
     * Static, so every ImageCache shares it; only the first instance built sets its size and
     * owner.
     */
    private static LruCache memoryCache;

    private ExecutorService diskExecutor;
    String cacheDir;
    boolean diskReady = false;

    public ImageCache(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = am.getMemoryClass();
        // One eighth of the app's memory class, scaled by 1024*1024; a memory class of 64 gives
        // 8,388,608.
        int cacheSize = 1024 * 1024 * memoryClass / 8;

        if (memoryCache == null) {
            memoryCache = new BitmapMemoryCache(this, cacheSize);
        }

        cacheDir = context.getApplicationContext().getCacheDir().getAbsolutePath() + "/web_image_cache/";
        File cacheDirFile = new File(cacheDir);
        cacheDirFile.mkdirs();
        diskReady = cacheDirFile.exists();

        diskExecutor = Executors.newSingleThreadExecutor();
    }

    private void putMemory(String key, Bitmap bitmap) {
        if (getMemory(key) == null) {
            memoryCache.put(toCacheKey(key), bitmap);
        }

    }

    private Bitmap readDisk(String key) {
        if (diskReady) {
            String path = diskPath(key);
            if (new File(path).exists()) {
                try {
                    return BitmapFactory.decodeFile(path);
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                }

            }
        }
        return null;
    }

    private void writeDisk(String key, Bitmap bitmap) {
        diskExecutor.execute(new CacheWriteTask(this, key, bitmap));
    }

    private String diskPath(String url) {
        return cacheDir + toCacheKey(url);
    }

    /**
     * Uri.encode also escapes '/' and ':', so the key is a single flat file name; a null url
     * throws instead.
     */
    final String toCacheKey(String url) {
        if (url == null) {
            throw new RuntimeException("Null url passed in");
        } else {
            return Uri.encode(url);
        }
    }

    public Bitmap get(String key) {
        Bitmap bitmap = getMemory(key);
        if (bitmap == null) {
            bitmap = readDisk(key);
            if (bitmap != null) {
                putMemory(key, bitmap);
            }
        }
        return bitmap;
    }

    public void put(String key, Bitmap bitmap) {
        putMemory(key, bitmap);
        writeDisk(key, bitmap);
    }

    public Bitmap getMemory(String key) {
        return (Bitmap) memoryCache.get(toCacheKey(key));
    }

}
