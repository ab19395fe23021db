package cn.sylatec.heptodin.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.api.model.Vote;

/**
 * Shows a closed survey: the Vote passed as the Serializable extra "recommend". The Home tab's
 * closed prizes come as a Vote too, with the draw time in created and the mode in reserved.
 */
public class SurveyResultActivity extends BaseActivity {

    private void showField(int viewId, int formatId, String value) {
        TextView view = (TextView) findViewById(viewId);
        view.setText(getString(formatId, value == null ? "" : value));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_result);
        setTitleBar(getString(R.string.donepage_surveyinfo), true);

        Vote vote = (Vote) getIntent().getSerializableExtra("recommend");
        ((TextView) findViewById(R.id.survey_result_titleView)).setText(vote.title);
        showField(R.id.survey_result_joinNumView, R.string.donepage_people_count, vote.people);
        TextView rewardView = (TextView) findViewById(R.id.survey_result_rewardiew);
        rewardView.setText(getString(R.string.donepage_rewardinfo, vote.reward == null ? "" : vote.reward,
                vote.rewardCount == null ? "" : vote.rewardCount));
        showField(R.id.survey_result_timeView, R.string.donepage_time, vote.created);
        showField(R.id.survey_result_endtimeView, R.string.donepage_endtime, vote.time);
        showField(R.id.survey_result_modeView, R.string.donepage_rewardtype, vote.reserved);
    }
}
