/*
 * Opens the address from the intent extras in a web view with JavaScript, pop-up windows and zoom
 * turned on. onCreate sets the layout, then initViews reads the extras, creates the progress
 * dialog and sets the title bar, and then initWebView clears any stored state before loading. The
 * order matters because initWebView reads the url and webView values that initViews sets.
 */
package cn.sylatec.heptodin.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.sylatec.heptodin.R;
import cn.sylatec.sso.util.AppUtil;

public class BasicWebActivity extends BaseActivity {
    private WebView webView;
    private String title;
    private String url;

    private void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        progressDialog = AppUtil.createProgressDialog(activity);
        Bundle bundle = getIntent().getExtras();
        url = bundle.getString("url");
        title = bundle.getString("title");
        setTitleBar(title, true);
    }

    private void initWebView() {
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Zoom is supported, and the built-in controls give the user a way to use it.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        webView.requestFocus();
        webView.loadUrl(url);
        // The client is attached after loadUrl is called, so callbacks reach it once loading goes
        // on.
        webView.setWebViewClient(new BasicWebViewClient(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_page);
        initViews();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }
}
