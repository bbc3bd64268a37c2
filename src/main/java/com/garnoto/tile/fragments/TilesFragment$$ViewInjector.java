package com.garnoto.tile.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.garnoto.tile.smartviews.TilesBannerSmartView;
import com.garnoto.tile.smartviews.TilesListSmartView;

/**
 * Binds the two plain views and the two smart views by id.
 */
public class TilesFragment$$ViewInjector<T extends TilesFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.addFirstTileView = (View) finder.a(source, 2131755536, "field 'viewAddYourFirstTile'");
    target.seeUnhideTilesView = (View) finder.a(source, 2131755537, "field 'viewSeeUnhideTiles'");
    view = (View) finder.a(source, 2131755539, "field 'tilesListSmartView'");
    target.tilesListView = (TilesListSmartView) finder.a(view, 2131755539, "field 'tilesListSmartView'");
    view = (View) finder.a(source, 2131755538, "field 'tilesBannerSmartView'");
    target.tilesBannerView = (TilesBannerSmartView) finder.a(view, 2131755538, "field 'tilesBannerSmartView'");
  }

  /**
   * Nulls all four fields, so the fragment keeps no views after onDestroyView.
   */
  @Override public void reset(T target) {
    target.addFirstTileView = null;
    target.seeUnhideTilesView = null;
    target.tilesListView = null;
    target.tilesBannerView = null;
  }
}
