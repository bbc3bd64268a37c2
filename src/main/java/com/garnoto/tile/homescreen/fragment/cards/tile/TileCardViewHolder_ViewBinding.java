/*
 * Connects a TileCardViewHolder's fields to the views of an inflated card, attaches click
 * listeners, and undoes both on unbind. The constructor lets the base binding handle the inherited
 * fields first, then looks up each view by id. findRequiredView and findRequiredViewAsType fail
 * when a view is missing or has the wrong type, naming the quoted field in the error. The three
 * clickable row views are also kept in this class, so unbind can remove their listeners after the
 * holder's fields are nulled.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garnoto.tile.views.BadgesView;

public class TileCardViewHolder_ViewBinding extends BaseTileCardViewHolder_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind nulls it and uses that null as its guard
   * against a second call.
   */
  public TileCardViewHolder target;

  /**
   * This class's own references to the clickable rows, needed because unbind clears the holder's
   * copies before removing the listeners.
   */
  public View layoutRetileView;

  public View layoutBatteryReplacementView;

  public View layoutEarbudActivatedView;

  public TileCardViewHolder_ViewBinding(final TileCardViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131231314, "field 'layoutRetile'");
    target.layoutRetile = view;
    layoutRetileView = view;
    // Butter Knife's DebouncingOnClickListener filters out rapid repeated clicks, so a quick
    // double tap does not call onReTileClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReTileClick();
      }
    });
    target.ivRetile = Utils.findRequiredViewAsType(source, 2131231242, "field 'ivRetile'", ImageView.class);
    target.tvRetile = Utils.findRequiredViewAsType(source, 2131231985, "field 'tvRetile'", TextView.class);
    view = Utils.findRequiredView(source, 2131231312, "field 'layoutBatteryReplacement'");
    target.layoutBatteryReplacement = view;
    layoutBatteryReplacementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBatteryStatusClick();
      }
    });
    target.ivBatteryReplace = Utils.findRequiredViewAsType(source, 2131231237, "field 'ivBatteryReplace'", ImageView.class);
    target.tvBatteryReplace = Utils.findRequiredViewAsType(source, 2131231910, "field 'tvBatteryReplace'", TextView.class);
    view = Utils.findRequiredView(source, 2131231313, "field 'layoutEarbudActivated'");
    target.layoutEarbudActivated = view;
    layoutEarbudActivatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEarbudActivatedClick();
      }
    });
    target.ivEarbudActivated = Utils.findRequiredViewAsType(source, 2131231238, "field 'ivEarbudActivated'", ImageView.class);
    target.tvEarbudActivated = Utils.findRequiredViewAsType(source, 2131231930, "field 'tvEarbudActivated'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131232007, "field 'tvTitle'", TextView.class);
    target.badgeView = Utils.findRequiredViewAsType(source, 2131231311, "field 'badgeView'", BadgesView.class);
    target.tvLastSeen = Utils.findRequiredViewAsType(source, 2131231951, "field 'tvLastSeen'", TextView.class);
    target.loadingPlaceholder = Utils.findRequiredViewAsType(source, 2131231354, "field 'loadingPlaceholder'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    TileCardViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, so duplicate unbind calls are
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references means the holder no longer keeps the inflated views reachable.
    target.layoutRetile = null;
    target.ivRetile = null;
    target.tvRetile = null;
    target.layoutBatteryReplacement = null;
    target.ivBatteryReplace = null;
    target.tvBatteryReplace = null;
    target.layoutEarbudActivated = null;
    target.ivEarbudActivated = null;
    target.tvEarbudActivated = null;
    target.tvTitle = null;
    target.badgeView = null;
    target.tvLastSeen = null;
    target.loadingPlaceholder = null;

    // The listeners are removed so the views stop holding the anonymous classes, which capture
    // target.
    layoutRetileView.setOnClickListener(null);
    layoutRetileView = null;
    layoutBatteryReplacementView.setOnClickListener(null);
    layoutBatteryReplacementView = null;
    layoutEarbudActivatedView.setOnClickListener(null);
    layoutEarbudActivatedView = null;

    // The base binding is cleared last, reversing the constructor, where super ran first.
    super.unbind();
  }
}
