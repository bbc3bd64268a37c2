/*
 * SwipeRefreshLayout whose gesture interception can be switched off, so pull-to-refresh only
 * starts when it has been enabled.
 */
package com.garnoto.tile.views;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SwitchableSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Defaults to false, so interception stays off until enabled.
     */
    private boolean allowScrollingRefresh;

    public SwitchableSwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwitchableSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShouldAllowScrollingRefresh(boolean shouldAllow) {
        this.allowScrollingRefresh = shouldAllow;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the parent check is skipped and false is returned, leaving touches to the
        // child views.
        return this.allowScrollingRefresh && super.onInterceptTouchEvent(ev);
    }
}
