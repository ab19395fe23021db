package cn.sylatec.sso.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers: network state, toasts and progress dialogs, JSON readers that never throw and
 * accept a null object, string checks and storage paths.
 */
public class AppUtil {

    private static final String DEFAULT_PROGRESS_TEXT = "请稍候...";
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** The app's folder under the storage path. */
    private static final String APP_DIR = "/cn.sylatec.heptodin";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Creates the dialog without showing it.
     */
    public static ProgressDialog createProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(DEFAULT_PROGRESS_TEXT);
        return dialog;
    }

    public static ProgressDialog showProgressDialog(Activity activity) {
        return showProgressDialog(activity, DEFAULT_PROGRESS_TEXT);
    }

    public static ProgressDialog showProgressDialog(Activity activity, String message) {
        return ProgressDialog.show(activity, "", message);
    }

    /**
     * "" when the object is null or the key is missing or null.
     */
    public static String getString(JSONObject json, String key) {
        if (json == null) {
            return "";
        }
        Object value = json.opt(key);
        return value == null || value == JSONObject.NULL ? "" : value.toString();
    }

    public static int getInt(JSONObject json, String key) {
        return json == null ? 0 : json.optInt(key, 0);
    }

    public static long getLong(JSONObject json, String key) {
        return json == null ? 0L : json.optLong(key, 0L);
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        return json == null ? defaultValue : json.optBoolean(key, defaultValue);
    }

    /**
     * null when the object is null or the value is not an object.
     */
    public static JSONObject getJSONObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    public static JSONObject getObjectAt(JSONArray array, int index) {
        return getJSONObject(array, index);
    }

    /**
     * An empty array, never null, when the object is null or the value is not an array.
     */
    public static JSONArray getJSONArray(JSONObject json, String key) {
        JSONArray array = json == null ? null : json.optJSONArray(key);
        return array != null ? array : new JSONArray();
    }

    public static String[] toStringArray(JSONArray array) {
        if (array == null) {
            return new String[0];
        }
        String[] result = new String[array.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = array.optString(i, "");
        }
        return result;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * For example 512 gives "512B" and 1536 gives "1.50KB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * The external storage root, without a trailing separator.
     */
    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The download directory (made if missing), without a trailing separator.
     */
    public static String getDownloadDir() {
        String dir = getStoragePath() + APP_DIR + "/download";
        new File(dir).mkdirs();
        return dir;
    }

    /**
     * The image cache directory (made if missing), ending with "/".
     */
    public static String getImageCacheDir() {
        String dir = getStoragePath() + APP_DIR + "/images/";
        new File(dir).mkdirs();
        return dir;
    }
}
