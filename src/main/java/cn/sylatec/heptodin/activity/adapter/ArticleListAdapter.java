/*
 * Feeds a list view with article rows, each showing a title, a description with its HTML markup
 * turned into plain text, and an image loaded from the article's image path. The caller supplies
 * the list in the constructor and may swap it later with setItems, which asks the view to redraw.
 * Rows are recycled by tagging each inflated row with a holder of its three views, so the view
 * lookups run once per row view.
 */
package cn.sylatec.heptodin.activity.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sylatec.common.util.image.ImageSource;
import cn.sylatec.common.util.image.SmartImageView;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.api.model.Article;
import cn.sylatec.sso.util.AppUtil;

import java.util.List;

public class ArticleListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;

	public ArticleListAdapter(Context context, List items) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view asks for no rows.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when the list around it changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.article_item, null);
			holder = new ArticleViewHolder(this);
			holder.titleView = ((TextView) convertView.findViewById(R.id.article_title));
			holder.imageView = ((SmartImageView) convertView.findViewById(R.id.article_image));
			holder.summaryView = ((TextView) convertView.findViewById(R.id.article_summary));
			convertView.setTag(holder);
		} else {
			holder = (ArticleViewHolder) convertView.getTag();
		}

		Article content = (Article) items.get(position);
		// A null entry leaves a recycled row showing the article it held before.
		if (content != null) {
			holder.titleView.setText(content.title);
			// Html.fromHtml drops the tags and decodes entities, and trim removes whitespace left
			// at the ends.
			holder.summaryView.setText(Html.fromHtml(content.description).toString().trim());
			if (AppUtil.isNotEmpty(content.imagePath)) {
				holder.imageView.loadImage(content.imagePath, R.drawable.ic_loading, R.drawable.ic_loading);
			} else {
				// A null source loads nothing: it cancels the row's pending load and shows ic_loading.
				holder.imageView.loadImage((ImageSource) null, null, R.drawable.ic_loading);
			}
		}
		return convertView;
	}

}
