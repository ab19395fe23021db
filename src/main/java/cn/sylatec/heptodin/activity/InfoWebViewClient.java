package cn.sylatec.heptodin.activity;

import android.content.Intent;
import android.webkit.WebView;

/**
 * Shows the host's progress dialog while a page loads. A submitted survey lands on the server's
 * finished address; SurveyFinishActivity then opens for request code 1000.
 */
class InfoWebViewClient extends BasicWebViewClient {
    final InfoActivity info;

    InfoWebViewClient(InfoActivity host) {
        super(host);
        this.info = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (url != null && url.contains("/survey/finished")) {
            Intent intent = new Intent(info, SurveyFinishActivity.class);
            intent.putExtra("title", info.name);
            info.startActivityForResult(intent, 1000);
        }
    }
}
