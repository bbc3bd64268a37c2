/*
 * Binds the card_notification layout: a CardView holding an included top section, an included
 * bottom section and a ViewStub for card content. inflate looks up each include, then checks that
 * include's own children right away and builds its nested binding before moving on to the next
 * root-level child. A child missing inside an include is reported through that include's
 * resources; a missing root-level child is reported through the outer label.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CardNotificationBinding implements ViewBinding {
  public final CardView rootView;

  public final CardView cardView;

  public final ViewStub contentStub;

  public final CardNotificationBottomBinding cardNotificationBottom;

  public final CardNotificationTopBinding cardNotificationTop;

  /**
   * The constructor takes bottom before top and contentStub before cardView, an order that differs
   * from the field declarations, so callers must follow the parameter list.
   */
  public CardNotificationBinding(CardView rootView,
      CardNotificationBottomBinding cardNotificationBottom,
      CardNotificationTopBinding cardNotificationTop, ViewStub contentStub,
      CardView cardView) {
    this.rootView = rootView;
    this.cardNotificationBottom = cardNotificationBottom;
    this.cardNotificationTop = cardNotificationTop;
    this.contentStub = contentStub;
    this.cardView = cardView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is used only to shape the root's layout params; because attachToRoot is false, the
   * caller or its adapter must add the returned root.
   */
  public static CardNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.card_notification, parent, false);
    // id holds the view ID being looked up, reported if that view is missing
    int id;
    // id tracks root-level lookups; bottomId and topId track the lookups inside each include, so
    // each failure can be reported against the right view.
    missingId: {
      id = R.id.card_notification_bottom;
      View cardNotificationBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificationBottom == null) {
        break missingId;
      }

      // A view missing inside an included layout is reported with that layout's resources
      CardNotificationBottomBinding bindingCardNotificationBottom = null;
      int bottomId;
      // If the block ends by break, bindingCardNotificationBottom stays null, and that null value
      // is the signal for the check that follows.
      missingBottomId: {
        bottomId = R.id.btn_notification_1;
        AutoFitFontTextView btnNotification1 =
            ViewBindings.findChildViewById(cardNotificationBottom, bottomId);
        if (btnNotification1 == null) {
          break missingBottomId;
        }

        bottomId = R.id.btn_notification_2;
        AutoFitFontTextView btnNotification2 =
            ViewBindings.findChildViewById(cardNotificationBottom, bottomId);
        if (btnNotification2 == null) {
          break missingBottomId;
        }

        bottomId = R.id.btn_notification_post;
        AutoFitFontTextView btnNotificationPost =
            ViewBindings.findChildViewById(cardNotificationBottom, bottomId);
        if (btnNotificationPost == null) {
          break missingBottomId;
        }

        bottomId = R.id.ll_notification_buttons;
        LinearLayout llNotificationButtons =
            ViewBindings.findChildViewById(cardNotificationBottom, bottomId);
        if (llNotificationButtons == null) {
          break missingBottomId;
        }

        bottomId = R.id.txt_notification_description;
        AutoFitFontTextView txtNotificationDescription =
            ViewBindings.findChildViewById(cardNotificationBottom, bottomId);
        if (txtNotificationDescription == null) {
          break missingBottomId;
        }

        // The bottom include root is cast to ConstraintLayout only after all five children are
        // found.
        bindingCardNotificationBottom = new CardNotificationBottomBinding(
            (ConstraintLayout) cardNotificationBottom, btnNotification1, btnNotification2,
            btnNotificationPost, llNotificationButtons, txtNotificationDescription);
      }
      // The exception is thrown here instead of breaking to the outer label, so it names the inner
      // id; for example, a missing btn_notification_2 is reported as that id, not as
      // card_notification_bottom.
      if (bindingCardNotificationBottom == null) {
        String missingBottomName = cardNotificationBottom.getResources().getResourceName(bottomId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingBottomName));
      }

      // The top include is looked up only after the bottom binding has succeeded, so when both are
      // broken only the bottom failure is reported.
      id = R.id.card_notification_top;
      View cardNotificationTop = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificationTop == null) {
        break missingId;
      }

      CardNotificationTopBinding bindingCardNotificationTop = null;
      int topId;
      missingTopId: {
        topId = R.id.img_notification;
        CircleImageView imgNotification =
            ViewBindings.findChildViewById(cardNotificationTop, topId);
        if (imgNotification == null) {
          break missingTopId;
        }

        topId = R.id.indicator_unread;
        ImageView indicatorUnread = ViewBindings.findChildViewById(cardNotificationTop, topId);
        if (indicatorUnread == null) {
          break missingTopId;
        }

        // The top root is cast before the remaining three lookups, so a wrong root type throws
        // ClassCastException even if a later child is also missing.
        ConstraintLayout cardNotificationTopLayout = (ConstraintLayout) cardNotificationTop;

        topId = R.id.txt_notification_header;
        AutoFitFontTextView txtNotificationHeader =
            ViewBindings.findChildViewById(cardNotificationTop, topId);
        if (txtNotificationHeader == null) {
          break missingTopId;
        }

        topId = R.id.txt_notification_time;
        AutoFitFontTextView txtNotificationTime =
            ViewBindings.findChildViewById(cardNotificationTop, topId);
        if (txtNotificationTime == null) {
          break missingTopId;
        }

        topId = R.id.txt_notification_title;
        AutoFitFontTextView txtNotificationTitle =
            ViewBindings.findChildViewById(cardNotificationTop, topId);
        if (txtNotificationTitle == null) {
          break missingTopId;
        }

        bindingCardNotificationTop = new CardNotificationTopBinding(cardNotificationTopLayout,
            imgNotification, indicatorUnread, txtNotificationHeader, txtNotificationTime,
            txtNotificationTitle);
      }
      // Mirrors the bottom check: a null binding means the block was left by break with topId set
      // to the missing child.
      if (bindingCardNotificationTop == null) {
        String missingTopName = cardNotificationTop.getResources().getResourceName(topId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingTopName));
      }

      // The stub is kept unexpanded in the binding; this code leaves inflating it to the caller.
      id = R.id.content_stub;
      ViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      // cardView and rootView hold the same object, since the layout's root is itself the card.
      CardView cardView = (CardView) rootView;

      return new CardNotificationBinding((CardView) rootView, bindingCardNotificationBottom,
          bindingCardNotificationTop, contentStub, cardView);
    }
    // Reached only from the root-level breaks; nested failures have already thrown above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
