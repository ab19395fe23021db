/*
 * When fading is enabled, queues the owner's fadeRunnable on the view to begin the fade.
 */
package cn.sylatec.common.component;

class IndicatorPostRunnable implements Runnable {
	final UnderlinePageIndicator owner;

	IndicatorPostRunnable(UnderlinePageIndicator underlinePageIndicator) {
		this.owner = underlinePageIndicator;
	}

	@Override
	public void run() {
		if (this.owner.fades)
			this.owner.post(this.owner.fadeRunnable);
	}
}
