/*
 * Keeps the two tab labels of ReviewFragment in step with the pager by marking exactly one as
 * selected for pages 0 and 1; other positions and the scroll callbacks change nothing.
 */
package cn.sylatec.heptodin.activity.feed;

import android.support.v4.view.ViewPager;

class ReviewPageChangeListener implements ViewPager.OnPageChangeListener {
	final ReviewFragment host;

	ReviewPageChangeListener(ReviewFragment host) {
		this.host = host;
	}
	
	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			host.tabOne.setSelected(true);
			host.tabTwo.setSelected(false);
			break;
		case 1:
			host.tabOne.setSelected(false);
			host.tabTwo.setSelected(true);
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
