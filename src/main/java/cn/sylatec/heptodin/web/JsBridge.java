package cn.sylatec.heptodin.web;

import android.content.Context;

class JsBridge {
	final ArticleWebLoader loader;
	public Context mContext;

	public JsBridge(ArticleWebLoader loader, Context mContext) {
		this.loader = loader;
		this.mContext = mContext;
	}
	@SuppressWarnings("unused")
	public void viewBigPicture(String src) {
	}

}
