/*
 * Adds the static map card to what the simple-notification injector binds and routes debounced
 * clicks on it to the holder's onMapClicked. reset clears the map field after the parent's fields.
 */
package com.garnoto.tile.adapters;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garnoto.tile.R;
import com.garnoto.tile.views.TileStaticMapCard;

public class NotificationListAdapter$MapNotificationViewHolder$$ViewInjector<T extends NotificationListAdapter.MapNotificationViewHolder> extends NotificationListAdapter$SimpleNotificationViewHolder$$ViewInjector<T> {

  public void inject(final T target, android.view.View source) {
    super.inject(target, source);

    View view;
    // The layout must contain tsmc_note, or findRequiredView fails with this description.
    view = (View) Utils.findRequiredView(source, R.id.tsmc_note, "field 'mapFrame' and method 'onMapClicked'");
    target.mapFrame = (TileStaticMapCard) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMapClicked();
      }
    });
  }

  public void reset(T target) {
    super.reset(target);

    target.mapFrame = null;
  }
}
