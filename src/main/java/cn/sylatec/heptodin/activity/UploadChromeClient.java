package cn.sylatec.heptodin.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A file input on the page opens an image picker (request code 1); EditProfileActivity answers
 * the stored callback in onActivityResult.
 */
class UploadChromeClient extends WebChromeClient {
    final EditProfileActivity host;

    UploadChromeClient(EditProfileActivity host) {
        this.host = host;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        host.uploadCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        host.startActivityForResult(intent, 1);
        return true;
    }
}
