/*
 * Fades the indicator's paint: each run lowers alpha by fadeStep, clamped at 0, redraws, and
 * reposts itself after 30 ms until alpha reaches 0; nothing happens when fades is false.
 */
package cn.sylatec.common.component;

class IndicatorFadeRunnable implements Runnable {
	final UnderlinePageIndicator owner;

	IndicatorFadeRunnable(UnderlinePageIndicator underlinePageIndicator) {
		this.owner = underlinePageIndicator;
	}

	@Override
	public void run() {
		if (this.owner.fades) {
			int alpha = Math.max(this.owner.paint.getAlpha() - this.owner.fadeStep, 0);
			this.owner.paint.setAlpha(alpha);
			this.owner.invalidate();
			if (alpha > 0) {
				this.owner.postDelayed(this, 30L);
			}
		}
	}
}
