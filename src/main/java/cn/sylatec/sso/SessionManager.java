/*
 * Keeps login session data in the "config" shared preferences. The constructor also fills the
 * static context, deviceId, appKey and appVersion fields that other classes read through the
 * class. Every save writes with commit, and string getters return "" when a key is missing.
 * Constructing another instance overwrites all the statics.
 */
package cn.sylatec.sso;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.sylatec.sso.model.UserInfo;

import java.util.UUID;

/**
 * 用户登陆会话控制
 */
public class SessionManager {
    public static Context appContext;
    private SharedPreferences prefs;
    public static String deviceId;
    public static String appKey;
    public static String appVersion;

    /**
     * appContext must be set first, because getDeviceId and getAppVersion both read it.
     */
    public SessionManager(Context ctx, String cKey) {
        appContext = ctx;
        prefs = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
        deviceId = getDeviceId();
        appKey = cKey;
        appVersion = getAppVersion();
    }

    private String getDeviceId() {
        TelephonyManager tm = (TelephonyManager) appContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Concatenating with "" turns a null result into the string "null", so hashCode below
        // never sees null.
        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String androidId = "" + Settings.Secure.getString(
                appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The high 64 bits come from androidId's hash. The low 64 bits put tmDevice's hash in the
        // upper half, OR-ed with tmSerial's hash. The 36-character UUID text minus its four dashes
        // gives 32 hex characters.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32)
                | tmSerial.hashCode());
        String deviceId = deviceUuid.toString().replace("-", "");
        return deviceId;
    }

    /**
     * Clears the whole "config" file, including the login keys and the profile keys ReportStore
     * keeps there.
     */
    public void clearSession() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    public void saveUserInfo(UserInfo userInfo) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("userDxyId", userInfo.getInfoUserId());
        editor.putString("userDxyName", userInfo.getInfoUsername());
        editor.putString("userDxyAvatar", userInfo.getInfoAvatar());
        // Activation is stored as the string "true" or "false", not as a boolean.
        editor.putString("isActive", userInfo.isActived() ? "true" : "false");
        editor.commit();
    }

    public void saveAvatar(String url) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("userDxyAvatar", url);
        editor.commit();
    }

    public void saveLogin(String token, String username, String id) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("login", true);
        editor.putString("token", token);
        editor.putString("username", username);
        editor.putString("id", id);
        editor.commit();
    }

    /**
     * True only after saveLogin and before clearSession; nothing here writes login as false.
     */
    public boolean isLoggedIn() {
        if (prefs.contains("login")) {
            return prefs.getBoolean("login", false);
        }
        return false;
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    public String getUsername() {
        return prefs.getString("username", "");
    }

    public String getAvatar() {
        return prefs.getString("userDxyAvatar", "");
    }

    /**
     * Any exception, such as the package not being found, leaves "", and a null or empty
     * versionName also gives "".
     */
    public String getAppVersion() {
        String version = "";
        try {
            version = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(),
                    0).versionName;
            version = version != null && version.length() > 0 ? version : "";
        } catch (Exception ex) {
        }
        return version;
    }
}
