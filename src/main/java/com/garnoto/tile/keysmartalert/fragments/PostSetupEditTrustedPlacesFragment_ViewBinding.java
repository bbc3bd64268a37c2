/*
 * Binds the edit fragment's views and click handlers from its inflated layout and undoes them in
 * unbind. The constructor looks up each required view, fails if one is missing, stores the fields
 * on the target, and keeps the two clickable views so that unbind can detach their listeners.
 */
package com.garnoto.tile.keysmartalert.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class PostSetupEditTrustedPlacesFragment_ViewBinding implements Unbinder {
  private PostSetupEditTrustedPlacesFragment target;

  private View editSearchView;

  private View repositionView;

  public PostSetupEditTrustedPlacesFragment_ViewBinding(PostSetupEditTrustedPlacesFragment target,
      View source) {
    this.target = target;

    View view;
    target.locationTypeSelectionView = Utils.findRequiredView(source, R.id.locationTypeSelectionView, "field 'locationTypeSelectionView'");
    // The search box is both a bound field and a click target, so it is found once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.editSearchBox, "field 'editSearchBox' and method 'editSearchClicked'");
    target.editSearchBox = Utils.findRequiredViewAsType(view, R.id.editSearchBox, "field 'editSearchBox'", TextView.class);
    editSearchView = view;
    // The debounced listener drops rapid repeat taps and forwards to editSearchClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editSearchClicked();
      }
    });
    target.postEditLocationTypeLabel = Utils.findRequiredViewAsType(source, R.id.postEditLocationTypeLabel, "field 'postEditLocationTypeLabel'", TextView.class);
    // The reposition view is only a click target; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.repositionView, "method 'repositionClicked'");
    repositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.repositionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PostSetupEditTrustedPlacesFragment target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTypeSelectionView = null;
    target.editSearchBox = null;
    target.postEditLocationTypeLabel = null;

    editSearchView.setOnClickListener(null);
    editSearchView = null;
    repositionView.setOnClickListener(null);
    repositionView = null;
  }
}
