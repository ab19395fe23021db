/*
 * Refreshes RecommendListFragment's dot indicators whenever a page is selected, so the highlighted
 * dot follows both swipes and programmatic page changes; scroll events are ignored.
 */
package cn.sylatec.heptodin.activity.feed;

import android.support.v4.view.ViewPager;

class RecommendPageListener implements ViewPager.OnPageChangeListener {
	final RecommendListFragment host;

	RecommendPageListener(RecommendListFragment host) {
		this.host = host;
	}

	@Override
	public void onPageSelected(int position) {
		host.updateIndicator();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
