/*
 * Connects the banner's yes and no buttons to its click methods and undoes that in unbind. The
 * constructor looks up both buttons in the source view and installs listeners that forward to the
 * target. unbind removes the listeners and drops every reference, and it may run only once.
 */
package com.garnoto.tile.smartviews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class GiftRecipientBannerSmartView_ViewBinding implements Unbinder {
  public GiftRecipientBannerSmartView target;

  public View yesButtonView;

  public View noButtonView;

  public GiftRecipientBannerSmartView_ViewBinding(final GiftRecipientBannerSmartView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The text names the bound method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onYesClick'");
    yesButtonView = view;
    // The debouncing listener ignores a click that arrives too soon after another, so a double tap
    // does not answer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onNoClick'");
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before the views, so a second unbind fails at this check instead of
    // touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;
  }
}
