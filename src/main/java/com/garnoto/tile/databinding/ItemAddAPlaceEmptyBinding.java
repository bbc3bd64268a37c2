/*
 * Binds the empty add-a-place item: one Button and an included overlay wrapped as a
 * DisabledLayoutBinding. Views come from inflate or bind. bind throws with the first missing id's
 * name rather than returning a partial binding.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.item_add_a_place_empty.
 */
public final class ItemAddAPlaceEmptyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button addAPlaceButton;

  /**
   * Uses the same binding class as statusLayout in the alert settings item, built through
   * DisabledLayoutBinding.bind from the view at R.id.disabled_overlay.
   */
  public final DisabledLayoutBinding disabledOverlay;

  public ItemAddAPlaceEmptyBinding(ConstraintLayout rootView, Button addAPlaceButton,
      DisabledLayoutBinding disabledOverlay) {
    this.rootView = rootView;
    this.addAPlaceButton = addAPlaceButton;
    this.disabledOverlay = disabledOverlay;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAddAPlaceEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView only when asked. A null parent with
   * attachToParent true throws NullPointerException.
   */
  public static ItemAddAPlaceEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_a_place_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAddAPlaceEmptyBinding bind(View rootView) {
    int id;
    missingId: {
      // The id is add_aplace_button, with no separator between a and place. The field name does
      // not follow it, so code must use the id as written.
      id = R.id.add_aplace_button;
      Button addAPlaceButton = ViewBindings.findChildViewById(rootView, id);
      if (addAPlaceButton == null) {
        break missingId;
      }

      id = R.id.disabled_overlay;
      // Here the raw View holds the field's name, and the wrapped binding is
      // binding_disabledOverlay. The wrapped one is what reaches the constructor.
      View disabledOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disabledOverlay == null) {
        break missingId;
      }
      DisabledLayoutBinding binding_disabledOverlay = DisabledLayoutBinding.bind(disabledOverlay);

      return new ItemAddAPlaceEmptyBinding((ConstraintLayout) rootView, addAPlaceButton,
          binding_disabledOverlay);
    }
    // Reached only through a break, when one of the two ids was not found below rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
