/*
 * Looks up the tiles screen's four required views by id and stores them in TilesFragment's fields.
 * reset nulls those fields again so that the fragment holds no views after its view is destroyed.
 */
package com.garnoto.tile.fragments;

import butterknife.internal.Utils;

import android.view.View;


import com.garnoto.tile.smartviews.TilesBannerSmartView;
import com.garnoto.tile.smartviews.TilesListSmartView;

public class TilesFragment$$ViewInjector<T extends TilesFragment> {
  public void inject(final T target, android.view.View source) {
    View view;
    // The two plain View fields are assigned directly, with no cast.
    target.addFirstTileView = (View) Utils.findRequiredView(source, 2131755536, "field 'viewAddYourFirstTile'");
    target.seeUnhideTilesView = (View) Utils.findRequiredView(source, 2131755537, "field 'viewSeeUnhideTiles'");
    view = (View) Utils.findRequiredView(source, 2131755539, "field 'tilesListSmartView'");
    target.tilesListView = (TilesListSmartView) view;
    view = (View) Utils.findRequiredView(source, 2131755538, "field 'tilesBannerSmartView'");
    target.tilesBannerView = (TilesBannerSmartView) view;
  }

  public void reset(T target) {
    target.addFirstTileView = null;
    target.seeUnhideTilesView = null;
    target.tilesListView = null;
    target.tilesBannerView = null;
  }
}
