/*
 * Confirmation screen shown at the end of a survey. It sets the layout and title bar, shows the
 * title passed in the extras, and lets FinishClickListener handle the finish button.
 */
package cn.sylatec.heptodin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.sylatec.heptodin.R;

public class SurveyFinishActivity extends BaseActivity {
    private Button finishButton;
    private TextView titleView;

    private View.OnClickListener finishClickListener = new FinishClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.survey_finish_page);
        setTitleBar(getString(R.string.apply_page_title), false);

        finishButton = (Button) findViewById(R.id.finish_button);
        titleView = (TextView) findViewById(R.id.finish_title);
        finishButton.setOnClickListener(finishClickListener);

        // getExtras returns null if the intent carries no extras, so the starting activity must
        // always supply a title.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        titleView.setText(title);
    }
}
