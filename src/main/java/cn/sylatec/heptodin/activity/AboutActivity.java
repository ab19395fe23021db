/*
 * Shows a web page whose title, address and JavaScript switch come from the intent extras.
 * onCreate sets the layout, then initViews reads the extras and opens a loading dialog, then
 * initWebView clears history, form data and cache and loads the address. initViews must run first
 * because initWebView uses the webView, url and javaScriptEnabled values it sets.
 */
package cn.sylatec.heptodin.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.sylatec.heptodin.R;

public class AboutActivity extends BaseActivity {
    private WebView webView;
    private boolean javaScriptEnabled = true;
    private String url;

    private void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        // The dialog is shown at once with an empty title, before the page starts loading.
        progressDialog = ProgressDialog.show(context, "", getString(R.string.loading_text));

        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        url = bundle.getString("url");
        // A missing extra gives true, the same as the field's initial value.
        javaScriptEnabled = bundle.getBoolean("isJavaScript", true);

        setTitleText(title);
    }

    private void initWebView() {
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(javaScriptEnabled);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webView.requestFocus();
        webView.loadUrl(url);
        webView.setWebViewClient(new AboutWebViewClient(this));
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
        // Dismisses the loading dialog if it exists before the base teardown runs.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }
}
