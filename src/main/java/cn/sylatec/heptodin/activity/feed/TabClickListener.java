/*
 * Moves the home pager to page 0, 1 or 2 when the first, second or third tab is clicked, through
 * the indicator; clicks on other views are ignored.
 */
package cn.sylatec.heptodin.activity.feed;

import android.view.View;

import cn.sylatec.heptodin.R;

class TabClickListener implements View.OnClickListener {
	final HomeTabFragment host;

	TabClickListener(HomeTabFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tab_one:
			host.indicator.setCurrentItem(0);
			break;
		case R.id.tab_two:
			host.indicator.setCurrentItem(1);
			break;
		case R.id.tab_three:
			host.indicator.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

}
