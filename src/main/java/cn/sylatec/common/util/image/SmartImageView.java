/*
 * ImageView that shows an ImageSource's bitmap. A URL source found in the memory cache is set at
 * once. Otherwise an optional loading drawable is shown, and an ImageLoadTask runs on a pool of
 * four threads shared by all views and reports to a ViewImageHandler. Each call cancels the view's
 * previous task, so a late result for an older source is dropped rather than overwriting the newer
 * image.
 */
package cn.sylatec.common.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartImageView extends ImageView {

   private ImageLoadTask currentTask;
   private static ExecutorService loadExecutor = Executors.newFixedThreadPool(4);
   Bitmap currentBitmap;

   public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
       super(context, attrs, defStyle);
   }

   public SmartImageView(Context context, AttributeSet attrs) {
       super(context, attrs);
   }

   public SmartImageView(Context context) {
       super(context);
   }

   /**
    * @param source the image source
    * @param defaultDrawableId default resource id when can't load another, can be null
    * @param loadingDrawableId loading resource id when loading, can be null
    */
   public void loadImage(ImageSource source, Integer defaultDrawableId, Integer loadingDrawableId) {
       Bitmap bitmap = null;
       // Only URL sources have a synchronous memory lookup; other sources always go through the
       // executor.
       if (source instanceof UrlImageSource) {
           bitmap =  ((UrlImageSource)source).loadFromMemory(getContext());
       }

       if(currentTask != null) {
           currentTask.cancel();
           currentTask = null;
       }

       if (bitmap != null) {
           setImageBitmap(bitmap);
           currentBitmap = bitmap;
       } else {
           if (loadingDrawableId != null) {
               setImageResource(loadingDrawableId);
           }

           currentTask = new ImageLoadTask(getContext(), source);
           // The handler is made on the calling thread, normally the UI thread, so its callback
           // changes the view there.
           currentTask.setHandler(new ViewImageHandler(this, defaultDrawableId));

           loadExecutor.execute(currentTask);
       }
   }

   public void loadImage(String url, Integer defaultDrawableId, Integer loadingDrawableId) {
       loadImage(new UrlImageSource(url), defaultDrawableId, loadingDrawableId);
   }

   public void setImage(ImageSource source) {
       loadImage(source, null, null);
   }

   public void setImageUrl(String url) {
       setImage(new UrlImageSource(url));
   }
}
