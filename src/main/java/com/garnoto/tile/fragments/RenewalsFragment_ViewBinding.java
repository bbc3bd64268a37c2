/*
 * Wires RenewalsFragment's renew button and list from the inflated layout, hooks the button's
 * clicks to renewNow, and undoes all of this on unbind.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

public class RenewalsFragment_ViewBinding implements Unbinder {
  private RenewalsFragment target;

  private View renewNowView;

  public RenewalsFragment_ViewBinding(final RenewalsFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the view is kept so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.renewNowButton, "field 'renewNowButton' and method 'renewNow'");
    target.renewNowButton = Utils.castView(view, R.id.renewNowButton, "field 'renewNowButton'", AutoFitFontTextView.class);
    renewNowView = view;
    // The debouncing listener drops a rapid second tap instead of opening checkout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.renewNow();
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    RenewalsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.renewNowButton = null;
    target.list = null;

    // Removing the listener stops later clicks from calling into a fragment whose fields are
    // already null.
    renewNowView.setOnClickListener(null);
    renewNowView = null;
  }
}
