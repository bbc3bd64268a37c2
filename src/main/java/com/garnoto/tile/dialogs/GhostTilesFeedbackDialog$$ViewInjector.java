/*
 * Binds three views found under source into the target dialog's fields: the title text, the close
 * view and the options radio group. A click on the close view is routed to the target's
 * dismissDialog. reset nulls the same three fields so the target stops holding the views.
 */
package com.garnoto.tile.dialogs;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

public class GhostTilesFeedbackDialog$$ViewInjector<T extends GhostTilesFeedbackDialog> {
  public void inject(final T target, android.view.View source) {
    View view;
    // findRequiredView fails with this description in its message if the view is absent, so a
    // layout without any of these views fails at injection rather than later.
    view = (View) Utils.findRequiredView(source, 2131755312, "field 'textTitle'");
    target.textTitle = (TextView) view;
    view = (View) Utils.findRequiredView(source, 2131755313, "field 'viewClose' and method 'dismissDialog'");
    target.viewClose = (android.view.View) view;
    // The debouncing listener drops rapid repeat clicks, so dismissDialog runs once per tap burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.dismissDialog();
        }
      });
    view = (View) Utils.findRequiredView(source, 2131755314, "field 'radioGroupOptions'");
    target.radioGroupOptions = (RadioGroup) view;
  }

  public void reset(T target) {
    target.textTitle = null;
    target.viewClose = null;
    target.radioGroupOptions = null;
  }
}
