/*
 * Connects the tour intro fragment's next button to its next() method. unbind() can undo this only
 * once.
 */
package com.garnoto.tile.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class FmpTourIntroFragment_ViewBinding implements Unbinder {
  private FmpTourIntroFragment target;

  private View nextView;

  public FmpTourIntroFragment_ViewBinding(final FmpTourIntroFragment target, View source) {
    this.target = target;

    View view;
    // No fragment field receives this view; it is looked up only to attach the click handler, and
    // the lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    FmpTourIntroFragment target = this.target;
    // A repeated unbind() throws because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
