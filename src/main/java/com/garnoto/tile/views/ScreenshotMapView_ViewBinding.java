/*
 * Connects ScreenshotMapView's four annotated fields to children of the source view by id, using
 * type-checked lookups for the map view and the image view. A missing child makes the lookup
 * throw. unbind clears its own target before nulling the fields, so a second unbind throws
 * IllegalStateException.
 */
package com.garnoto.tile.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.smartviews.TilesGoogleMapSmartView;

public class ScreenshotMapView_ViewBinding implements Unbinder {
  private ScreenshotMapView target;

  public ScreenshotMapView_ViewBinding(ScreenshotMapView target, View source) {
    this.target = target;

    target.googleMapView = Utils.findRequiredViewAsType(source, R.id.google_map_view              , "field 'googleMapView'", TilesGoogleMapSmartView.class);
    target.viewNoLocations = Utils.findRequiredView(source, R.id.no_locations_frame          , "field 'viewNoLocations'");
    target.imgView = Utils.findRequiredViewAsType(source, R.id.no_locations_screenshot       , "field 'imgView'", ImageView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar                , "field 'progressBar'");
  }

  @Override
  public void unbind() {
    ScreenshotMapView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.googleMapView = null;
    target.viewNoLocations = null;
    target.imgView = null;
    target.progressBar = null;
  }
}
