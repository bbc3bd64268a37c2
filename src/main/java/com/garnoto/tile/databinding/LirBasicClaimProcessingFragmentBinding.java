/*
 * Binds the root ConstraintLayout of lir_basic_claim_processing_fragment with three required
 * children: an info TextView, the action bar and an ImageView. Inflation always goes through bind,
 * which checks each child in turn. bind either returns a fully populated binding or throws naming
 * the first ID it could not find.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binding for R.layout.lir_basic_claim_processing_fragment.
 */
public final class LirBasicClaimProcessingFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView claimProcessingInfo;

  public final DynamicActionBarView dynamicActionBar;

  public final ImageView postClaimImage;

  public LirBasicClaimProcessingFragmentBinding(ConstraintLayout rootView, TextView claimProcessingInfo, DynamicActionBarView dynamicActionBar, ImageView postClaimImage) {
    this.rootView = rootView;
    this.claimProcessingInfo = claimProcessingInfo;
    this.dynamicActionBar = dynamicActionBar;
    this.postClaimImage = postClaimImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LirBasicClaimProcessingFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LirBasicClaimProcessingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true, addView attaches the view
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lir_basic_claim_processing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirBasicClaimProcessingFragmentBinding bind(View rootView) {
    int id;
    // Lookups run in field order, and id always holds the ID being searched. On the first null the
    // block is left, so the error reports that ID. For example, a missing post_claim_image is
    // reported only after claimProcessingInfo and dynamic_action_bar were found.
    missingId: {
      id = R.id.claimProcessingInfo;
      TextView claimProcessingInfo = ViewBindings.findChildViewById(rootView, id);
      if (claimProcessingInfo == null) {
        break missingId;
      }

      id = R.id.dynamic_action_bar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }

      id = R.id.post_claim_image;
      ImageView postClaimImage = ViewBindings.findChildViewById(rootView, id);
      if (postClaimImage == null) {
        break missingId;
      }

      return new LirBasicClaimProcessingFragmentBinding((ConstraintLayout) rootView, claimProcessingInfo, dynamicActionBar, postClaimImage);
    }
    // Reached only through a break; converts id to its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
