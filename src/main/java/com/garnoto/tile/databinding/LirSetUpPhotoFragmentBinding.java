/*
 * Binds the photo set-up screen layout to its action bar, image, next and take buttons, progress
 * bar, retake text and step text. inflate hands the inflated root to bind, which resolves the
 * seven children in a fixed order. bind returns a binding with all of them, or throws a
 * NullPointerException naming the first one it cannot find. The root must be a LinearLayout for
 * the final cast to succeed.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binding for R.layout.lir_set_up_photo_fragment.
 */
public final class LirSetUpPhotoFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DynamicActionBarView dynamicActionBar;

  public final ImageView lirSetUpPhotoImage;

  public final Button lirSetUpPhotoNextButton;

  /**
   * Declared as ProgressBar, so the view at lir_set_up_photo_progress must be one. A view of a
   * different class fails with ClassCastException in bind rather than with the missing-view
   * exception.
   */
  public final ProgressBar lirSetUpPhotoProgress;

  public final TextView lirSetUpPhotoRetake;

  public final TextView lirSetUpPhotoStep;

  public final Button lirSetUpPhotoTakeButton;

  /**
   * Assigns each reference as given; nulls are ruled out only when the binding comes from bind.
   */
  public LirSetUpPhotoFragmentBinding(LinearLayout rootView, DynamicActionBarView dynamicActionBar, ImageView lirSetUpPhotoImage, Button lirSetUpPhotoNextButton, ProgressBar lirSetUpPhotoProgress, TextView lirSetUpPhotoRetake, TextView lirSetUpPhotoStep, Button lirSetUpPhotoTakeButton) {
    this.rootView = rootView;
    this.dynamicActionBar = dynamicActionBar;
    this.lirSetUpPhotoImage = lirSetUpPhotoImage;
    this.lirSetUpPhotoNextButton = lirSetUpPhotoNextButton;
    this.lirSetUpPhotoProgress = lirSetUpPhotoProgress;
    this.lirSetUpPhotoRetake = lirSetUpPhotoRetake;
    this.lirSetUpPhotoStep = lirSetUpPhotoStep;
    this.lirSetUpPhotoTakeButton = lirSetUpPhotoTakeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LirSetUpPhotoFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true. Inflating with attach false and adding the
   * root by hand means bind gets the inflated root, whereas LayoutInflater would return the parent
   * when attaching.
   */
  public static LirSetUpPhotoFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lir_set_up_photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirSetUpPhotoFragmentBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so a null result followed by a break leaves id pointing at
    // that view. For example, with lir_set_up_photo_retake missing, four lookups succeed, id is
    // R.id.lir_set_up_photo_retake, and later views are not searched.
    missingId: {
      id = R.id.dynamic_action_bar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }

      id = R.id.lir_set_up_photo_image;
      ImageView lirSetUpPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (lirSetUpPhotoImage == null) {
        break missingId;
      }

      id = R.id.lir_set_up_photo_next_button;
      Button lirSetUpPhotoNextButton = ViewBindings.findChildViewById(rootView, id);
      if (lirSetUpPhotoNextButton == null) {
        break missingId;
      }

      id = R.id.lir_set_up_photo_progress;
      ProgressBar lirSetUpPhotoProgress = ViewBindings.findChildViewById(rootView, id);
      if (lirSetUpPhotoProgress == null) {
        break missingId;
      }

      id = R.id.lir_set_up_photo_retake;
      TextView lirSetUpPhotoRetake = ViewBindings.findChildViewById(rootView, id);
      if (lirSetUpPhotoRetake == null) {
        break missingId;
      }

      id = R.id.lir_set_up_photo_step;
      TextView lirSetUpPhotoStep = ViewBindings.findChildViewById(rootView, id);
      if (lirSetUpPhotoStep == null) {
        break missingId;
      }

      id = R.id.lir_set_up_photo_take_button;
      Button lirSetUpPhotoTakeButton = ViewBindings.findChildViewById(rootView, id);
      if (lirSetUpPhotoTakeButton == null) {
        break missingId;
      }

      return new LirSetUpPhotoFragmentBinding((LinearLayout) rootView, dynamicActionBar, lirSetUpPhotoImage, lirSetUpPhotoNextButton, lirSetUpPhotoProgress, lirSetUpPhotoRetake, lirSetUpPhotoStep, lirSetUpPhotoTakeButton);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
