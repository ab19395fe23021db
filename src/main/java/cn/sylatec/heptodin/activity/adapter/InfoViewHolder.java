/*
 * Holds an info row's title, prize and count views, kept as the row's tag for reuse.
 */
package cn.sylatec.heptodin.activity.adapter;

import android.widget.TextView;

class InfoViewHolder {
	final InfoListAdapter adapter;
	TextView titleView;
	TextView infoView;
	TextView countView;

	InfoViewHolder(InfoListAdapter adapter) {
		this.adapter = adapter;
	}
}
