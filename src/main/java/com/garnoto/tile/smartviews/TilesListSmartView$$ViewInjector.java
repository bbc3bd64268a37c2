/*
 * Binds three child views of a TilesListSmartView to its package-private fields by numeric
 * resource id, and clears them again. inject only works once a layout containing those ids sits
 * under source. Each lookup and cast fails on a missing or wrongly typed view rather than leaving
 * the field null.
 */
package com.garnoto.tile.smartviews;

import butterknife.internal.Utils;
import android.widget.ProgressBar;
import com.garnoto.tile.views.DynamicListView;
import com.garnoto.tile.views.SwitchableSwipeRefreshLayout;

import android.view.View;


// Generated code from Butter Knife. Do not modify!
public class TilesListSmartView$$ViewInjector<T extends com.garnoto.tile.smartviews.TilesListSmartView> {
  public void inject(final T target, android.view.View source) {
    View view;
    view = Utils.findRequiredView(source, 2131755416, "field 'listTiles'");
    target.listTiles = Utils.castView(view, 2131755416, "field 'listTiles'", DynamicListView.class);
    view = Utils.findRequiredView(source, 2131755541, "field 'progressBar'");
    target.progressBar = Utils.castView(view, 2131755541, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, 2131755540, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = Utils.castView(view, 2131755540, "field 'swipeRefreshLayout'", SwitchableSwipeRefreshLayout.class);
  }

  /**
   * Only drops the references. Any code in the target that runs after this, such as posted
   * runnables, has to null-check these fields.
   */
  public void reset(T target) {
    target.listTiles = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
  }
}
