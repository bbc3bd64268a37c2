/*
 * Binds the six extra views of the lost-card holder on top of the base bindings. The constructor
 * runs the base binding first, so the shared views and click listeners exist before these lookups.
 * Each lookup fails if its id is missing from the layout. unbind clears these fields first and
 * then hands over to the base unbind for the rest.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.smartviews.TileMapScreenshotImageView;

public class LostTileCardViewHolder_ViewBinding extends BaseTileCardViewHolder_ViewBinding {
  /**
   * Hides the base class's field of the same name, so this class keeps its own typed reference to
   * the holder.
   */
  public LostTileCardViewHolder target;

  public LostTileCardViewHolder_ViewBinding(LostTileCardViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Same rule as the base: a missing id throws, naming the field in the message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TileMapScreenshotImageView.class);
    target.titleNearby = Utils.findRequiredViewAsType(source, R.id.titleNearby, "field 'titleNearby'", TextView.class);
    target.titleSearching = Utils.findRequiredViewAsType(source, R.id.titleSearching, "field 'titleSearching'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lastPlaceSeen = Utils.findRequiredViewAsType(source, R.id.lastPlaceSeen, "field 'lastPlaceSeen'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", TextView.class);
  }

  /**
   * Clears its own fields and then calls super.unbind(). The base keeps its own target reference,
   * so both "already cleared" checks work independently.
   */
  @Override
  public void unbind() {
    LostTileCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.titleNearby = null;
    target.titleSearching = null;
    target.title = null;
    target.lastPlaceSeen = null;
    target.banner = null;

    super.unbind();
  }
}
