/*
 * Receives the recommendation list for RecommendListFragment; a non-null list replaces the held
 * one and rebuilds the pager, dots and view state, and onStart does nothing.
 */
package cn.sylatec.heptodin.activity.feed;

import android.os.Handler;

import cn.sylatec.heptodin.task.TaskListener;

import java.util.List;

class RecommendLoadCallback implements TaskListener {
	final RecommendListFragment host;

	RecommendLoadCallback(RecommendListFragment host) {
		this.host = host;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(Object object) {

		List items = (List) object;

		if (items != null) {
			host.items = items;
			host.setupPager();
			host.renderIndicators();
			host.setViewState(false, false);
		} else {
			// On failure the status layout appears after 500 ms when no earlier list exists.
			if (host.items == null) {
				// new Handler() binds to the calling thread's looper, so this must run on a thread
				// that has one.
				new Handler().postDelayed(new RetryPostTask(this), 500L);
			}
		}
	}

}
