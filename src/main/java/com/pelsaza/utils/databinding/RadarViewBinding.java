/*
 * Connects the views of the radar_view layout to typed fields: a header text and three ring images
 * under a ConstraintLayout root. Inflate builds the view tree and passes it to bind. Bind finds
 * each child by id and throws an exception naming the first one that is absent.
 */
package com.pelsaza.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaza.utils.R;

/**
 * Binding for R.layout.radar_view.
 */
public final class RadarViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView headerText;

  public final ImageView ring1;

  public final ImageView ring2;

  public final ImageView ring3;

  public RadarViewBinding(ConstraintLayout rootView, TextView headerText, ImageView ring1, ImageView ring2, ImageView ring3) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.ring1 = ring1;
    this.ring2 = ring2;
    this.ring3 = ring3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RadarViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RadarViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false here and is done by addView below when requested; a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.radar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RadarViewBinding bind(View rootView) {
    int id;
    // Lookups run in the order headerText, ring1, ring2, ring3, and id is updated before each
    // lookup, so a break leaves id at the first view not found.
    missingId: {
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.ring1;
      ImageView ring1 = ViewBindings.findChildViewById(rootView, id);
      if (ring1 == null) {
        break missingId;
      }

      id = R.id.ring2;
      ImageView ring2 = ViewBindings.findChildViewById(rootView, id);
      if (ring2 == null) {
        break missingId;
      }

      id = R.id.ring3;
      ImageView ring3 = ViewBindings.findChildViewById(rootView, id);
      if (ring3 == null) {
        break missingId;
      }

      return new RadarViewBinding((ConstraintLayout) rootView, headerText, ring1, ring2, ring3);
    }
    // Resolves the missing id to its resource name so the exception message shows a readable name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
