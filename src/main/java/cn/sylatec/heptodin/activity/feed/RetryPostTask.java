package cn.sylatec.heptodin.activity.feed;

/**
 * Shows the status layout without progress once the delayed failure handler fires.
 */
class RetryPostTask implements Runnable {
	final RecommendLoadCallback host;

	RetryPostTask(RecommendLoadCallback host) {
		this.host = host;
	}

	@Override
	public void run() {
		host.host.setViewState(true, false);
	}

}
