/*
 * Shows the host activity's progress dialog when a page starts loading and dismisses it when the
 * page finishes. Both steps do nothing when the host has no dialog.
 */
package cn.sylatec.heptodin.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the host's progress dialog while a page loads.
 */
class BasicWebViewClient extends WebViewClient {
    final BaseActivity host;

    BasicWebViewClient(BaseActivity host) {
        this.host = host;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // This is skipped once the host is finishing, so no dialog is shown on a closing screen.
        if (!host.isFinishing() && host.progressDialog != null) host.progressDialog.show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (host.progressDialog != null) host.progressDialog.dismiss();
    }
}
