/*
 * Applies each ListTask result to TagFragment. A non-empty list is added to the host items; on a
 * refresh it replaces them and is saved in the cache. An empty or null list shows the empty view
 * and, for a page load, rolls the pager back and marks the footer as failed.
 */
package cn.sylatec.heptodin.activity.feed;

import java.util.List;

import cn.sylatec.heptodin.task.TaskListener;
import cn.sylatec.heptodin.loading.LoadingState;
import cn.sylatec.heptodin.storage.ReportStore;

class TagTaskListener implements TaskListener {
	final TagFragment host;

	TagTaskListener(TagFragment host) {
		this.host = host;
	}

	@Override
	public void onStart() {
		// Only a pull-to-refresh shows the spinner; page loads rely on the footer instead.
		if (host.refreshing) {
			host.refreshList.setRefreshing();
		}
	}

	@Override
	public void onResult(Object result) {
		List items = (List) result;
		if (items != null && items.size() > 0) {
			if (host.pager.hasMore()) {
				host.footer.setState(LoadingState.TheEnd);
			}
			if (host.refreshing) {
				host.items.clear();
			}
			if (host.pager.getPage() == 1) {
				host.listView.setSelection(0);
			} else {
				// Later pages scroll to row (page - 1) * 10 + 1, so page 3 selects row 21.
				host.listView.setSelection((host.pager.getPage() - 1)
						* 10 + 1);
			}
			host.items.addAll(items);
			host.adapter.setItems(host.items);
			if (host.refreshing) {
				// Only a refreshed result is cached, since onRefresh sets refreshing together with
				// page 1.
				host.reportMap.put(host.tagKey, items);
				ReportStore.getInstance(host.context).saveReportList(
						host.reportMap, host.tagKey);
			}
			// TheEnd stops onScroll from asking again; otherwise the footer returns to Idle and is
			// removed from the list.
			if (host.pager.hasMore()) {
				host.footer.setState(LoadingState.TheEnd);
			} else {
				host.footer.setState(LoadingState.Idle);
				host.listView.removeFooterView( host.footerView);
			}
		} else { 
			if (host.adapter.getCount() == 0) {
				host.showEmpty();
			}
			if (!host.refreshing) {
				// Stepping back undoes loadMore's advance, so a footer tap retries the same page.
				host.pager.prevPage();
				host.footer.setState(LoadingState.NetError);
			}
		}

		// Clearing refreshing here makes later results append instead of replacing.
		if (host.refreshing && host.refreshList.isRefreshing()) {
			host.refreshList.onRefreshComplete();
			host.refreshing = false;
		}
	}
}
