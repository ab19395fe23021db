/*
 * Shows one recommended survey that arrives as a Vote under the "recommend" argument: onCreate
 * reads it, onCreateView finds the views and bindData fills them. The vote field is
 * package-private because RecommendActionListener reads it to decide what the action button opens
 * and may rewrite its url.
 */
package cn.sylatec.heptodin.activity.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.sylatec.common.util.image.SmartImageView;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.api.model.Vote;
import cn.sylatec.sso.util.AppUtil;

public class RecommendFragment extends BaseFragment {
	
	Vote vote;
	
	private TextView titleView;
	private TextView summaryView;
	private TextView infoView;
	private SmartImageView imageView;
	private Button actionButton;
	
	private View.OnClickListener clickListener = new RecommendActionListener(this);

	private void bindData() {
		if (vote != null) {
			// icon_default is passed for both drawable arguments, so the same default image shows
			// in either case.
			imageView.loadImage(vote.img, R.drawable.icon_default,
					R.drawable.icon_default);
			titleView.setText(vote.title);
			summaryView.setText(vote.summary);
			String timeString = "";
			// Without a vote time, the time part of the info line is an empty string.
			if (!AppUtil.isEmpty(vote.voteTime)) {
				timeString = getString(R.string.vote_time, vote.voteTime);
			}
			// An empty reward falls back to the coupon string.
			String reward = AppUtil.isNotEmpty(vote.reward) ? vote.reward
					: context.getString(R.string.coupon);
			// Fills the survery_info format with the participant count, reward count, reward text
			// and time text, in that order.
			String info = getString(R.string.survery_info, vote.people,
					vote.rewardCount, reward, timeString);
			infoView.setText(info);

			// The button label follows the state; a state that matches none of these keeps the
			// label from the layout.
			if (vote.state.equals(getString(R.string.survey_open))) {
				actionButton.setText(getString(R.string.take_survey));
			} else if (vote.state.equals(getString(R.string.survey_removed))) {
				actionButton.setText(getString(R.string.take_check));
			} else if (vote.state.equals(getString(R.string.survey_closed))) {
				actionButton.setText(getString(R.string.look_check));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		vote = (Vote) getArguments().getSerializable("recommend");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_recommend_detail, container, false);
		titleView = (TextView) v.findViewById(R.id.recommend_title_txt);
		summaryView = (TextView) v.findViewById(R.id.recommend_summary);
		infoView = (TextView) v.findViewById(R.id.recommend_info);
		imageView = (SmartImageView) v.findViewById(R.id.recommend_img);
		actionButton = (Button) v.findViewById(R.id.recommend_action);
		actionButton.setOnClickListener(clickListener);
		// Binding runs only after every view is found, because bindData writes to each of them.
		bindData();
		return v;
	}
}
