/*
 * Binds the button views of a map-and-buttons notification holder after the parent injector has
 * bound the map and basic fields. It wires the positive and negative buttons to the holder's click
 * methods through debouncing listeners. reset calls super first, so the parent's fields are
 * cleared as well as these three.
 */
package com.garnoto.tile.adapters;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.garnoto.tile.R;

public class NotificationListAdapter$MapButtonNotificationViewHolder$$ViewInjector<T extends NotificationListAdapter.MapButtonNotificationViewHolder> extends NotificationListAdapter$MapNotificationViewHolder$$ViewInjector<T> {

  public void inject(final T target, android.view.View source) {
    super.inject(target, source);

    View view;
    // Each findRequiredView call fails if the layout lacks the id and names the field in its
    // message, so the layout must contain all three button ids.
    view = (View) Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onPositiveButtonClick'");
    target.btnPositive = (TextView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPositiveButtonClick();
      }
    });
    view = (View) Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onNegativeButtonClick'");
    target.btnNegative = (TextView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNegativeButtonClick();
      }
    });
    // The response view is only bound; it gets no click handler.
    view = (View) Utils.findRequiredView(source, R.id.btn_response, "field 'btnResponse'");
    target.btnResponse = (TextView) view;
  }

  public void reset(T target) {
    super.reset(target);

    target.btnPositive = null;
    target.btnNegative = null;
    target.btnResponse = null;
  }
}
