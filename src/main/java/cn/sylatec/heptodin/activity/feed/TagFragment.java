/*
 * Shows a paged article list for one tag, starting from a list cached in ReportStore and
 * refreshing it from ArticleApi. A pull-to-refresh resets the pager to page 1 and sets refreshing,
 * while scrolling to the bottom adds the loading footer and requests the next page. Each ListTask
 * reports to TagTaskListener, which updates the shared items, pager, footer state and cache.
 * FooterRetryListener retries after a failed page. onCreate must run first, since onCreateView
 * uses the pager and tagKey it sets.
 */
package cn.sylatec.heptodin.activity.feed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.adapter.ArticleListAdapter;
import cn.sylatec.heptodin.api.ArticleApi;
import cn.sylatec.heptodin.api.model.Pager;
import cn.sylatec.heptodin.task.ListTask;
import cn.sylatec.heptodin.task.TaskListener;
import cn.sylatec.heptodin.loading.LoadingFooter;
import cn.sylatec.heptodin.loading.LoadingState;
import cn.sylatec.heptodin.storage.ReportStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagFragment extends BaseFragment implements AbsListView.OnScrollListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private static final String TAG = TagFragment.class.getSimpleName();

	/**
	 * Cached lists keyed by tagKey, loaded from ReportStore and saved back to it.
	 */
	Map reportMap; 

	PullToRefreshListView refreshList;
	ListView listView;
	ArticleListAdapter adapter;
	List items = new ArrayList();

	Pager pager;
	LoadingFooter footer;
	View footerView;
	/**
	 * True while a page-1 refresh is in flight; TagTaskListener uses it to replace items instead
	 * of appending them and clears it when done.
	 */
	boolean refreshing;

	private String tagId;
	String tagKey;

	private TextView emptyView;
	private boolean initialized = false;

	private AdapterView.OnItemClickListener itemClickListener = new TagItemClickListener(
			this);

	private TaskListener loadListener = new TagTaskListener(this);

	final void showEmpty() {
		listView.setEmptyView(emptyView);
	}

	final void loadMore() {
		// The page is advanced before the request; on failure TagTaskListener steps it back.
		pager.nextPage();
		fetchData();
	}

	private void fetchData() {
		ListTask task = new ListTask(loadListener, new ArticleApi(context,
				tagId));
		task.execute(new Pager[] { pager });
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshing = true;
		pager.setPage(1);
		fetchData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		pager = new Pager();
		tagId = getArguments().getString("tagid");
		// Only these two ids set tagKey; any other id leaves it null.
		if (tagId.equals("22417")) {
			tagKey = "executive";
		} else if(tagId.equals("32613")) {
			tagKey = "sudoku";
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_tab_executive, container,
				false);
		refreshList = (PullToRefreshListView) v
				.findViewById(R.id.tab_executive_refresh_list);
		emptyView = (TextView) v.findViewById(R.id.list_empty_txt);
		listView = refreshList.getRefreshableView();
		listView.setOnItemClickListener(itemClickListener);
		refreshList.setOnRefreshListener(this);
		refreshList.setOnScrollListener(this);
		// The cached list for this tag is shown at once; a missing map or entry falls back to an
		// empty list.
		reportMap = ReportStore.getInstance(context).loadReportList(tagKey);
		if (reportMap != null) {
			items = (List) reportMap.get(tagKey);
			if (items == null) { 
				items = new ArrayList();
			}
		} else {
			reportMap = new HashMap();
		}
		// The adapter gets the same list object that TagTaskListener later clears and appends to.
		adapter = new ArticleListAdapter(getActivity(), items);
		listView.setAdapter(adapter);
		footer = new LoadingFooter(inflater);
		footerView = footer.getView();
		footerView.setOnClickListener(new FooterRetryListener(this));
		// The first view creation starts a refresh; later ones keep the items already held.
		if (!initialized) {
			onRefresh(refreshList);
			initialized = true;
		} else { 
			showEmpty();
		}
		return v;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		LoadingState state = footer.getState();
		// No new page is requested while one is loading, after the end is reached, or after an
		// error until the footer is tapped.
		if (state == LoadingState.Loading || state == LoadingState.TheEnd
				|| state == LoadingState.NetError) {
			return;
		}
		// Fires when the last visible row reaches the total, the list holds more than footers and
		// the adapter has items; for example, 5 + 6 >= 11 starts a load.
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& totalItemCount != 0
				&& totalItemCount != listView.getFooterViewsCount()
				&& adapter.getCount() > 0) {
			footer.setState(LoadingState.Loading);
			listView.addFooterView(footerView);
			loadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
