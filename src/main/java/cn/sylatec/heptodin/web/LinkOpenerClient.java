/*
 * Intercepts each URL the article WebView would load and opens it in BasicWebActivity instead,
 * titled with the app name and sliding in from the right.
 */
package cn.sylatec.heptodin.web;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.BasicWebActivity;

class LinkOpenerClient extends WebViewClient {
	final ArticleWebLoader loader;
	LinkOpenerClient(ArticleWebLoader articleWebLoader) {
		this.loader = articleWebLoader;
	}
	@Override
	 public boolean shouldOverrideUrlLoading(WebView view, String url) 
	 {
       Intent intent = new Intent(loader.context, BasicWebActivity.class);
       Bundle bundle = new Bundle();
       // Uses the same "url" and "title" extras that JsBridge passes for pictures.
       bundle.putString("url",url);
       bundle.putString("title",loader.context.getString(R.string.app_name));
       intent.putExtras(bundle);
       loader.context.startActivity(intent);
       loader.activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	   // Returning true stops the WebView from navigating itself, so the article stays on screen.
	   return true;
	}
}
