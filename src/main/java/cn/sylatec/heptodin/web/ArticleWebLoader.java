/*
 * Shows an article's HTML inside a WebView by filling the readability.html asset template. It then
 * sets the WebView up for reading: transparent background, JavaScript on with a JsBridge exposed
 * as "Android", and a LinkOpenerClient that sends link taps to BasicWebActivity. The Context is
 * used for assets and the bridge, and the Activity for LinkOpenerClient's transition animation.
 */
package cn.sylatec.heptodin.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ArticleWebLoader{
	/**
	 * Package-private so LinkOpenerClient can read both fields directly.
	 */
	Context context;
	Activity activity;
	private JsBridge jsBridge;
	public ArticleWebLoader(Context context,Activity activity){
		this.context = context;
		this.activity = activity;
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	public void loadArticle(WebView bodyWebView, String html,boolean articleCanRead) {
		// A new bridge is created on each call.
		jsBridge = new JsBridge(this,context);
		BufferedReader in = null;
		// readLine strips line breaks, so template lines are joined with no newlines. If an
		// IOException occurs, whatever was read so far is used, possibly "", which then loads an
		// empty page.
		String readability = "";
		try {
			in = new BufferedReader(new InputStreamReader(context.getAssets().open("readability.html")));
			String line;
			while ((line = in.readLine()) != null) {
				readability += line;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		// The template is used as a format string: its specifiers are filled in order, the first
		// with "" and the second with html. A literal % in the template must be written %%, or
		// format throws.
		String articlePage = String.format(readability, "", html);
		// The asset base URL lets relative references in the page resolve against the app's
		// assets.
		bodyWebView.loadDataWithBaseURL("file:///android_asset/", articlePage, "text/html", "utf-8", null);
		bodyWebView.setSaveEnabled(true);
		bodyWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		bodyWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		bodyWebView.setBackgroundColor(Color.TRANSPARENT);
		bodyWebView.getBackground().setAlpha(0);
		// Page scripts call the bridge's @JavascriptInterface methods as Android.<name>.
		bodyWebView.addJavascriptInterface(jsBridge,"Android");//添加js监听 这样html就能调用客户端
		bodyWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
		bodyWebView.requestFocus();
		bodyWebView.getSettings().setJavaScriptEnabled(true);
		bodyWebView.setWebViewClient(new LinkOpenerClient(this));
	}
}
