/*
 * Retries a failed page load when the loading footer of a TagFragment is tapped; a tap in any
 * state other than NetError is ignored.
 */
package cn.sylatec.heptodin.activity.feed;

import android.view.View;

import cn.sylatec.heptodin.loading.LoadingState;

class FooterRetryListener implements View.OnClickListener {
	final TagFragment host;

	FooterRetryListener(TagFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// On failure TagTaskListener has already stepped the pager back, so loadMore asks for the
		// same page again.
		if (host.footer.getState() == LoadingState.NetError) {
			host.loadMore();
		}
	}
}
