/*
 * Binds EditProfileFragment's image, cancel, done and punch-through views from an inflated layout,
 * and wires the cancel and done views to the fragment's cancel() and done() methods through
 * debouncing click listeners. The binding keeps its own references to the two clickable views, so
 * unbind can still detach their listeners after it has cleared the fragment's fields.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.PunchThroughView;

public class EditProfileFragment_ViewBinding implements Unbinder {
  private EditProfileFragment target;

  private View viewCancel;
  private View viewDone;

  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_cancel, "field 'viewCancel' and method 'cancel'");
    target.viewCancel = view;
    viewCancel = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not run cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_done, "field 'viewDone' and method 'done'");
    target.viewDone = view;
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    target.punchThroughView = Utils.findRequiredViewAsType(source, R.id.punch_through_view, "field 'punchThroughView'", PunchThroughView.class);
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfile = null;
    target.viewCancel = null;
    target.viewDone = null;
    target.punchThroughView = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
