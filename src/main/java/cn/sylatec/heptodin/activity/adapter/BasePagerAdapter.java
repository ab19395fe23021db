/*
 * Manages pager fragments through one FragmentTransaction shared across calls. instantiateItem and
 * destroyItem open it when needed and queue an add, attach or detach; finishUpdate commits it and
 * runs it at once. Pages are looked up by their tag, so a detached fragment is attached again
 * rather than rebuilt. setPrimaryItem tracks the single primary fragment and moves menu visibility
 * and the user-visible hint to it.
 */
package cn.sylatec.heptodin.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment pager whose pages are kept in the manager under getFragmentTag(position), so a page
 * can be found again by that tag. Removed pages are detached, not destroyed.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
	protected FragmentManager fragmentManager;
	/**
	 * This is open from the first instantiateItem or destroyItem call until finishUpdate, and null
	 * the rest of the time.
	 */
	protected FragmentTransaction transaction;
	private Fragment currentPrimaryItem;

	public BasePagerAdapter(FragmentManager fm) {
		this.fragmentManager = fm;
	}

	public abstract Fragment getItem(int position);

	/**
	 * The tag a page is added under; the position by default.
	 */
	protected String getFragmentTag(int position) {
		// Tags must be unique for each position, because the lookup by tag decides between
		// attaching an existing fragment and adding a new one.
		return String.valueOf(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (transaction == null)
			transaction = fragmentManager.beginTransaction();

		String tag = getFragmentTag(position);
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		// A fragment already held by the manager under this tag, including a detached one, is
		// attached again instead of calling getItem.
		if (fragment != null) {
			transaction.attach(fragment);
		} else {
			fragment = getItem(position);
			transaction.add(container.getId(), fragment, tag);
		}
		// Every page except the current primary starts with its menu and user-visible hint off,
		// until setPrimaryItem selects it.
		if (fragment != currentPrimaryItem) {
			fragment.setMenuVisibility(false);
			fragment.setUserVisibleHint(false);
		}
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (transaction == null)
			transaction = fragmentManager.beginTransaction();
		// Detaching keeps the fragment and its tag in the manager, so a later instantiateItem
		// finds it again.
		transaction.detach((Fragment) object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment) object;
		if (fragment != currentPrimaryItem) {
			if (currentPrimaryItem != null) {
				currentPrimaryItem.setMenuVisibility(false);
				currentPrimaryItem.setUserVisibleHint(false);
			}
			if (fragment != null) {
				fragment.setMenuVisibility(true);
				fragment.setUserVisibleHint(true);
			}
			currentPrimaryItem = fragment;
		}
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (transaction != null) {
			// commitAllowingStateLoss lets the commit go through even after the activity has saved
			// its state. executePendingTransactions then applies it at once, so the fragments are
			// added or detached before the call returns.
			transaction.commitAllowingStateLoss();
			transaction = null;
			fragmentManager.executePendingTransactions();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A page view belongs to the fragment whose getView returns that exact view.
		return ((Fragment) object).getView() == view;
	}
}
