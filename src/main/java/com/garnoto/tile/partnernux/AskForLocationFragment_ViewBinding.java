/*
 * Attaches click listeners that filter repeated taps to the allow-location and skip views, calling
 * allowLocationPermission and skipClicked on the fragment. Both views must exist in the source
 * view or construction fails. unbind clears the target first, so a second call throws; it then
 * removes both listeners and drops the view references.
 */
package com.garnoto.tile.partnernux;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class AskForLocationFragment_ViewBinding implements Unbinder {
  private AskForLocationFragment target;

  private View allowLocationView;

  private View skipView;

  public AskForLocationFragment_ViewBinding(final AskForLocationFragment target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.allow_location_button, "method 'allowLocationPermission'");
    allowLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allowLocationPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_for_now, "method 'skipClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    allowLocationView.setOnClickListener(null);
    allowLocationView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
