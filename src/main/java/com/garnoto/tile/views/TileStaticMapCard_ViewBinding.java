/*
 * Links a TileStaticMapCard's mapView and textNotification fields to the views with ids map_view
 * and text_notification under a source view. unbind sets both back to null and may run only once.
 */
package com.garnoto.tile.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.smartviews.TileMapScreenshotImageView;

public class TileStaticMapCard_ViewBinding implements Unbinder {
  public TileStaticMapCard target;

  public TileStaticMapCard_ViewBinding(TileStaticMapCard target, View source) {
    this.target = target;

    // Throws, naming the field, if map_view is absent or is not a TileMapScreenshotImageView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TileMapScreenshotImageView.class);
    target.textNotification = Utils.findRequiredViewAsType(source, R.id.text_notification, "field 'textNotification'", TextView.class);
  }

  @Override
  public void unbind() {
    TileStaticMapCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.textNotification = null;
  }
}
