/*
 * Binds pelte_dor_bs_item_smart_alerts: the ConstraintLayout root (also exposed as
 * optionsSmartAlerts), a status text and a nested PremiumLabelBinding called badge. bind checks
 * txtSmartAlertsStatus first, then finds the badge view and binds it through
 * PremiumLabelBinding.bind before building the wrapper. A missing id produces a
 * NullPointerException carrying its resource name.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Binding for R.layout.pelte_dor_bs_item_smart_alerts.
 */
public final class PelteDorBsItemSmartAlertsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout optionsSmartAlerts;

  public final AutoFitFontTextView txtSmartAlertsStatus;

  /**
   * Holds a nested binding rather than a view, built from the child with id badge.
   */
  public final PremiumLabelBinding badge;

  public PelteDorBsItemSmartAlertsBinding(ConstraintLayout rootView, ConstraintLayout optionsSmartAlerts, AutoFitFontTextView txtSmartAlertsStatus, PremiumLabelBinding badge) {
    this.rootView = rootView;
    this.optionsSmartAlerts = optionsSmartAlerts;
    this.txtSmartAlertsStatus = txtSmartAlertsStatus;
    this.badge = badge;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PelteDorBsItemSmartAlertsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PelteDorBsItemSmartAlertsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pelte_dor_bs_item_smart_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PelteDorBsItemSmartAlertsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.txtSmartAlertsStatus;
      AutoFitFontTextView txtSmartAlertsStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtSmartAlertsStatus == null) {
        break missingId;
      }

      // Reached only when txtSmartAlertsStatus exists, so if both are absent the message names
      // txtSmartAlertsStatus.
      id = R.id.badge;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }
      PremiumLabelBinding badge = PremiumLabelBinding.bind(badgeView);

      // No lookups follow the badge, so a failure inside PremiumLabelBinding.bind is the last way
      // this method can throw before the casts run.
      return new PelteDorBsItemSmartAlertsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, txtSmartAlertsStatus, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
