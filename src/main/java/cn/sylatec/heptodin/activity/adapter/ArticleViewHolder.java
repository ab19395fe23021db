/*
 * Holds the title, image and summary views of one article row, stored as the row's tag so a
 * recycled row needs no new view lookups.
 */
package cn.sylatec.heptodin.activity.adapter;

import android.widget.TextView;

import cn.sylatec.common.util.image.SmartImageView;

class ArticleViewHolder {
	final ArticleListAdapter adapter;
	TextView titleView;
	SmartImageView imageView;
	TextView summaryView;

	ArticleViewHolder(ArticleListAdapter adapter) {
		this.adapter = adapter;
	}
}
