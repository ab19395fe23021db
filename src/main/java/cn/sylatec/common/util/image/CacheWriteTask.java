/*
 * Writes one bitmap to the disk cache as a PNG file, running on ImageCache's single background
 * thread. The file sits in the cache directory under the name from toCacheKey, which is the same
 * name readDisk looks up, so a finished write becomes a disk hit for later gets.
 */
package cn.sylatec.common.util.image;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class CacheWriteTask implements Runnable {

    final Bitmap bitmap;
    final ImageCache cache;
    final String key;

    CacheWriteTask(ImageCache cache, String key, Bitmap bitmap) {
        this.cache = cache;
        this.key = key;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // When the cache directory could not be created, the task does nothing and the bitmap
        // stays in memory only.
        if (cache.diskReady) {
            BufferedOutputStream bufferedOutputStream = null;
            try {
                bufferedOutputStream = new BufferedOutputStream(
                        new FileOutputStream(new File(cache.cacheDir, cache
                                .toCacheKey(key))), 2048);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
            } catch (FileNotFoundException e) {
                // If the file can't be opened, the stream stays null, the finally block skips, and
                // nothing is written.
                e.printStackTrace();
            } finally {
                // Runs even if compress throws. A failed flush still closes the file, and a file
                // left partial by a failed flush or close is deleted.
                if (bufferedOutputStream != null) {
                    try {
                        try {
                            bufferedOutputStream.flush();
                        } finally {
                            bufferedOutputStream.close();
                        }
                    } catch (IOException e) {
                        new File(cache.cacheDir, cache.toCacheKey(key)).delete();
                    }
                }
            }
        }
    }
}
