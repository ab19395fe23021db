/*
 * Feeds a list view with prize rows built from Prize objects: a title rendered from HTML, a prize
 * line and a participant count, with labels taken from string resources. The list is given in the
 * constructor and replaced through setItems, which triggers a redraw. Inflated rows carry a holder
 * of their three text views as a tag, so recycled rows reuse them.
 */
package cn.sylatec.heptodin.activity.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.api.model.Prize;
import cn.sylatec.sso.util.AppUtil;

import java.util.List;

public class InfoListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List items;

	public InfoListAdapter(Context context, List items) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list reports zero rows.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfoViewHolder holder = null;
		if (convertView == null) {
			holder = new InfoViewHolder(this);
			convertView = inflater.inflate(R.layout.info_item, null);
			holder.titleView = ((TextView) convertView.findViewById(R.id.item_title));
			holder.infoView = ((TextView) convertView.findViewById(R.id.item_info));
			holder.countView = ((TextView) convertView.findViewById(R.id.item_count));
			convertView.setTag(holder);
		} else {
			holder = (InfoViewHolder) convertView.getTag();
		}

		Prize content = (Prize) items.get(position);
		if (content != null) {
			holder.titleView.setText(Html.fromHtml(content.title));

			// An empty rewardCount falls back to the lottery_unknown string and an empty reward to
			// nothing, so rewardCount "3" with reward "books" gives the item_info_prize text
			// followed by "3books", with no separator.
			String draw = AppUtil.isNotEmpty(content.rewardCount) ? content.rewardCount : context.getString(R.string.lottery_unknown);
			String gift = AppUtil.isNotEmpty(content.reward) ? content.reward : "";

			holder.infoView.setText(context.getString(R.string.item_info_prize) + draw + gift);
			holder.countView.setText(context.getString(R.string.item_info_described, new Object[] { content.joined }));

		}

		return convertView;
	}

}
