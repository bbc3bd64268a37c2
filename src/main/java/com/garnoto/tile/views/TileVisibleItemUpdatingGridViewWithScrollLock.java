/*
 * A grid that redraws its on-screen cells in place when its adapter reports a data change, and
 * that can be set to ignore drag gestures. setAdapter moves one observer from the old adapter to
 * the new one, and that observer posts a refresh that rebinds the visible children.
 * setScrollingEnabled sets a flag that the scroll checks and the touch handlers read.
 */
package com.garnoto.tile.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListAdapter;

public class TileVisibleItemUpdatingGridViewWithScrollLock extends GridView {

  private Adapter adapter = null;
  /**
   * One observer instance is reused for every adapter, so setAdapter can unregister this same
   * object from the old adapter.
   */
  private DataSetObserver dataSetObserver = new AdapterDataSetObserver();

  /**
   * Holds where the touch went down; ACTION_UP compares against it and then resets both values to
   * -1.
   */
  private int touchDownX;
  private int touchDownY;

  private boolean scrollingEnabled = true;

  public TileVisibleItemUpdatingGridViewWithScrollLock(Context context) {
    super(context);
    // An empty StateListDrawable has no drawable for any state, so pressed or selected cells show
    // no highlight.
    setSelector(new StateListDrawable());
    setVerticalScrollBarEnabled(false);
  }

  @Override
  public void setAdapter(ListAdapter adapter) {
    super.setAdapter(adapter);
    // Unregistering before the field is reassigned keeps the observer on at most one adapter;
    // skipping it would let the old adapter keep triggering refreshes.
    if (this.adapter != null) {
      this.adapter.unregisterDataSetObserver(dataSetObserver);
    }

    this.adapter = adapter;
    if (this.adapter != null) {
      this.adapter.registerDataSetObserver(dataSetObserver);
    }
  }

  void updateVisibleItems() {
    if (adapter != null) {
      // Each visible child is passed to getView as its convertView, and the returned view is
      // discarded, so only changes the adapter makes to that child take effect. Positions 8 to 13
      // map to children 0 to 5, and positions past adapter.getCount() or without a child are
      // skipped.
      for (int position = getFirstVisiblePosition(); position <= getLastVisiblePosition(); position++) {
        int itemIndex = position - getFirstVisiblePosition();
        if ((position >= 0) && (position < adapter.getCount()) && (getChildAt(itemIndex) != null)) {
          adapter.getView(position, getChildAt(itemIndex), this);
        }
      }
    }
  }

  class AdapterDataSetObserver extends DataSetObserver {
    private Runnable refreshRunnable = new Runnable() {
      @Override
      public void run() {
        updateVisibleItems();
      }
    };

    public AdapterDataSetObserver() {}

    @Override
    public void onChanged() {

      super.onChanged();
      // post runs the refresh later on the view's message queue rather than inside the
      // notification call.
      post(refreshRunnable);
    }

    @Override
    public void onInvalidated() {
      super.onInvalidated();
      post(refreshRunnable);
    }
  }

  public void setScrollingEnabled(boolean enabled) {
    this.scrollingEnabled = enabled;

  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    if (!scrollingEnabled) {
      return false;
    }

    return super.canScrollHorizontally(direction);
  }

  @Override
  public boolean canScrollVertically(int direction) {
    if (!scrollingEnabled) {
      return false;
    }

    return super.canScrollVertically(direction);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {

    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        touchDownX = (int) ev.getX();
        touchDownY = (int) ev.getY();
        return super.onTouchEvent(ev);

      case MotionEvent.ACTION_MOVE:
        // When locked, move events are refused so a drag does not scroll the grid, while down and
        // up still reach super so taps get through.
        if (!scrollingEnabled) {
          return false;
        } else {
          return super.onTouchEvent(ev);
        }

      case MotionEvent.ACTION_UP:

        // Blocks the up event only when locked and both coordinates moved: down at (10,20) and up
        // at (15,20) leaves Y equal, so the event still goes to super.
        boolean shouldPreventFling = touchDownX != (int) ev.getX() && touchDownY != (int) ev.getY() && !scrollingEnabled;

        touchDownY = -1;
        touchDownX = -1;
        if (shouldPreventFling) {
          return false;
        }
        return super.onTouchEvent(ev);

      default:
        return super.onTouchEvent(ev);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_MOVE:
        // When locked, moves are not intercepted, so the grid does not take a drag away from its
        // children.
        if (!scrollingEnabled) {
          return false;
        } else {
          return super.onInterceptTouchEvent(ev);
        }

      default:
        return super.onInterceptTouchEvent(ev);
    }
  }
}
