/*
 * Inflates or binds a ConstraintLayout title row that must contain a Switch with the alert_switch
 * ID. The inflate overloads create the view from the item_alert_title layout and hand it to bind.
 * bind returns a binding holding the switch, or throws a NullPointerException naming the ID when
 * the switch is missing.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

public final class ItemAlertTitleBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final Switch alertSwitch;

  public ItemAlertTitleBinding(ConstraintLayout rootLayout, Switch alertSwitch) {
    this.rootLayout = rootLayout;
    this.alertSwitch = alertSwitch;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ItemAlertTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAlertTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout parameters, and attaching
    // is done below by hand only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_alert_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAlertTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.alert_switch;
      Switch alertSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertSwitch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the switch
      // lookup has succeeded.
      return new ItemAlertTitleBinding((ConstraintLayout) rootView, alertSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
