/*
 * Connects HistoryActivity to its layout views: the constructor looks up the toast frame and the
 * back button in the given source view, storing the first in the activity's field and routing
 * clicks on the second to onBackClick. unbind clears both and may run only once.
 */
package com.garnoto.tile.locationhistory.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  public HistoryActivity target;

  public View backButtonView;

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw if the id is absent from the layout, naming the field or
    // method in the message.
    target.frameToast = Utils.findRequiredViewAsType(source, R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
    backButtonView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameToast = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
