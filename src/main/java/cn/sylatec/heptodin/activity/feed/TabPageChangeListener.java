/*
 * For pages 0 to 2, marks exactly one of HomeTabFragment's three tabs selected to match the newly
 * selected page, so page 1 selects the second tab and clears the others. Other positions leave the
 * tabs unchanged, and scroll callbacks do nothing.
 */
package cn.sylatec.heptodin.activity.feed;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeTabFragment host;

	TabPageChangeListener(HomeTabFragment host) {
		this.host = host;
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			host.tabOne.setSelected(true);
			host.tabTwo.setSelected(false);
			host.tabThree.setSelected(false);
			break;
		case 1:
			host.tabOne.setSelected(false);
			host.tabTwo.setSelected(true);
			host.tabThree.setSelected(false);
			break;
		case 2:
			host.tabOne.setSelected(false);
			host.tabTwo.setSelected(false);
			host.tabThree.setSelected(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
