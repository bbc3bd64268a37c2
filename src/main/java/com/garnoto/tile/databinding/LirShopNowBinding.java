/*
 * Binds the lir_shop_now layout, rooted at a LinearLayout, to typed references for its two
 * required children, shop and txt_app_info. It uses the same inflate-then-bind path as the other
 * bindings here.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;

/**
 * Binding for R.layout.lir_shop_now.
 */
public final class LirShopNowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button shop;

  public final TextView txtAppInfo;

  public LirShopNowBinding(LinearLayout rootView, Button shop, TextView txtAppInfo) {
    this.rootView = rootView;
    this.shop = shop;
    this.txtAppInfo = txtAppInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LirShopNowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent's layout parameters are applied to the root, then
   * adds the root by hand if asked. parent may be null only when attachToParent is false.
   */
  public static LirShopNowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lir_shop_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirShopNowBinding bind(View rootView) {
    int id;
    // Lookups run shop first. If shop is absent, the block ends with id still equal to R.id.shop,
    // that resource name goes into the exception, and txt_app_info is not searched.
    missingId: {
      id = R.id.shop;
      Button shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.txt_app_info;
      TextView txtAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAppInfo == null) {
        break missingId;
      }

      return new LirShopNowBinding((LinearLayout) rootView, shop, txtAppInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
