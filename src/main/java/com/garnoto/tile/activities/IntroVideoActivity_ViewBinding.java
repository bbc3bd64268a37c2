/*
 * Connects IntroVideoActivity to its layout: it fills the textureView and viewXOut fields and
 * routes taps on the X view to close(); unbind reverses this once.
 */
package com.garnoto.tile.activities;

import android.view.TextureView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class IntroVideoActivity_ViewBinding implements Unbinder {
  private IntroVideoActivity target;

  private View viewXOut;

  public IntroVideoActivity_ViewBinding(final IntroVideoActivity target, View source) {
    this.target = target;

    View view;
    target.textureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'textureView'", TextureView.class);
    view = Utils.findRequiredView(source, R.id.viewXOut, "field 'viewXOut' and method 'close'");
    target.viewXOut = view;
    viewXOut = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, which
    // keeps a rapid double tap from calling close() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    IntroVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureView = null;
    target.viewXOut = null;

    // The listener captures target, so it is removed along with the field references.
    viewXOut.setOnClickListener(null);
    viewXOut = null;
  }
}
