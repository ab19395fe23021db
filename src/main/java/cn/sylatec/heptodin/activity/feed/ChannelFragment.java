/*
 * Shows a pull-to-refresh list of items for one channel type, which is chosen through newInstance
 * and kept across state saves. loadData starts a ListRefreshTask, and ChannelTaskListener passes
 * its result back through setItems, which updates the adapter and picks the view shown when the
 * list is empty. ChannelItemClickListener reads the package-private adapter, listView and type
 * fields to open details. An activity started for a result triggers another load when it returns.
 * The loaded flag makes only the first view creation start a load; later ones reuse the kept
 * items.
 */
package cn.sylatec.heptodin.activity.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.MainActivity;
import cn.sylatec.heptodin.activity.adapter.InfoListAdapter;
import cn.sylatec.heptodin.api.ListApi;
import cn.sylatec.heptodin.task.ListRefreshTask;
import cn.sylatec.heptodin.task.TaskListener;

public class ChannelFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ListView> {

	@SuppressWarnings("unused")
	private static final String TAG = ChannelFragment.class.getSimpleName();

	InfoListAdapter adapter;
	PullToRefreshListView refreshList;
	ListView listView;
	private TextView emptyView;
	private TextView hintView;

	private boolean loaded = false;
	private List items;

	int type;

	private AdapterView.OnItemClickListener itemClickListener = new ChannelItemClickListener(
			this);

	private TaskListener loadListener = new ChannelTaskListener(this);

	// 工厂方法
	public static ChannelFragment newInstance(int type) {
		ChannelFragment fragment = new ChannelFragment();
		Bundle bundle = new Bundle();
		// The type goes into the arguments Bundle under "type", which onCreate reads back.
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * A null list means nothing has arrived yet, so emptyView is shown; any non-null list, even an
	 * empty one, switches the empty view to hintView.
	 */
	private void updateEmptyState(List items) {
		if (items == null) {
			emptyView.setVisibility(View.VISIBLE);
			hintView.setVisibility(View.INVISIBLE);
			listView.setEmptyView(emptyView);
		} else {
			emptyView.setVisibility(View.INVISIBLE);
			hintView.setVisibility(View.VISIBLE);
			listView.setEmptyView(hintView);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData();
	}

	public void setItems(List items) {

		// A null result is ignored, so a failed load keeps the items already shown.
		if (items != null) {
			this.items = items;
		}
		if (adapter != null && items != null) {
			adapter.setItems(this.items);
		}
		updateEmptyState(this.items);
	}

	public void loadData() {
		// 开始加载
		ListRefreshTask task = new ListRefreshTask(loadListener,
				new ListApi(activity), (MainActivity) activity);
		// Runs the task with the channel type and the value 1; the result arrives through
		// loadListener.
		task.execute(new Integer[] { type, 1 });
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads after any returning activity, including InfoActivity, which the item click
		// listener starts with request code 1000.
		loadData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		type = getArguments().getInt("type");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_channel, null);

		refreshList = (PullToRefreshListView) v.findViewById(R.id.refresh_list);
		hintView = (TextView) v.findViewById(R.id.list_hint);
		emptyView = (TextView) v.findViewById(R.id.list_empty_txt);

		listView = refreshList.getRefreshableView();
		refreshList.setOnRefreshListener(this);
		adapter = new InfoListAdapter(getActivity(), items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);

		if (savedInstanceState != null) {
			// A saved "currenttype" overrides the type read from the arguments in onCreate.
			type = savedInstanceState.getInt("currenttype");
		}
		// Fields outlive the view, so on re-creation the items kept from the last load are shown
		// without a new request.
		if (!loaded) {
			loadData();
			loaded = true;
		} else {
			updateEmptyState(items);
		}
		return v;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("currenttype", type);
	}

}
