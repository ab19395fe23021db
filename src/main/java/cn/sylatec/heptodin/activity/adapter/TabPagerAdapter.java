/*
 * Supplies the four main tabs of a pager and tracks which fragment is on screen. setPrimaryItem
 * records the shown fragment as current and caches it by position, and destroyItem drops that
 * position from the cache, so getCachedFragment returns only fragments that were made primary and
 * not yet destroyed.
 */
package cn.sylatec.heptodin.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.feed.HomeTabFragment;
import cn.sylatec.heptodin.activity.feed.ProfileFragment;
import cn.sylatec.heptodin.activity.feed.RecommendListFragment;
import cn.sylatec.heptodin.activity.feed.ReviewFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
	private SparseArray fragmentCache = new SparseArray();
	private Fragment currentFragment;

	public TabPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public Fragment getCurrentFragment() {
		return currentFragment;
	}

	public Fragment getCachedFragment(int position) {
		return (Fragment) fragmentCache.get(position);
	}

	public void setCurrentFragment(Fragment currentFragment) {
		this.currentFragment = currentFragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		fragmentCache.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return 4;
	}

	@Override
	public Fragment getItem(int position) {
		// A new fragment is picked by comparing the position with the tab ids; a position that
		// matches none of them returns null.
		Fragment fragment = null;
		switch (position) {
		case R.id.tab1:
			fragment = new RecommendListFragment();
			break;
		case R.id.tab2:
			fragment = new HomeTabFragment();
			break;
		case R.id.tab3:
			fragment = new ReviewFragment();
			break;
		case R.id.tab4:
			fragment = new ProfileFragment();
			break;
		}

		return fragment;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The reference check keeps repeated calls for the same fragment from rewriting the cache.
		if (getCurrentFragment() != object) {
			currentFragment = ((Fragment) object);
			fragmentCache.put(position, currentFragment);
		}
		super.setPrimaryItem(container, position, object);
	}
}
