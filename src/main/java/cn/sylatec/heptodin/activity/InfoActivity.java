/*
 * Shows a web page from the intent extras, with a JavaScript switch and pop-up windows allowed.
 * onCreate sets the layout, then initViews reads the title, url, name and isJavaScript extras, and
 * then initWebView clears stored state and loads the page with InfoWebViewClient. onActivityResult
 * lets a child screen close this one and pass result 1000 up to its caller.
 */
package cn.sylatec.heptodin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.sylatec.heptodin.R;
import cn.sylatec.sso.util.AppUtil;

public class InfoActivity extends BaseActivity {
    private WebView webView;
    private boolean javaScriptEnabled = true;
    private String url;
    /**
     * Read from the extras together with the title and url.
     */
    String name;

    private void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        progressDialog = AppUtil.createProgressDialog(activity);

        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        url = bundle.getString("url");
        name = bundle.getString("name");
        // A missing extra gives true, the same as the field's initial value.
        javaScriptEnabled = bundle.getBoolean("isJavaScript", true);

        setTitleBar(title, true);
    }

    private void initWebView() {
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(javaScriptEnabled);
        // Lets scripts open windows without a user gesture, but only has an effect when JavaScript
        // is enabled.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webView.requestFocus();
        webView.loadUrl(url);
        // Attached after loadUrl, so this client receives the callbacks for the rest of the load.
        webView.setWebViewClient(new InfoWebViewClient(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This page closes only when a child it started returns with both request code and result
        // code 1000, and returns 1000 itself so the lists reload. Any other result is ignored.
        if (requestCode == 1000 && resultCode == 1000) {
            setResult(1000);
            finish();
        }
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
