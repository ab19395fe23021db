/*
 * Opens the detail screen for a tapped channel row and chooses the target by the host's type.
 * Types 1 and 2 open InfoActivity for the row's url with the current token appended. Type 3 builds
 * a Vote from the row for SurveyResultActivity, and other types do nothing.
 */
package cn.sylatec.heptodin.activity.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.sylatec.heptodin.MyApplication;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.InfoActivity;
import cn.sylatec.heptodin.activity.SurveyResultActivity;
import cn.sylatec.heptodin.api.model.Prize;
import cn.sylatec.heptodin.api.model.Vote;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {

	final ChannelFragment host;

	ChannelItemClickListener(ChannelFragment host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if (host.adapter != null) {
			// Subtracting the header count maps the list position to the adapter index, so header
			// rows do not shift items.
			Prize prize = (Prize) host.adapter.getItem(position
					- host.listView.getHeaderViewsCount());
			if (prize != null) {
				switch (host.type) {
				case 1:
				case 2: {
					Bundle data = new Bundle();
					data.putString(
							"title",
							host.type == 2 ? host
									.getString(R.string.title_hot) : host
									.getString(R.string.title_info));
					// The token is joined with "?" or "&" depending on whether the url already has
					// a query: "page" becomes "page?access_token=T" and "page?x=1" becomes
					// "page?x=1&access_token=T".
					data.putString("url", prize.url + (prize.url.contains("?") ? "&" : "?") + "access_token="
							+ MyApplication.ssoClient.getToken());
					data.putString("name", prize.title);
					Intent intent = new Intent(host.context, InfoActivity.class);
					intent.putExtras(data);
					// Request code 1000 sends the return to ChannelFragment.onActivityResult,
					// which reloads the list.
					host.startActivityForResult(intent, 1000);
					host.activity.overridePendingTransition(
							R.anim.slide_left_in, R.anim.slide_left_out);
					break;
				}
				case 3: {
					Intent intent = new Intent(host.activity,
							SurveyResultActivity.class);
					// Prize fields are copied into a Vote under different names, for example
					// rewardTime into created, endTime into time and mode into reserved.
					Vote vote = new Vote();
					vote.id = prize.id;
					vote.title = prize.title;
					vote.people = prize.joined;
					vote.created = prize.rewardTime;
					vote.reward = prize.reward;
					vote.time = prize.endTime;
					vote.rewardCount = prize.rewardCount;
					vote.reserved = prize.mode;
					Bundle data = new Bundle();
					data.putSerializable("recommend", vote);
					intent.putExtras(data);
					// Started without a result, so returning from the survey screen does not
					// reload the list.
					host.startActivity(intent);
					host.activity.overridePendingTransition(
							R.anim.slide_left_in, R.anim.slide_left_out);
					break;
				}
				default:
					break;
				}
			}
		}
	}

}
