/*
 * Binds pelte_dor_bs_item_protect and exposes its ConstraintLayout root twice, as getRoot() and as
 * optionsProtect. Beside the root it holds a status text, a status image and a nested
 * PremiumLabelBinding for the included setupBadge view. inflate delegates to bind, which resolves
 * each child by id and wraps the included view with PremiumLabelBinding.bind. A missing id makes
 * bind throw a NullPointerException naming the first one it cannot find.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Binding for R.layout.pelte_dor_bs_item_protect.
 */
public final class PelteDorBsItemProtectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind passes the root for both parameters, so there is no separate
   * lookup and this field can never be the missing one.
   */
  public final ConstraintLayout optionsProtect;

  public final AutoFitFontTextView optionProtectStatus;

  public final PremiumLabelBinding setupBadge;

  public final ImageView imgProtectStatus;

  public PelteDorBsItemProtectBinding(ConstraintLayout rootView, ConstraintLayout optionsProtect, AutoFitFontTextView optionProtectStatus, PremiumLabelBinding setupBadge, ImageView imgProtectStatus) {
    this.rootView = rootView;
    this.optionsProtect = optionsProtect;
    this.optionProtectStatus = optionProtectStatus;
    this.setupBadge = setupBadge;
    this.imgProtectStatus = imgProtectStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PelteDorBsItemProtectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PelteDorBsItemProtectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pelte_dor_bs_item_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PelteDorBsItemProtectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.optionProtectStatus;
      AutoFitFontTextView optionProtectStatus = ViewBindings.findChildViewById(rootView, id);
      if (optionProtectStatus == null) {
        break missingId;
      }

      id = R.id.setupBadge;
      // Looked up as a plain View because it is wrapped in its own binding on the next step rather
      // than used directly.
      View setupBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (setupBadgeView == null) {
        break missingId;
      }
      // Runs before imgProtectStatus is checked, so any exception from this nested bind surfaces
      // ahead of a missing imgProtectStatus.
      PremiumLabelBinding setupBadge = PremiumLabelBinding.bind(setupBadgeView);

      id = R.id.imgProtectStatus;
      ImageView imgProtectStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgProtectStatus == null) {
        break missingId;
      }

      return new PelteDorBsItemProtectBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, optionProtectStatus, setupBadge, imgProtectStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
