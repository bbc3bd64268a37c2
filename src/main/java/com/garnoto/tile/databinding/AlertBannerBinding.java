/*
 * Gives typed access to the alert_banner layout: a FrameLayout root with a CardView background, an
 * icon, a title, a body, an action button and a close image. inflate creates the view tree and
 * passes its root to bind, which checks the six children in a fixed order and stops at the first
 * absent one. Fields are set once in the constructor and stay final, so a binding keeps referring
 * to the views it was built over.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.alert_banner.
 */
public final class AlertBannerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button actionButton;

  public final CardView bannerBackground;

  public final TextView bannerBody;

  public final ImageView bannerIcon;

  public final TextView bannerTitle;

  public final ImageView btnCloseCircle;

  public AlertBannerBinding(FrameLayout rootView, Button actionButton, CardView bannerBackground, TextView bannerBody, ImageView bannerIcon, TextView bannerTitle, ImageView btnCloseCircle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bannerBackground = bannerBackground;
    this.bannerBody = bannerBody;
    this.bannerIcon = bannerIcon;
    this.bannerTitle = bannerTitle;
    this.btnCloseCircle = btnCloseCircle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AlertBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload passes a null parent and false, so the layout is built detached with
   * no parent layout parameters. Here, attachToParent true calls addView and so needs a non-null
   * parent.
   */
  public static AlertBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertBannerBinding bind(View rootView) {
    int id;
    // The six IDs are checked in the order action_button, bannerBackground, banner_body,
    // banner_icon, banner_title, btn_close_circle. If several are absent, the error names the
    // earliest in this list.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bannerBackground;
      CardView bannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.banner_body;
      TextView bannerBody = ViewBindings.findChildViewById(rootView, id);
      if (bannerBody == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.btn_close_circle;
      ImageView btnCloseCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCircle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a root of another type fails with a ClassCastException
      // even when all six children were found.
      return new AlertBannerBinding((FrameLayout) rootView, actionButton, bannerBackground, bannerBody, bannerIcon, bannerTitle, btnCloseCircle);
    }
    // getResourceName turns the int ID back into its full package:type/entry name for the message,
    // so the error names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
