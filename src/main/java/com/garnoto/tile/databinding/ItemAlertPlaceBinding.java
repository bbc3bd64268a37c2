/*
 * Builds a binding for a place row from its layout in one step: inflate creates the view, then
 * finds six required children by ID in a fixed order. Those children are two radio buttons, their
 * radio group, a disabled-state sublayout, a divider and a title. Any missing child ends the
 * search and throws a NullPointerException naming that ID, so a returned binding has every field
 * set.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

public final class ItemAlertPlaceBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final RadioButton alertRadio;

  public final RadioGroup alertGroup;

  public final DisabledLayoutBinding disabledLayout;

  public final View divider;

  public final RadioButton dontAlertRadio;

  public final AutoFitFontTextView titleText;

  public ItemAlertPlaceBinding(ConstraintLayout rootLayout, RadioButton alertRadio,
      RadioGroup alertGroup, DisabledLayoutBinding disabledLayout, View divider,
      RadioButton dontAlertRadio, AutoFitFontTextView titleText) {
    this.rootLayout = rootLayout;
    this.alertRadio = alertRadio;
    this.alertGroup = alertGroup;
    this.disabledLayout = disabledLayout;
    this.divider = divider;
    this.dontAlertRadio = dontAlertRadio;
    this.titleText = titleText;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Unlike the bind-based bindings in this package, this inflate never attaches the row to parent.
   * parent only supplies layout parameters, and the caller attaches the returned root itself.
   */
  public static ItemAlertPlaceBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_alert_place, parent, false);
    int id;
    missingId: {
      id = R.id.alert;
      RadioButton alertRadio = ViewBindings.findChildViewById(rootView, id);
      if (alertRadio == null) {
        break missingId;
      }

      id = R.id.alertGroup;
      RadioGroup alertGroup = ViewBindings.findChildViewById(rootView, id);
      if (alertGroup == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here before disabled_layout, divider, dontAlert and txt_title are
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.disabled_layout;
      View theView_disabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (theView_disabledLayout == null) {
        break missingId;
      }
      // The found view is passed as both constructor arguments of the nested binding, so both of
      // its references point at one view.
      DisabledLayoutBinding disabledLayout_binding =
          new DisabledLayoutBinding(theView_disabledLayout, theView_disabledLayout);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dontAlert;
      RadioButton dontAlertRadio = ViewBindings.findChildViewById(rootView, id);
      if (dontAlertRadio == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AutoFitFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemAlertPlaceBinding(rootLayout, alertRadio, alertGroup, disabledLayout_binding, divider, dontAlertRadio, titleText);
    }
    // id still holds the ID of the lookup that failed; for example, a missing divider is reported
    // with the name of R.id.divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
