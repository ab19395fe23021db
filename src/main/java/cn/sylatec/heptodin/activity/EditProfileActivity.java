/*
 * Hosts a profile editing web page that can upload files. onCreate sets the layout, initViews
 * reads the title and url extras, and initWebView clears the cache and attaches UploadChromeClient
 * and ProfileWebViewClient. A file pick returns through onActivityResult into uploadCallback.
 * Closing the page clears the cache and cookies and returns result code 999, which MainActivity
 * uses to reload the profile tab.
 */
package cn.sylatec.heptodin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.sylatec.heptodin.R;
import cn.sylatec.sso.util.AppUtil;

public class EditProfileActivity extends BaseActivity {
    private WebView webView;
    private String pageUrl;
    /**
     * Pending file-chooser callback. onActivityResult answers it only for request code 1, then
     * clears it so it is answered only once.
     */
    ValueCallback uploadCallback;

    private void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        progressDialog = AppUtil.createProgressDialog(activity);

        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        pageUrl = bundle.getString("url");

        setTitleBar(title, true);
    }

    private void initWebView() {
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        webView.requestFocus();
        webView.loadUrl(pageUrl);
        webView.setWebChromeClient(new UploadChromeClient(this));
        webView.setWebViewClient(new ProfileWebViewClient(this));
    }

    /**
     * Does nothing if no dialog was created or the activity is already finishing.
     */
    final void showProgress() {
        if (!activity.isFinishing() && progressDialog != null)
            progressDialog.show();
    }

    @Override
    public void finish() {
        // Clears the cache and all cookies on close, so the next visit does not reuse this page's
        // session state.
        webView.clearCache(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();

        // MainActivity.onActivityResult reloads ProfileFragment only when it sees result code 999.
        setResult(999);
        super.finish();
        // The transition is set after super.finish so it applies to this close.
        overridePendingTransition(R.anim.slide_out_down, R.anim.slide_in_left);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && uploadCallback != null) {
            Uri uri = null;
            // A cancelled pick or a missing intent leaves uri null, and null is still delivered
            // instead of an array.
            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            }
            // For example, a successful pick of one file gives a one-element array holding its
            // Uri.
            uploadCallback.onReceiveValue(uri != null ? new Uri[] { uri } : null);
            uploadCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's own history and closes the activity only when
        // that history is empty.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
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
