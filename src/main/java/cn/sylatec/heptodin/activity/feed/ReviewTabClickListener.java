/*
 * Maps a tap on either tab label of ReviewFragment to page 0 or 1 through the indicator; the
 * selected highlight is left to ReviewPageChangeListener.
 */
package cn.sylatec.heptodin.activity.feed;

import android.view.View;

import cn.sylatec.heptodin.R;

class ReviewTabClickListener implements View.OnClickListener {

	final ReviewFragment host;
	
	ReviewTabClickListener(ReviewFragment host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_tag_one:
			host.indicator.setCurrentItem(0);
			break;
		case R.id.tab_tag_two:
			host.indicator.setCurrentItem(1);
			break;
		default:
			break;
		}
	}

}
