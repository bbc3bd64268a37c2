package com.garnoto.tile.dialogs;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the title, close view and radio group to the dialog's fields by id, and makes a click on
 * the close view dismiss the dialog.
 */
public class GhostTilesFeedbackDialog$$ViewInjector<T extends GhostTilesFeedbackDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, 2131755312, "field 'textTitle'");
    target.textTitle = (TextView) finder.a(view, 2131755312, "field 'textTitle'");
    view = (View) finder.a(source, 2131755313, "field 'viewClose' and method 'dismissDialog'");
    target.viewClose = (android.view.View) view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls
    // dismissDialog once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void bW(
          android.view.View clickedView
        ) {
          target.dismissDialog();
        }
      });
    view = (View) finder.a(source, 2131755314, "field 'radioGroupOptions'");
    target.radioGroupOptions = (RadioGroup) finder.a(view, 2131755314, "field 'radioGroupOptions'");
  }

  /**
   * Only the fields are cleared; listeners already set on the views stay attached.
   */
  @Override public void reset(T target) {
    target.textTitle = null;
    target.viewClose = null;
    target.radioGroupOptions = null;
  }
}
