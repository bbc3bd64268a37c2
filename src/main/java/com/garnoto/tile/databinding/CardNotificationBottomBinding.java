/*
 * Wraps an inflated card_notification_bottom layout, whose root is a ConstraintLayout, and exposes
 * its five required child views as final fields. Both inflate overloads lead into bind, and bind
 * can also be called on a view inflated elsewhere. bind looks the views up by id in a fixed order
 * and builds an instance only once all five are found, so a binding returned by bind never holds a
 * null field. The first miss aborts with an exception naming that id.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Binding for R.layout.card_notification_bottom.
 */
public final class CardNotificationBottomBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AutoFitFontTextView btnNotification1;

  public final AutoFitFontTextView btnNotification2;

  public final AutoFitFontTextView btnNotificationPost;

  public final LinearLayout llNotificationButtons;

  public final AutoFitFontTextView txtNotificationDescription;

  public CardNotificationBottomBinding(ConstraintLayout rootView, AutoFitFontTextView btnNotification1, AutoFitFontTextView btnNotification2, AutoFitFontTextView btnNotificationPost, LinearLayout llNotificationButtons, AutoFitFontTextView txtNotificationDescription) {
    this.rootView = rootView;
    this.btnNotification1 = btnNotification1;
    this.btnNotification2 = btnNotification2;
    this.btnNotificationPost = btnNotificationPost;
    this.llNotificationButtons = llNotificationButtons;
    this.txtNotificationDescription = txtNotificationDescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardNotificationBottomBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static CardNotificationBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the addView below does the attaching instead;
    // when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.card_notification_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardNotificationBottomBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id of the lookup that
    // failed, and the error path below reports that id.
    missingId: {
      id = R.id.btn_notification_1;
      AutoFitFontTextView btnNotification1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification1 == null) {
        break missingId;
      }

      id = R.id.btn_notification_2;
      AutoFitFontTextView btnNotification2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification2 == null) {
        break missingId;
      }

      id = R.id.btn_notification_post;
      AutoFitFontTextView btnNotificationPost = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationPost == null) {
        break missingId;
      }

      id = R.id.ll_notification_buttons;
      LinearLayout llNotificationButtons = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationButtons == null) {
        break missingId;
      }

      id = R.id.txt_notification_description;
      AutoFitFontTextView txtNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationDescription == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // passed root is not a ConstraintLayout.
      return new CardNotificationBottomBinding((ConstraintLayout) rootView, btnNotification1, btnNotification2, btnNotificationPost, llNotificationButtons, txtNotificationDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
