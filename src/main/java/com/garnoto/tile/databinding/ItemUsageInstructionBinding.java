/*
 * Inflates or binds a ConstraintLayout instruction row that has three required children: a content
 * container, an icon and an auto-fitting title. Both inflate overloads create the view and then
 * call bind. bind looks the children up by ID in that order and either returns a fully populated
 * binding or throws a NullPointerException naming the first missing ID.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Binding for R.layout.item_usage_instruction.
 */
public final class ItemUsageInstructionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout contentLayout;

  public final ImageView iconInstruction;

  public final AutoFitFontTextView title;

  public ItemUsageInstructionBinding(ConstraintLayout rootView, LinearLayout contentLayout, ImageView iconInstruction, AutoFitFontTextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconInstruction = iconInstruction;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemUsageInstructionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUsageInstructionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent, which may be null, only affects layout
    // parameters. Attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_usage_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching, so the failure path reports the first child not
   * found. Example: with content_layout present but icon_instruction absent, the error names
   * R.id.icon_instruction and title is never searched.
   */
  public static ItemUsageInstructionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon_instruction;
      ImageView iconInstruction = ViewBindings.findChildViewById(rootView, id);
      if (iconInstruction == null) {
        break missingId;
      }

      id = R.id.title;
      AutoFitFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, even though all three children
      // were found.
      return new ItemUsageInstructionBinding((ConstraintLayout) rootView, contentLayout, iconInstruction, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
