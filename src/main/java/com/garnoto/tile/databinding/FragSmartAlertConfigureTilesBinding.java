/*
 * Binds the smart alert tile configuration layout: a progress header included by id, a next button
 * and a RecyclerView of tiles. inflate always ends in bind, which looks up the three ids in order
 * and throws on the first missing one, so a returned binding has no null fields.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.frag_smart_alert_configure_tiles.
 */
public final class FragSmartAlertConfigureTilesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Held as a LirProgressHeaderItemsBinding built from the view at R.id.lir_progress_bar, so the
   * header's inner views are reached through that object.
   */
  public final LirProgressHeaderItemsBinding lirProgressBar;

  public final Button nextCtaBtn;

  /**
   * Only the RecyclerView itself is held. No adapter or layout manager is set here; the caller
   * must supply them.
   */
  public final RecyclerView rvTiles;

  public FragSmartAlertConfigureTilesBinding(ConstraintLayout rootView, LirProgressHeaderItemsBinding lirProgressBar, Button nextCtaBtn, RecyclerView rvTiles) {
    this.rootView = rootView;
    this.lirProgressBar = lirProgressBar;
    this.nextCtaBtn = nextCtaBtn;
    this.rvTiles = rvTiles;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragSmartAlertConfigureTilesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true,
   * which requires a non-null parent.
   */
  public static FragSmartAlertConfigureTilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_smart_alert_configure_tiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The header is checked and wrapped first, so if both it and rv_tiles are missing, the message
   * names lir_progress_bar.
   */
  public static FragSmartAlertConfigureTilesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.lir_progress_bar;
      View lirProgressBarView = ViewBindings.findChildViewById(rootView, id);
      if (lirProgressBarView == null) {
        break missingId;
      }
      LirProgressHeaderItemsBinding lirProgressBar = LirProgressHeaderItemsBinding.bind(lirProgressBarView);

      id = R.id.next_cta_btn;
      Button nextCtaBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextCtaBtn == null) {
        break missingId;
      }

      id = R.id.rv_tiles;
      RecyclerView rvTiles = ViewBindings.findChildViewById(rootView, id);
      if (rvTiles == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups pass. A root of another
      // class throws ClassCastException here.
      return new FragSmartAlertConfigureTilesBinding((ConstraintLayout) rootView, lirProgressBar, nextCtaBtn, rvTiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
