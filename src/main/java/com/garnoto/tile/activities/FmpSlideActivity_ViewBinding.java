/*
 * Butter Knife binder for FmpSlideActivity. The constructor looks up the toast frame and the
 * got-it button in the given view and routes button clicks to the activity's gotIt(). unbind()
 * drops those references and detaches the listener.
 */
package com.garnoto.tile.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class FmpSlideActivity_ViewBinding implements Unbinder {
  private FmpSlideActivity target;

  private View gotItView;

  public FmpSlideActivity_ViewBinding(final FmpSlideActivity target, View source) {
    this.target = target;

    View view;
    target.frameToast = Utils.findRequiredViewAsType(source, R.id.frameToast, "field 'frameToast'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.gotItButton, "method 'gotIt'");
    gotItView = view;
    // DebouncingOnClickListener ignores another click that arrives before it re-enables, so a
    // quick double tap does not run gotIt() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotIt();
      }
    });
  }

  @Override
  public void unbind() {
    FmpSlideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameToast = null;

    gotItView.setOnClickListener(null);
    gotItView = null;
  }
}
