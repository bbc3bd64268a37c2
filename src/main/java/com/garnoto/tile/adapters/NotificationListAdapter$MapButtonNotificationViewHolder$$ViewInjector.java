package com.garnoto.tile.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garnoto.tile.R;

/**
 * Binds the response-row views on top of the map holder's bindings. The super call runs first so
 * inherited fields and click handlers are set.
 */
public class NotificationListAdapter$MapButtonNotificationViewHolder$$ViewInjector<T extends NotificationListAdapter.MapButtonNotificationViewHolder> extends NotificationListAdapter$MapNotificationViewHolder$$ViewInjector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = (View) finder.a(source, R.id.btn_positive, "field 'btnPositive' and method 'onPositiveButtonClick'");
    target.btnPositive = (TextView) finder.castView(view, R.id.btn_positive, "field 'btnPositive'");
    // The debouncing listener drops rapid repeat clicks, limiting duplicate responses sent to the
    // delegate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPositiveButtonClick();
      }
    });
    view = (View) finder.a(source, R.id.btn_negative, "field 'btnNegative' and method 'onNegativeButtonClick'");
    target.btnNegative = (TextView) finder.castView(view, R.id.btn_negative, "field 'btnNegative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNegativeButtonClick();
      }
    });
    // btnResponse gets no click handler; it only displays text.
    view = (View) finder.a(source, R.id.btn_response, "field 'btnResponse'");
    target.btnResponse = (TextView) finder.castView(view, R.id.btn_response, "field 'btnResponse'");
  }

  /**
   * Clears this level's fields after the superclass clears the inherited ones.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.btnPositive = null;
    target.btnNegative = null;
    target.btnResponse = null;
  }
}
