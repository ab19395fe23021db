/*
 * Handles clicks from the main screen's popup menu by view id, after dismissing the popup.
 * Password change and settings open web pages, passing the clicked item's text as the title and a
 * URL taken from a string resource. Clearing the cache wipes the stored config and the files in
 * the web_image_cache folder, then shows a toast. Logout opens the SSO logout dialog, passing
 * LoginActivity.
 */
package cn.sylatec.heptodin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.sylatec.heptodin.MyApplication;
import cn.sylatec.heptodin.R;
import cn.sylatec.sso.SessionManager;
import cn.sylatec.sso.SsoManager;
import cn.sylatec.sso.util.AppUtil;

import com.umeng.fb.c_2;

import java.io.File;

/**
 * The gear popup's items. The popup is dismissed first; a page opened from here takes the item's
 * text as its title.
 */
class PopupClickListener implements View.OnClickListener {
    final MainActivity host;

    PopupClickListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.popupMenu.dismiss();
        // Every clicked view must be a TextView. For any other view this cast throws before the id
        // is checked.
        String title = ((TextView) v).getText().toString();
        switch (v.getId()) {
            case R.id.tv_menu_change_pwd: {
                Intent intent = new Intent(host, BasicWebActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", host.getString(R.string.sso_get_password_url));
                host.startActivity(intent);
                break;
            }
            case R.id.tv_menu_clear_cache: {
                MyApplication.configStore.clearConfig();
                // listFiles returns null when the folder is missing or cannot be read, hence the
                // check. Only entries directly inside the folder are deleted, and each delete's
                // result is ignored.
                File[] files = new File(host.getCacheDir(), "web_image_cache").listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
                AppUtil.showToast(host, "缓存已清除");
                break;
            }
            case R.id.tv_menu_settings: {
                Intent intent = new Intent(host, AboutActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", host.getString(R.string.about_url));
                host.startActivity(intent);
                break;
            }
            case R.id.tv_menu_feedback:
                c_2.b(host);
                break;
            case R.id.tv_menu_logout:
                new SsoManager(host, SessionManager.appKey).showLogoutDialog(LoginActivity.class, true);
                break;
            default:
                break;
        }
    }
}
