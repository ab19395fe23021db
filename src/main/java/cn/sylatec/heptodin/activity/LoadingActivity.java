/*
 * Splash screen. onCreate runs the com.umeng calls, makes the window full screen without a title,
 * and sets the loading layout, then starts splashTask on a new thread so that waiting does not
 * block the UI thread. sleepFor lets that runnable pause, and an interrupt only prints the stack
 * trace and returns early.
 */
package cn.sylatec.heptodin.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cn.sylatec.heptodin.R;

import com.umeng.fb.a_2;
import com.umeng.fb.c_2;

public class LoadingActivity extends BaseActivity {
    Runnable splashTask = new SplashRunnable(this);

    void sleepFor(long millisecond) {
        try {
            Thread.sleep(millisecond);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void startSplash() {
        Thread thread = new Thread(splashTask);
        thread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.umeng.a.a_2.c(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // On Android, requestWindowFeature has to come before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_page);
        c_2.a(context, a_2.NotificationBar);
        startSplash();
    }
}
