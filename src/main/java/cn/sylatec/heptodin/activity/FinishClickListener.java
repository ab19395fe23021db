/*
 * Closes the survey finish screen and hands result code 1000 back to the activity that started it.
 */
package cn.sylatec.heptodin.activity;

import android.view.View;

/**
 * Returns 1000, which closes InfoActivity.
 */
class FinishClickListener implements View.OnClickListener {
    final SurveyFinishActivity host;

    FinishClickListener(SurveyFinishActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The result is set before finish so the caller receives it.
        host.setResult(1000);
        host.finish();
    }
}
