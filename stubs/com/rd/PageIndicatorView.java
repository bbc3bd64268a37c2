// Stand-in for com.rd.PageIndicatorView (PageIndicatorView, not served by Maven Central): a view
// that keeps the page count and the selected page, following a ViewPager when given one; it draws
// nothing.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Nothing is drawn and onPageScrolled is ignored here, whereas the library draws the indicator
 * dots and animates the selection while the pager scrolls.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private int count = 3;
    private int selection = 0;
    private ViewPager viewPager;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        if (count >= 0 && this.count != count) {
            this.count = count;
            if (selection > count - 1) selection = Math.max(0, count - 1);
            invalidate();
        }
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int position) {
        if (position < 0) position = 0;
        else if (position > count - 1) position = Math.max(0, count - 1);
        selection = position;
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        releaseViewPager();
        if (pager == null) return;
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        if (viewPager.getAdapter() != null) {
            setCount(viewPager.getAdapter().getCount());
        }
        setSelection(viewPager.getCurrentItem());
    }

    public void releaseViewPager() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager = null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
