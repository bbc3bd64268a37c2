/*
 * Binds an existing header view tree that holds a ConstraintLayout root with icons, a back button,
 * a skip button and a progress bar container. bind looks up seven IDs in a fixed order and stores
 * six of the views. A layout without any one of the seven IDs, including the guideline, fails with
 * a NullPointerException naming that ID. The constructor lets callers assemble a binding from
 * views they already hold.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

public final class LirProgressHeaderItemsBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView addressIcon;

  public final ImageButton backButton;

  public final ConstraintLayout progressBarContainer;

  public final ImageView protectIcon;

  public final Button skipButton;

  public final ImageView smartAlertIcon;

  public LirProgressHeaderItemsBinding(ConstraintLayout rootLayout, ImageView addressIcon,
      ImageButton backButton, ConstraintLayout progressBarContainer, ImageView protectIcon,
      Button skipButton, ImageView smartAlertIcon) {
    this.rootLayout = rootLayout;
    this.addressIcon = addressIcon;
    this.backButton = backButton;
    this.progressBarContainer = progressBarContainer;
    this.protectIcon = protectIcon;
    this.skipButton = skipButton;
    this.smartAlertIcon = smartAlertIcon;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Lookups run in the order address, backBtn, lirProgressBarContainer, protect, skipButton,
   * smartAlert, smartAlertPosition. Each one overwrites id, so the error names the earliest absent
   * view; for example, a missing skipButton is reported even if smartAlert is also missing.
   */
  public static LirProgressHeaderItemsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.lirProgressBarContainer;
      ConstraintLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.protect;
      ImageView protectIcon = ViewBindings.findChildViewById(rootView, id);
      if (protectIcon == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.smartAlert;
      ImageView smartAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (smartAlertIcon == null) {
        break missingId;
      }

      // The guideline is required just like the stored views, so a layout lacking it fails bind in
      // the same way.
      id = R.id.smartAlertPosition;
      Guideline smartAlertPosition = ViewBindings.findChildViewById(rootView, id);
      if (smartAlertPosition == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once all seven IDs were found.
      return new LirProgressHeaderItemsBinding((ConstraintLayout) rootView, addressIcon,
          backButton, progressBarContainer, protectIcon, skipButton, smartAlertIcon);
    }
    // Only a break reaches this line, and id then holds the failing lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
