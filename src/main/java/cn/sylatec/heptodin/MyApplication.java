/*
 * Application subclass whose onCreate fills static fields read across the app: the application
 * context, a SessionManager built with the app key string, and an AppConfigStore. The API classes
 * read ssoClient in their constructors, so they must be built after onCreate.
 */
package cn.sylatec.heptodin;

import android.app.Application;
import android.content.Context;

import cn.sylatec.heptodin.activity.BaseActivity;
import cn.sylatec.heptodin.storage.AppConfigStore;
import cn.sylatec.sso.SessionManager;

public class MyApplication extends Application {

    public static Context appContext;
    public static SessionManager ssoClient;
    public static BaseActivity navigator;
    public static AppConfigStore configStore;

    public MyApplication() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        ssoClient = new SessionManager(this, "YOUR_APP_KEY");
        configStore = new AppConfigStore(this);
    }

}
