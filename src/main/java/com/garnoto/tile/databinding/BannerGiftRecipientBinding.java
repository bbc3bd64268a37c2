/*
 * Typed access to banner_gift_recipient: a FrameLayout root with an icon, a title, and yes and no
 * buttons. inflate builds the layout and then calls bind. bind looks up the four children by ID
 * and throws a NullPointerException naming the first one not found.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.banner_gift_recipient.
 */
public final class BannerGiftRecipientBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView bannerIcon;

  public final TextView bannerTitle;

  public final Button btnNo;

  public final Button btnYes;

  public BannerGiftRecipientBinding(FrameLayout rootView, ImageView bannerIcon, TextView bannerTitle, Button btnNo, Button btnYes) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.bannerTitle = bannerTitle;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BannerGiftRecipientBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the root is added to parent after inflation. parent still
   * provides layout parameters when given, and true needs a non-null parent.
   */
  public static BannerGiftRecipientBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_gift_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BannerGiftRecipientBinding bind(View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it holds the ID that
    // failed. For example, icon and title present but btn_no absent gives a message naming btn_no,
    // and btn_yes is never checked.
    int id;
    missingId: {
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

      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // The root cast to FrameLayout means bind accepts only this layout's root view.
      return new BannerGiftRecipientBinding((FrameLayout) rootView, bannerIcon, bannerTitle, btnNo, btnYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
