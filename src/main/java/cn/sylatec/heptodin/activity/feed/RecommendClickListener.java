/*
 * Handles the retry button of RecommendListFragment by showing the status layout with progress and
 * loading the list again.
 */
package cn.sylatec.heptodin.activity.feed;

import android.view.View;

import cn.sylatec.heptodin.R;

class RecommendClickListener implements View.OnClickListener {
	final RecommendListFragment host;

	RecommendClickListener(RecommendListFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.status_retry:
			host.setViewState(true, true);
			host.loadTags();
			break;
		}
	}

}
