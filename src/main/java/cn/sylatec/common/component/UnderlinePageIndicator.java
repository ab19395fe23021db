/*
 * Draws a bar under the current ViewPager page that slides as the pager scrolls. It does this by
 * registering as the pager's page change listener and storing the page index and offset it
 * reports; onDraw turns those two values into a rectangle. Every pager event is also passed on to
 * an optional second listener. Fading works by posting fadeRunnable to this view's queue or
 * removing it. A scroll that moves the page cancels the fade and restores full alpha, while a
 * scroll that comes to rest, or a selection while idle, posts the fade. setViewPager must be
 * called before setCurrentItem.
 */
package cn.sylatec.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A strip under a ViewPager's tabs: draws a bar one page-count-th of its width wide under the
 * current page, following the scroll. With fades on, the bar fades out once the pager rests.
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private static final int FADE_DELAY_MS = 300;
    private static final int FADE_LENGTH_MS = 400;

    /**
     * While this is true, fadeRunnable is posted as the pager settles. Changing it through
     * setFades starts a fade or cancels one.
     */
    boolean fades = true;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Alpha taken off every 30 ms frame by IndicatorFadeRunnable. */
    int fadeStep = 0xFF / (FADE_LENGTH_MS / 30);
    Runnable fadeRunnable = new IndicatorFadeRunnable(this);

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int scrollState;
    private int currentPage;
    private float positionOffset;

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF33B5E5);
    }

    public void setFades(boolean fades) {
        if (fades != this.fades) {
            this.fades = fades;
            if (fades) {
                post(fadeRunnable);
            } else {
                // Turning fades off cancels any pending fade and restores full alpha, so the bar
                // stays fully visible.
                removeCallbacks(fadeRunnable);
                paint.setAlpha(0xFF);
                invalidate();
            }
        }
    }

    /**
     * Becomes the pager's page change listener; set another one through setOnPageChangeListener.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // This replaces any listener already set on the pager. That listener keeps getting events
        // only if it is passed to setOnPageChangeListener.
        viewPager.setOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
        post(new IndicatorPostRunnable(this));
    }

    /**
     * The pager's events are passed on to this listener.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * viewPager is null until setViewPager has been called.
     */
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        // A missing adapter counts as zero pages, and nothing is drawn.
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        // Example: a view 300 px wide with 10 px padding on each side and 4 pages gives a
        // pageWidth of 70. Halfway from page 1 (offset 0.5), the bar's left edge is 10 + 70 * 1.5
        // = 115.
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
        canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        this.positionOffset = positionOffset;
        if (fades) {
            // A positive pixel offset means the page is moving, so the fade is cancelled and the
            // bar is drawn at full alpha.
            if (positionOffsetPixels > 0) {
                removeCallbacks(fadeRunnable);
                paint.setAlpha(0xFF);
            } else if (scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
                postDelayed(fadeRunnable, FADE_DELAY_MS);
            }
        }
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // This applies only while idle, because during a scroll onPageScrolled already keeps
        // currentPage and the offset current.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            positionOffset = 0;
            invalidate();
            if (fades) {
                post(fadeRunnable);
            }
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // onPageScrolled and onPageSelected read the stored state to decide when to fade and when
        // to move the bar.
        scrollState = state;
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
