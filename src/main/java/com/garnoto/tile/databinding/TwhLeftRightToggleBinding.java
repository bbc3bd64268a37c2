/*
 * Binds twh_left_right_toggle, a ConstraintLayout holding two side labels, a Switch and the
 * switch's text. inflate creates the view and passes it to bind. bind looks up the four ids in
 * order and returns the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id. Callers read and change the views through the
 * public fields, and the root comes from getRoot.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.twh_left_right_toggle.
 */
public final class TwhLeftRightToggleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView toggleLeft;

  public final TextView toggleRight;

  public final Switch toggleSwitch;

  public final TextView toggleSwitchText;

  public TwhLeftRightToggleBinding(ConstraintLayout rootView, TextView toggleLeft, TextView toggleRight, Switch toggleSwitch, TextView toggleSwitchText) {
    this.rootView = rootView;
    this.toggleLeft = toggleLeft;
    this.toggleRight = toggleRight;
    this.toggleSwitch = toggleSwitch;
    this.toggleSwitchText = toggleSwitchText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TwhLeftRightToggleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach. The root is added to parent here only when attachToParent
   * is true, which then needs a non-null parent.
   */
  public static TwhLeftRightToggleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.twh_left_right_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwhLeftRightToggleBinding bind(View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block report the exact view that was
    // missing.
    missingId: {
      id = R.id.toggle_left;
      TextView toggleLeft = ViewBindings.findChildViewById(rootView, id);
      if (toggleLeft == null) {
        break missingId;
      }

      id = R.id.toggle_right;
      TextView toggleRight = ViewBindings.findChildViewById(rootView, id);
      if (toggleRight == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.toggle_switch_text;
      TextView toggleSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitchText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed, or it throws
      // ClassCastException.
      return new TwhLeftRightToggleBinding((ConstraintLayout) rootView, toggleLeft, toggleRight, toggleSwitch, toggleSwitchText);
    }
    // getResourceName gives the id's full name, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
