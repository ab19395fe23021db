package cn.sylatec.heptodin.activity;

import android.content.Intent;

import cn.sylatec.heptodin.MyApplication;
import cn.sylatec.heptodin.R;

/**
 * Runs on LoadingActivity's own thread: waits, then opens MainActivity when a login is saved,
 * otherwise LoginActivity, and closes the splash.
 */
class SplashRunnable implements Runnable {
    final LoadingActivity host;

    SplashRunnable(LoadingActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.sleepFor(2000);
        Class next = MyApplication.ssoClient.isLoggedIn() ? MainActivity.class : LoginActivity.class;
        host.startActivity(new Intent(host, next));
        host.finish();
        host.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
