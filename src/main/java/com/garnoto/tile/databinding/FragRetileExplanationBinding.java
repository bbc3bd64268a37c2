/*
 * Binds the retile explanation layout: two AutoFitFontTextView views found by id, plus two
 * included sub-layouts, each wrapped in its own binding class. inflate always ends in bind, which
 * checks the four ids in order and throws on the first one missing. The two sub-bindings are built
 * from views found under this root.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Binding for R.layout.frag_retile_explanation.
 */
public final class FragRetileExplanationBinding implements ViewBinding {
  /**
   * This root field is public, so callers can read it directly as well as through getRoot. Both
   * give the same ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final AutoFitFontTextView btnReplaceTileAlreadyHaveReplacement;

  public final AutoFitFontTextView btnReplaceTileBuy;

  /**
   * Binding for the included layout found at R.id.retile_discount. That layout's inner views are
   * reached through this object, not through fields of this class.
   */
  public final LayoutRetileDiscountBinding retileDiscount;

  public final LayoutRetileRedirectBinding retileRedirect;

  public FragRetileExplanationBinding(ConstraintLayout rootView, AutoFitFontTextView btnReplaceTileAlreadyHaveReplacement, AutoFitFontTextView btnReplaceTileBuy, LayoutRetileDiscountBinding retileDiscount, LayoutRetileRedirectBinding retileRedirect) {
    this.rootView = rootView;
    this.btnReplaceTileAlreadyHaveReplacement = btnReplaceTileAlreadyHaveReplacement;
    this.btnReplaceTileBuy = btnReplaceTileBuy;
    this.retileDiscount = retileDiscount;
    this.retileRedirect = retileRedirect;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragRetileExplanationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only if asked. parent must be
   * non-null when attachToParent is true.
   */
  public static FragRetileExplanationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_retile_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragRetileExplanationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_replace_tile_already_have_replacement;
      AutoFitFontTextView btnReplaceTileAlreadyHaveReplacement = ViewBindings.findChildViewById(rootView, id);
      if (btnReplaceTileAlreadyHaveReplacement == null) {
        break missingId;
      }

      id = R.id.btn_replace_tile_buy;
      AutoFitFontTextView btnReplaceTileBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnReplaceTileBuy == null) {
        break missingId;
      }

      id = R.id.retile_discount;
      // The include is found as a plain View and passed to LayoutRetileDiscountBinding.bind. That
      // call runs before retile_redirect is looked up, so anything it throws surfaces first.
      View retileDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (retileDiscountView == null) {
        break missingId;
      }
      LayoutRetileDiscountBinding retileDiscount = LayoutRetileDiscountBinding.bind(retileDiscountView);

      id = R.id.retile_redirect;
      View retileRedirectView = ViewBindings.findChildViewById(rootView, id);
      if (retileRedirectView == null) {
        break missingId;
      }
      LayoutRetileRedirectBinding retileRedirect = LayoutRetileRedirectBinding.bind(retileRedirectView);

      return new FragRetileExplanationBinding((ConstraintLayout) rootView, btnReplaceTileAlreadyHaveReplacement, btnReplaceTileBuy, retileDiscount, retileRedirect);
    }
    // id holds the last id assigned before the break. For example, if retile_redirect is missing
    // while the first three were found, the message names retile_redirect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
