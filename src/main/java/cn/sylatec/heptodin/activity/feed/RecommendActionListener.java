/*
 * Handles the action button of RecommendFragment according to the host vote's state, which is
 * compared with localized strings. Open or removed surveys open the vote's url in InfoActivity
 * with the current token appended. Closed surveys open SurveyResultActivity with the vote. Other
 * states and a null vote do nothing.
 */
package cn.sylatec.heptodin.activity.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.sylatec.heptodin.MyApplication;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.InfoActivity;
import cn.sylatec.heptodin.activity.SurveyResultActivity;
import cn.sylatec.sso.util.AppUtil;

class RecommendActionListener implements View.OnClickListener {

	final RecommendFragment host;

	RecommendActionListener(RecommendFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recommend_action:
			if (host.vote != null) {
				if (host.vote.state.equals(host.getString(R.string.survey_open))
						|| host.vote.state.equals(host
								.getString(R.string.survey_removed))) {
					// An empty url leaves the click without effect.
					if (AppUtil.isNotEmpty(host.vote.url)) {
						Bundle data = new Bundle();
						// The url is rewritten on the host's vote, so this check stops the token
						// from being appended again on later clicks.
						if (!host.vote.url.contains("access_token")) {
							host.vote.url = host.vote.url
									+ (host.vote.url.contains("?") ? "&" : "?") + "access_token="
									+ MyApplication.ssoClient.getToken();
						}
						data.putString("title",
								host.getString(R.string.title_info));
						data.putString("url", host.vote.url);
						data.putString("name", host.vote.title);
						Intent intent = new Intent(host.context,
								InfoActivity.class);
						intent.putExtras(data);
						// Request code 1000 sends the return to the host fragment's
						// onActivityResult.
						host.startActivityForResult(intent, 1000);
						host.activity.overridePendingTransition(
								R.anim.slide_left_in, R.anim.slide_left_out);
					}
				} else if (host.vote.state.equals(host
						.getString(R.string.survey_closed))) {
					Intent intent = new Intent(host.activity,
							SurveyResultActivity.class);
					Bundle data = new Bundle();
					// The vote is passed under the same "recommend" key that RecommendFragment
					// reads from its arguments.
					data.putSerializable("recommend", host.vote);
					intent.putExtras(data);
					host.startActivity(intent);
					host.activity.overridePendingTransition(
							R.anim.slide_left_in, R.anim.slide_left_out);
				}
			}
			break;
		default:
			break;
		}
	}

}
