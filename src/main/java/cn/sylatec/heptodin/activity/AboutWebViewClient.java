package cn.sylatec.heptodin.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * AboutActivity shows its dialog when it starts; this dismisses it once the page has loaded.
 */
class AboutWebViewClient extends WebViewClient {
    final AboutActivity host;

    AboutWebViewClient(AboutActivity host) {
        this.host = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (host.progressDialog != null) host.progressDialog.dismiss();
    }
}
