/*
 * Opens ArticleDetailActicity for a tapped article and passes its id.
 */
package cn.sylatec.heptodin.activity.feed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.sylatec.heptodin.activity.ArticleDetailActicity;
import cn.sylatec.heptodin.api.model.Article;

class TagItemClickListener implements AdapterView.OnItemClickListener {
	final TagFragment host;

	TagItemClickListener(TagFragment host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The position is shifted down by one before lookup, so list row 1 maps to adapter item 0.
		Article article = (Article) host.adapter.getItem(position - 1);
		if (article != null) {
			Bundle args = new Bundle();
			args.putString("id", article.id);
			host.openActivity(ArticleDetailActicity.class, args);
		}
	}
}
