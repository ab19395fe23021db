/*
 * Shows a pager of recommendation pages with a row of dot indicators, backed by a list loaded
 * through FavoriteListTask. The first onCreateView starts the load; later ones rebuild the pager
 * from the held list or show the status layout. RecommendLoadCallback stores the list and builds
 * the pager and dots, while the retry button and any activity result load again, the latter with
 * dirty set so a fresh adapter is built.
 */
package cn.sylatec.heptodin.activity.feed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.adapter.RecommendPagerAdapter;
import cn.sylatec.heptodin.api.ListApi;
import cn.sylatec.heptodin.task.FavoriteListTask;
import cn.sylatec.heptodin.task.TaskListener;

import java.util.List;

public class RecommendListFragment extends BaseFragment {
	/**
	 * Set once the first load starts, so recreated views reuse items instead of loading again.
	 */
	private boolean requested = false;
	/**
	 * Set by onActivityResult so the next setupPager replaces the adapter for the reloaded list.
	 */
	private boolean dirty = false;
	private View statusView;
	private View dataView;
	private ProgressBar progressBar;
	private Button retryButton;
	private ViewPager viewPager;
	private LinearLayout indicatorLayout;
	List items;
	private RecommendPagerAdapter adapter;
	private View.OnClickListener retryClickListener = new RecommendClickListener(this);
	private TaskListener loadCallback = new RecommendLoadCallback(this);

	/**
	 * status shows or hides the status layout; progress swaps the progress bar and the data view,
	 * so exactly one of those two is visible.
	 */
	void setViewState(boolean status, boolean progress) {
		if (status)
			statusView.setVisibility(View.VISIBLE);
		else {
			statusView.setVisibility(View.INVISIBLE);
		}

		if (progress) {
			progressBar.setVisibility(View.VISIBLE);
			dataView.setVisibility(View.INVISIBLE);
		} else {
			progressBar.setVisibility(View.INVISIBLE);
			dataView.setVisibility(View.VISIBLE);
		}
	}

	final void setupPager() {
		// An existing adapter is reused across view rebuilds unless dirty is set.
		if (dirty || adapter == null) {
			adapter = new RecommendPagerAdapter(getChildFragmentManager(), items);
			dirty = false;
		}
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new RecommendPageListener(this));
	}

	final void renderIndicators() {
		// Skipped when the fragment is not attached, since getResources needs a host.
		if (!isAdded()) {
			return;
		}
		indicatorLayout.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			ImageView dotView = new ImageView(activity);
			if (viewPager.getCurrentItem() == i) {
				// These images are overwritten by updateIndicator at the end, which puts
				// ic_fragment_slected on the current page.
				dotView.setImageResource(R.drawable.ic_fragment_default);
			} else {
				dotView.setImageResource(R.drawable.ic_fragment_slected);
			}
			dotView.setBackgroundColor(getResources().getColor(R.color.transparent));
			// 9 px on each side leaves 18 px between dots.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(9, 0, 9, 0);
			dotView.setLayoutParams(params);
			indicatorLayout.addView(dotView);
			dotView.invalidate();
			indicatorLayout.invalidate();
		}
		updateIndicator();
	}

	final void updateIndicator() {
		// For 3 dots with page 1 current, dot 1 gets ic_fragment_slected and dots 0 and 2 get
		// ic_fragment_default.
		for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
			ImageView dotView = (ImageView) indicatorLayout.getChildAt(i);
			if (dotView != null) {
				if (viewPager.getCurrentItem() == i) {
					dotView.setImageResource(R.drawable.ic_fragment_slected);
				} else {
					dotView.setImageResource(R.drawable.ic_fragment_default);
				}
			}
		}
	}

	public void loadTags() {
		FavoriteListTask task = new FavoriteListTask(loadCallback, new ListApi(context));
		task.execute(new Integer[0]);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		loadTags();
		// Any request or result code triggers a reload, and dirty forces a new adapter at the next
		// setupPager.
		dirty = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_recommend, container, false);
		viewPager = (ViewPager) rootView.findViewById(R.id.public_banner_view_pager);
		statusView = rootView.findViewById(R.id.status_layout);
		dataView = rootView.findViewById(R.id.data_main);
		progressBar = (ProgressBar) rootView.findViewById(R.id.status_progress);
		retryButton = (Button) rootView.findViewById(R.id.status_retry);
		indicatorLayout = (LinearLayout) rootView.findViewById(R.id.public_banner_view_indicator);
		indicatorLayout.setBackgroundColor(Color.TRANSPARENT);

		retryButton.setOnClickListener(retryClickListener);

		if (!requested) {
			loadTags();
			requested = true;
		} else {
			// items stays null after failed loads, so the status layout is shown without progress
			// to offer a retry.
			if (items != null) {
				setupPager();
				renderIndicators();
				setViewState(false, false);
			} else {
				setViewState(true, false);
			}
		}

		return rootView;
	}
}
