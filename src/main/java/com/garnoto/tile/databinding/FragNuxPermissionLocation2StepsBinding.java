/*
 * Binds the frag_nux_permission_location_2_steps layout: a ConstraintLayout root holding text
 * views, two buttons, an image view, a ConstraintLayout Group and an inner ConstraintLayout. Both
 * inflate overloads inflate the layout and pass its root to bind, which can also take an already
 * inflated view. bind looks up the eleven children by id in a fixed order and creates the binding
 * only when all are present. The first missing id ends binding with a NullPointerException that
 * names it.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;

/**
 * Binding for R.layout.frag_nux_permission_location_2_steps.
 */
public final class FragNuxPermissionLocation2StepsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A constraintlayout Group; bind treats it like any other child view and requires it to be found
   * by id.
   */
  public final Group locationRationaleDropDownContentGroup;

  public final TextView locationRationaleDropDownContentHeader;

  public final TextView locationRationaleDropDownTitle;

  public final TextView locationRationaleStep;

  public final ImageView locationRationaleImg;

  /**
   * The next and skip buttons are held as separate fields, and bind requires both, so the layout
   * must contain each of them.
   */
  public final Button locationRationaleNextBtn;

  public final TextView locationRationalePolicyText;

  public final Button locationRationaleSkipBtn;

  public final TextView locationRationaleSteps;

  public final TextView locationRationaleTitle;

  /**
   * A ConstraintLayout looked up by id under the root, held separately from the root
   * ConstraintLayout returned by getRoot.
   */
  public final ConstraintLayout scrollviewInnerContainer;

  public FragNuxPermissionLocation2StepsBinding(ConstraintLayout rootView, Group locationRationaleDropDownContentGroup, TextView locationRationaleDropDownContentHeader, TextView locationRationaleDropDownTitle, TextView locationRationaleStep, ImageView locationRationaleImg, Button locationRationaleNextBtn, TextView locationRationalePolicyText, Button locationRationaleSkipBtn, TextView locationRationaleSteps, TextView locationRationaleTitle, ConstraintLayout scrollviewInnerContainer) {
    this.rootView = rootView;
    this.locationRationaleDropDownContentGroup = locationRationaleDropDownContentGroup;
    this.locationRationaleDropDownContentHeader = locationRationaleDropDownContentHeader;
    this.locationRationaleDropDownTitle = locationRationaleDropDownTitle;
    this.locationRationaleStep = locationRationaleStep;
    this.locationRationaleImg = locationRationaleImg;
    this.locationRationaleNextBtn = locationRationaleNextBtn;
    this.locationRationalePolicyText = locationRationalePolicyText;
    this.locationRationaleSkipBtn = locationRationaleSkipBtn;
    this.locationRationaleSteps = locationRationaleSteps;
    this.locationRationaleTitle = locationRationaleTitle;
    this.scrollviewInnerContainer = scrollviewInnerContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragNuxPermissionLocation2StepsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static FragNuxPermissionLocation2StepsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it, so a true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.frag_nux_permission_location_2_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragNuxPermissionLocation2StepsBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so when a break leaves the block it still names the view that
    // was not found.
    missingId: {
      id = R.id.locationRationaleDropDownContentGroup;
      Group locationRationaleDropDownContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationRationaleDropDownContentGroup == null) {
        break missingId;
      }

      id = R.id.locationRationaleDropDownContentHeader;
      TextView locationRationaleDropDownContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (locationRationaleDropDownContentHeader == null) {
        break missingId;
      }

      id = R.id.locationRationaleDropDownTitle;
      TextView locationRationaleDropDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationRationaleDropDownTitle == null) {
        break missingId;
      }

      id = R.id.locationRationaleStep;
      TextView locationRationaleStep = ViewBindings.findChildViewById(rootView, id);
      if (locationRationaleStep == null) {
        break missingId;
      }

      // Order matters for reporting: if locationRationaleImg and locationRationaleTitle are both
      // absent, this lookup fails first and only locationRationaleImg appears in the message.
      id = R.id.locationRationaleImg;
      ImageView locationRationaleImg = ViewBindings.findChildViewById(rootView, id);
      if (locationRationaleImg == null) {
        break missingId;
      }

      id = R.id.locationRationaleNextBtn;
      Button locationRationaleNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationRationaleNextBtn == null) {
        break missingId;
      }

      id = R.id.locationRationalePolicyText;
      TextView locationRationalePolicyText = ViewBindings.findChildViewById(rootView, id);
      if (locationRationalePolicyText == null) {
        break missingId;
      }

      id = R.id.locationRationaleSkipBtn;
      Button locationRationaleSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationRationaleSkipBtn == null) {
        break missingId;
      }

      id = R.id.locationRationaleSteps;
      TextView locationRationaleSteps = ViewBindings.findChildViewById(rootView, id);
      if (locationRationaleSteps == null) {
        break missingId;
      }

      id = R.id.locationRationaleTitle;
      TextView locationRationaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationRationaleTitle == null) {
        break missingId;
      }

      id = R.id.scrollviewInnerContainer;
      ConstraintLayout scrollviewInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewInnerContainer == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by this point; the cast throws ClassCastException if the
      // passed root is not a ConstraintLayout.
      return new FragNuxPermissionLocation2StepsBinding((ConstraintLayout) rootView, locationRationaleDropDownContentGroup, locationRationaleDropDownContentHeader, locationRationaleDropDownTitle, locationRationaleStep, locationRationaleImg, locationRationaleNextBtn, locationRationalePolicyText, locationRationaleSkipBtn, locationRationaleSteps, locationRationaleTitle, scrollviewInnerContainer);
    }
    // getResourceName expands the stored id into the full resource name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
