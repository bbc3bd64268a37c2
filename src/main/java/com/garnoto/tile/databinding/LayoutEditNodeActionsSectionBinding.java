/*
 * Binds the layout_edit_node_actions_section layout and exposes eight of its children, five
 * LinearLayouts and three TextViews, as final fields instead of repeated findViewById calls. The
 * inflate overloads inflate the layout, optionally add it to a parent, and hand the root to bind.
 * bind checks all eight IDs in declaration order and throws a NullPointerException naming the
 * first absent one.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.layout_edit_node_actions_section.
 */
public final class LayoutEditNodeActionsSectionBinding implements ViewBinding {
  /**
   * Kept as View, so the root is passed through without a cast and may be any view type.
   */
  private final View rootView;

  public final LinearLayout actionsContainer;

  public final LinearLayout baseProtection;

  /**
   * findChildViewById is generic, so the view under this ID must be a TextView or subclass; any
   * other type fails with a ClassCastException at its assignment in bind.
   */
  public final TextView btnHideNode;

  public final TextView btnRemoveNode;

  public final LinearLayout linearActivateMissing;

  public final LinearLayout linearReplace;

  public final LinearLayout linearTransfer;

  public final TextView optionProtectStatus;

  /**
   * bind supplies every argument after a null check, in the same order as the lookups.
   */
  public LayoutEditNodeActionsSectionBinding(View rootView, LinearLayout actionsContainer, LinearLayout baseProtection, TextView btnHideNode, TextView btnRemoveNode, LinearLayout linearActivateMissing, LinearLayout linearReplace, LinearLayout linearTransfer, TextView optionProtectStatus) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.baseProtection = baseProtection;
    this.btnHideNode = btnHideNode;
    this.btnRemoveNode = btnRemoveNode;
    this.linearActivateMissing = linearActivateMissing;
    this.linearReplace = linearReplace;
    this.linearTransfer = linearTransfer;
    this.optionProtectStatus = optionProtectStatus;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutEditNodeActionsSectionBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no layout params and must be placed by the
    // caller.
    return inflate(inflater, null, false);
  }

  public static LayoutEditNodeActionsSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false is always handed to the inflater so that any parent only shapes layout params; addView
    // then attaches the root, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_edit_node_actions_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEditNodeActionsSectionBinding bind(View rootView) {
    int id;
    // Each step writes its ID to id before searching, so breaking out of this block leaves id on
    // the missing view. With several children absent, the earliest in this order is reported, for
    // example actions_container before optionProtectStatus.
    missingId: {
      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.baseProtection;
      LinearLayout baseProtection = ViewBindings.findChildViewById(rootView, id);
      if (baseProtection == null) {
        break missingId;
      }

      id = R.id.btn_hide_node;
      TextView btnHideNode = ViewBindings.findChildViewById(rootView, id);
      if (btnHideNode == null) {
        break missingId;
      }

      id = R.id.btn_remove_node;
      TextView btnRemoveNode = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveNode == null) {
        break missingId;
      }

      id = R.id.linear_activate_missing;
      LinearLayout linearActivateMissing = ViewBindings.findChildViewById(rootView, id);
      if (linearActivateMissing == null) {
        break missingId;
      }

      id = R.id.linear_replace;
      LinearLayout linearReplace = ViewBindings.findChildViewById(rootView, id);
      if (linearReplace == null) {
        break missingId;
      }

      id = R.id.linear_transfer;
      LinearLayout linearTransfer = ViewBindings.findChildViewById(rootView, id);
      if (linearTransfer == null) {
        break missingId;
      }

      id = R.id.optionProtectStatus;
      TextView optionProtectStatus = ViewBindings.findChildViewById(rootView, id);
      if (optionProtectStatus == null) {
        break missingId;
      }

      return new LayoutEditNodeActionsSectionBinding(rootView, actionsContainer, baseProtection, btnHideNode, btnRemoveNode, linearActivateMissing, linearReplace, linearTransfer, optionProtectStatus);
    }
    // Only reached by a break, so id is always the resource of a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
