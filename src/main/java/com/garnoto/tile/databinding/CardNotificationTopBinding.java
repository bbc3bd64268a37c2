/*
 * Binds the card_notification_top layout: a ConstraintLayout root holding a circular image, an
 * unread indicator image and three text views. Instances come from bind, either called directly on
 * an existing view or reached through the inflate overloads, which inflate the layout and then
 * call bind. bind fetches the five views by id one after another and throws a NullPointerException
 * naming the first id it cannot find, so no partly filled binding is ever returned.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.card_notification_top.
 */
public final class CardNotificationTopBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CircleImageView imgNotification;

  public final ImageView indicatorUnread;

  public final AutoFitFontTextView txtNotificationHeader;

  public final AutoFitFontTextView txtNotificationTime;

  public final AutoFitFontTextView txtNotificationTitle;

  public CardNotificationTopBinding(ConstraintLayout rootView, CircleImageView imgNotification, ImageView indicatorUnread, AutoFitFontTextView txtNotificationHeader, AutoFitFontTextView txtNotificationTime, AutoFitFontTextView txtNotificationTitle) {
    this.rootView = rootView;
    this.imgNotification = imgNotification;
    this.indicatorUnread = indicatorUnread;
    this.txtNotificationHeader = txtNotificationHeader;
    this.txtNotificationTime = txtNotificationTime;
    this.txtNotificationTitle = txtNotificationTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardNotificationTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardNotificationTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the explicit addView below handles it, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_notification_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardNotificationTopBinding bind(View rootView) {
    int id;
    // The lookup order sets which id is reported when several are missing: with both
    // indicator_unread and txt_notification_title absent, the error names indicator_unread because
    // its lookup runs first.
    missingId: {
      id = R.id.img_notification;
      CircleImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.indicator_unread;
      ImageView indicatorUnread = ViewBindings.findChildViewById(rootView, id);
      if (indicatorUnread == null) {
        break missingId;
      }

      id = R.id.txt_notification_header;
      AutoFitFontTextView txtNotificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationHeader == null) {
        break missingId;
      }

      id = R.id.txt_notification_time;
      AutoFitFontTextView txtNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationTime == null) {
        break missingId;
      }

      id = R.id.txt_notification_title;
      AutoFitFontTextView txtNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationTitle == null) {
        break missingId;
      }

      return new CardNotificationTopBinding((ConstraintLayout) rootView, imgNotification, indicatorUnread, txtNotificationHeader, txtNotificationTime, txtNotificationTitle);
    }
    // id is still the one from the lookup that failed; getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
