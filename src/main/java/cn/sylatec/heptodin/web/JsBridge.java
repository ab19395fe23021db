package cn.sylatec.heptodin.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.BasicWebActivity;

class JsBridge {
	final ArticleWebLoader loader;
	public Context mContext;

	public JsBridge(ArticleWebLoader loader, Context mContext) {
		this.loader = loader;
		this.mContext = mContext;
	}
	/**
	 * Called by readability.html when a picture is tapped: opens it in BasicWebActivity, where
	 * zoom is on.
	 */
	@JavascriptInterface
	public void viewBigPicture(String src) {
		Intent intent = new Intent(mContext, BasicWebActivity.class);
		intent.putExtra("url", src);
		intent.putExtra("title", mContext.getString(R.string.app_name));
		mContext.startActivity(intent);
	}

}
