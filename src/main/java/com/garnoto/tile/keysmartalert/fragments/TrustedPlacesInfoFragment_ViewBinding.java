/*
 * Connects the info fragment's feedback button to sendFeedback through a debounced click listener
 * and detaches it in unbind.
 */
package com.garnoto.tile.keysmartalert.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class TrustedPlacesInfoFragment_ViewBinding implements Unbinder {
  private TrustedPlacesInfoFragment target;

  private View sendFeedbackView;

  public TrustedPlacesInfoFragment_ViewBinding(TrustedPlacesInfoFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout has no feedbackButton.
    view = Utils.findRequiredView(source, R.id.feedbackButton, "method 'sendFeedback'");
    sendFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendFeedback();
      }
    });
  }

  @Override
  public void unbind() {
    TrustedPlacesInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listener captured the fragment, so removing it stops the button from keeping
    // the fragment reachable.
    sendFeedbackView.setOnClickListener(null);
    sendFeedbackView = null;
  }
}
