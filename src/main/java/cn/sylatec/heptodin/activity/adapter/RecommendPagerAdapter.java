/*
 * Pages through recommendations, one RecommendFragment per list item, each given its item as the
 * serializable "recommend" argument. All fragments are built once in the constructor, so the page
 * count stays at the list's size at that time. Before a page is instantiated, any fragment already
 * registered under that page's tag is removed and the removal executed at once, so the inherited
 * instantiateItem finds nothing under that tag.
 */
package cn.sylatec.heptodin.activity.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import cn.sylatec.heptodin.activity.feed.RecommendFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendPagerAdapter extends BasePagerAdapter {
	private int count = 0;
	private List<RecommendFragment> fragments = new ArrayList<RecommendFragment>();
	private List items;

	public RecommendPagerAdapter(FragmentManager fm, List items) {
		super(fm);
		this.items = items;
		// Reading size here requires a non-null list, and each item must be Serializable or the
		// cast in buildFragments throws.
		count = items.size();
		buildFragments();
	}

	private void buildFragments() {
		RecommendFragment fragment = null;
		Bundle b = null;
		for (int i = 0; i < count; i++) {
			fragment = new RecommendFragment();
			b = new Bundle();
			b.putSerializable("recommend", (Serializable) items.get(i));
			fragment.setArguments(b);
			fragments.add(fragment);
		}
	}

	@Override
	public int getCount() {
		return fragments != null ? fragments.size() : 0;
	}

	// Removes a fragment already attached under this position's tag before it is instantiated again.
	private void hideFragment(ViewGroup container, int position) {
		if (transaction == null)
			transaction = fragmentManager.beginTransaction();

		String tag = getFragmentTag(position);
		RecommendFragment fragment = (RecommendFragment) fragmentManager.findFragmentByTag(tag);

		if (fragment != null) {
			transaction.remove(fragment);
			transaction.commit();
			transaction = null;
			fragmentManager.executePendingTransactions();
		}
	}

	@Override
	protected String getFragmentTag(int position) {
		// Appends the digit 1 to the position, so page 2 gets the tag "21".
		return position + "1";
	}

	@Override
	public Fragment getItem(int position) {
		return position < count ? fragments.get(position) : null;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		hideFragment(container, position);
		return super.instantiateItem(container, position);
	}
}
