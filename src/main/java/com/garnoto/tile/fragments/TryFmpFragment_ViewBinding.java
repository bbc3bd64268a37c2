/*
 * Connects TryFmpFragment to its layout. Each of the two option views is stored in a fragment
 * field and in this binder, and a click on it calls the matching fragment method. unbind() clears
 * the fields and removes both click listeners.
 */
package com.garnoto.tile.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class TryFmpFragment_ViewBinding implements Unbinder {
  private TryFmpFragment target;

  private View fmpWebView;

  private View fmpAppView;

  public TryFmpFragment_ViewBinding(final TryFmpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewFmpWeb, "field 'viewFmpWeb' and method 'launchFmpWeb'");
    target.viewFmpWeb = view;
    fmpWebView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has already
    // handled, so a quick double tap calls launchFmpWeb() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchFmpWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewFmpApp, "field 'viewFmpApp' and method 'launchFmpApp'");
    target.viewFmpApp = view;
    fmpAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchFmpApp();
      }
    });
  }

  @Override
  public void unbind() {
    TryFmpFragment target = this.target;
    // Fails on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFmpWeb = null;
    target.viewFmpApp = null;

    fmpWebView.setOnClickListener(null);
    fmpWebView = null;
    fmpAppView.setOnClickListener(null);
    fmpAppView = null;
  }
}
