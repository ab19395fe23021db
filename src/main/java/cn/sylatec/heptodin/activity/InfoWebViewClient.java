package cn.sylatec.heptodin.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the host's progress dialog while a page loads. A submitted survey lands on the server's
 * finished address; SurveyFinishActivity then opens for request code 1000.
 */
class InfoWebViewClient extends WebViewClient {
    final InfoActivity host;

    InfoWebViewClient(InfoActivity host) {
        this.host = host;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (!host.isFinishing() && host.progressDialog != null) host.progressDialog.show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (host.progressDialog != null) host.progressDialog.dismiss();
        if (url != null && url.contains("/survey/finished")) {
            Intent intent = new Intent(host, SurveyFinishActivity.class);
            intent.putExtra("title", host.name);
            host.startActivityForResult(intent, 1000);
        }
    }
}
