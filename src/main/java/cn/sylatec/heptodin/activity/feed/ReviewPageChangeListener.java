package cn.sylatec.heptodin.activity.feed;

import android.support.v4.view.bk;

class ReviewPageChangeListener implements bk {
	final ReviewFragment host;

	ReviewPageChangeListener(ReviewFragment host) {
		this.host = host;
	}
	
	@Override
	public void a(int position) {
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
	public void a(int index, float offset, int position) {
		
	}

	@Override
	public void b(int index) {
		
	}
}
