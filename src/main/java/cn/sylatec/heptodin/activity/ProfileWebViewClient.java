/*
 * Links page loading in the profile web view to the host's progress display. The host's
 * showProgress runs when a page starts, and its progress dialog, if there is one, is dismissed
 * when the page finishes.
 */
package cn.sylatec.heptodin.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProfileWebViewClient extends WebViewClient {
    final EditProfileActivity host;

    ProfileWebViewClient(EditProfileActivity host) {
        this.host = host;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        host.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (host.progressDialog != null) host.progressDialog.dismiss();
    }
}
