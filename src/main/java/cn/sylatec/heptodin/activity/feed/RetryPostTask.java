/*
 * Posted after a failed load to show the status layout with the data view visible and no progress
 * bar.
 */
package cn.sylatec.heptodin.activity.feed;

class RetryPostTask implements Runnable {
	final RecommendLoadCallback callback;

	RetryPostTask(RecommendLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.host.setViewState(true, false);
	}

}
