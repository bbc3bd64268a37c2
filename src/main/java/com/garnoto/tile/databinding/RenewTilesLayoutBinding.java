/*
 * Binds the renew_tiles_layout views under a FrameLayout root: two buttons, a close image, a
 * dismiss row and a banner. inflate creates the view from the layout resource and passes the root
 * to bind. bind looks up each id in turn and either builds the binding with all five views or
 * throws naming the first one missing. The root is kept private and reached through getRoot.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.renew_tiles_layout.
 */
public final class RenewTilesLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnOneDay;

  public final Button btnThirtyDays;

  public final ImageView imgCloseBanner;

  public final LinearLayout linearRenewalDismiss;

  public final RelativeLayout relativeBanner;

  public RenewTilesLayoutBinding(FrameLayout rootView, Button btnOneDay, Button btnThirtyDays, ImageView imgCloseBanner, LinearLayout linearRenewalDismiss, RelativeLayout relativeBanner) {
    this.rootView = rootView;
    this.btnOneDay = btnOneDay;
    this.btnThirtyDays = btnThirtyDays;
    this.imgCloseBanner = imgCloseBanner;
    this.linearRenewalDismiss = linearRenewalDismiss;
    this.relativeBanner = relativeBanner;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RenewTilesLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added here by addView, not by the inflater. Passing attachToParent true needs a
   * non-null parent.
   */
  public static RenewTilesLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.renew_tiles_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RenewTilesLayoutBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the code after the block can name whichever lookup broke
    // out. The order is btn_one_day, btn_thirty_days, img_close_banner, linear_renewal_dismiss,
    // relative_banner, and the first one missing is the one reported.
    missingId: {
      id = R.id.btn_one_day;
      Button btnOneDay = ViewBindings.findChildViewById(rootView, id);
      if (btnOneDay == null) {
        break missingId;
      }

      id = R.id.btn_thirty_days;
      Button btnThirtyDays = ViewBindings.findChildViewById(rootView, id);
      if (btnThirtyDays == null) {
        break missingId;
      }

      id = R.id.img_close_banner;
      ImageView imgCloseBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBanner == null) {
        break missingId;
      }

      id = R.id.linear_renewal_dismiss;
      LinearLayout linearRenewalDismiss = ViewBindings.findChildViewById(rootView, id);
      if (linearRenewalDismiss == null) {
        break missingId;
      }

      id = R.id.relative_banner;
      RelativeLayout relativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (relativeBanner == null) {
        break missingId;
      }

      // Only a FrameLayout root fits this cast; another root type throws ClassCastException.
      return new RenewTilesLayoutBinding((FrameLayout) rootView, btnOneDay, btnThirtyDays, imgCloseBanner, linearRenewalDismiss, relativeBanner);
    }
    // Reached only by a break; it turns the id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
