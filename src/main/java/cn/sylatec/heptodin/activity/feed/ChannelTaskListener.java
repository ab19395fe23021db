/*
 * Connects ChannelFragment's load task to its view: the refresh spinner starts with the task, the
 * result list goes through setItems, and the spinner is stopped if it is still running.
 */
package cn.sylatec.heptodin.activity.feed;

import java.util.List;

import cn.sylatec.heptodin.task.TaskListener;

class ChannelTaskListener implements TaskListener {
	
	final ChannelFragment host;
	
	ChannelTaskListener(ChannelFragment host) {
		this.host = host;
	}
	
	@Override
	public void onStart() {
		host.refreshList.setRefreshing();
	}

	@Override
	public void onResult(Object result) {
		List items = (List) result;
		host.setItems(items);
		if (host.refreshList.isRefreshing()) {
			host.refreshList.onRefreshComplete();
		}
	}
}
