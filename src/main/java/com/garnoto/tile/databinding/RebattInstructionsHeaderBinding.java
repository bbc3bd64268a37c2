/*
 * Wraps the views of the rebatt_instructions_header layout in final fields, so callers reach them
 * without their own lookups. inflate builds the layout from its resource and hands the root to
 * bind. bind finds each required child by id, builds the nested loading-layout binding and passes
 * everything to the constructor. bind either returns a binding with every field set or throws
 * naming the first id it could not find, so no field of a returned binding is null.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.replacements.RebattPermissionsView;

/**
 * Binding for R.layout.rebatt_instructions_header.
 */
public final class RebattInstructionsHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Nested binding for the included loading layout, built by bind from the view found under
   * R.id.loadingLayout.
   */
  public final LayoutLoadingBinding loadingLayout;

  public final TextView rebattBatteryStepInstruction;

  public final RebattPermissionsView rebattPermissions;

  public final LinearLayout rebattPermissionsBlurb;

  public final ImageView rebattPermissionsBlurbIcon;

  public final TextView rebattPermissionsBlurbText;

  public final Button upsellCtaBtn;

  /**
   * Stores the views as given; bind is the path that checks that none is missing.
   */
  public RebattInstructionsHeaderBinding(LinearLayout rootView, LayoutLoadingBinding loadingLayout, TextView rebattBatteryStepInstruction, RebattPermissionsView rebattPermissions, LinearLayout rebattPermissionsBlurb, ImageView rebattPermissionsBlurbIcon, TextView rebattPermissionsBlurbText, Button upsellCtaBtn) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.rebattBatteryStepInstruction = rebattBatteryStepInstruction;
    this.rebattPermissions = rebattPermissions;
    this.rebattPermissionsBlurb = rebattPermissionsBlurb;
    this.rebattPermissionsBlurbIcon = rebattPermissionsBlurbIcon;
    this.rebattPermissionsBlurbText = rebattPermissionsBlurbText;
    this.upsellCtaBtn = upsellCtaBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view comes back detached and has no parent layout
   * params.
   */
  public static RebattInstructionsHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the root is added here only when asked. With
   * attachToParent true, parent must not be null, or addView throws NullPointerException. When a
   * parent is given, it still supplies the layout params for the root.
   */
  public static RebattInstructionsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rebatt_instructions_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RebattInstructionsHeaderBinding bind(View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was missing.
    // Lookups run in field order, so only the first missing id is reported.
    missingId: {
      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested binding is made as soon as its view is found, before the remaining ids are
      // checked.
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.rebattBatteryStepInstruction;
      TextView rebattBatteryStepInstruction = ViewBindings.findChildViewById(rootView, id);
      if (rebattBatteryStepInstruction == null) {
        break missingId;
      }

      id = R.id.rebattPermissions;
      RebattPermissionsView rebattPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rebattPermissions == null) {
        break missingId;
      }

      id = R.id.rebattPermissionsBlurb;
      LinearLayout rebattPermissionsBlurb = ViewBindings.findChildViewById(rootView, id);
      if (rebattPermissionsBlurb == null) {
        break missingId;
      }

      id = R.id.rebattPermissionsBlurbIcon;
      ImageView rebattPermissionsBlurbIcon = ViewBindings.findChildViewById(rootView, id);
      if (rebattPermissionsBlurbIcon == null) {
        break missingId;
      }

      id = R.id.rebattPermissionsBlurbText;
      TextView rebattPermissionsBlurbText = ViewBindings.findChildViewById(rootView, id);
      if (rebattPermissionsBlurbText == null) {
        break missingId;
      }

      id = R.id.upsellCtaBtn;
      Button upsellCtaBtn = ViewBindings.findChildViewById(rootView, id);
      if (upsellCtaBtn == null) {
        break missingId;
      }

      // The cast holds only if the root view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RebattInstructionsHeaderBinding((LinearLayout) rootView, binding_loadingLayout, rebattBatteryStepInstruction, rebattPermissions, rebattPermissionsBlurb, rebattPermissionsBlurbIcon, rebattPermissionsBlurbText, upsellCtaBtn);
    }
    // Reached only by a break. getResourceName turns the int id into its full name, in the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
