package com.garnoto.tile.smartviews;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class TilesListSmartView$$ViewInjector<T extends com.garnoto.tile.smartviews.TilesListSmartView> implements ButterKnife.Injector<T> {
  /**
   * Every field uses findRequiredView, so a layout missing any of these ids fails at inject time.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755416, "field 'listTiles'");
    target.listTiles = finder.castView(view, 2131755416, "field 'listTiles'");
    view = finder.findRequiredView(source, 2131755541, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131755541, "field 'progressBar'");
    view = finder.findRequiredView(source, 2131755540, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131755540, "field 'swipeRefreshLayout'");
  }

  /**
   * Nulls the views, so code that can run after teardown checks them for null.
   */
  @Override public void reset(T target) {
    target.listTiles = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
  }
}
