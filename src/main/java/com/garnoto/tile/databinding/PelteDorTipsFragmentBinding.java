/*
 * Binds pelte_dor_tips_fragment: a ConstraintLayout root with two ImageView, a Button and a
 * TextView. inflate and bind follow the same path as the other bindings above. bind resolves four
 * ids and throws a NullPointerException that names the first missing one.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.pelte_dor_tips_fragment.
 */
public final class PelteDorTipsFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Field names are camelCase while the ids they come from are snake_case, for example tip_image
   * for tipImage, so search the resources by the id form.
   */
  public final ImageView tipImage;

  /**
   * An ImageView, so it acts as a button only through a listener the caller attaches.
   */
  public final ImageView tipsCloseBtn;

  public final Button tipsCtaBtn;

  public final TextView tipsText;

  public PelteDorTipsFragmentBinding(ConstraintLayout rootView, ImageView tipImage, ImageView tipsCloseBtn, Button tipsCtaBtn, TextView tipsText) {
    this.rootView = rootView;
    this.tipImage = tipImage;
    this.tipsCloseBtn = tipsCloseBtn;
    this.tipsCtaBtn = tipsCtaBtn;
    this.tipsText = tipsText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PelteDorTipsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PelteDorTipsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pelte_dor_tips_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PelteDorTipsFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order tip_image, tips_close_btn, tips_cta_btn, tips_text. That
      // order decides which one the exception names when several are missing.
      id = R.id.tip_image;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.tips_close_btn;
      ImageView tipsCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipsCloseBtn == null) {
        break missingId;
      }

      id = R.id.tips_cta_btn;
      Button tipsCtaBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipsCtaBtn == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new PelteDorTipsFragmentBinding((ConstraintLayout) rootView, tipImage, tipsCloseBtn, tipsCtaBtn, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry form, so a missing tips_text yields
    // "Missing required view with ID: <package>:id/tips_text".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
