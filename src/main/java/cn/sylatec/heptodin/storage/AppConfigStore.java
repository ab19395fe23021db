/*
 * Wraps the private app_config preferences file; its only operation wipes every key in it.
 */
package cn.sylatec.heptodin.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储应用程序的用户设置信息
 */
public class AppConfigStore {
	private SharedPreferences prefs;

	public AppConfigStore(Context ctx) {
		prefs = ctx.getSharedPreferences("app_config", Context.MODE_PRIVATE);
	}
	
	public void clearConfig() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		// commit writes synchronously and blocks until the file is saved.
		editor.commit();
	}

}
