package com.garnoto.tile.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garnoto.tile.R;
import com.garnoto.tile.views.TileStaticMapCard;

/**
 * Adds the map card on top of the simple holder's bindings. Clicking the map opens the tile on the
 * map instead of the details screen.
 */
public class NotificationListAdapter$MapNotificationViewHolder$$ViewInjector<T extends NotificationListAdapter.MapNotificationViewHolder> extends NotificationListAdapter$SimpleNotificationViewHolder$$ViewInjector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = (View) finder.a(source, R.id.tsmc_note, "field 'mapFrame' and method 'onMapClicked'");
    target.mapFrame = (TileStaticMapCard) finder.castView(view, R.id.tsmc_note, "field 'mapFrame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMapClicked();
      }
    });
  }

  /**
   * Clears mapFrame after the superclass clears the shared fields.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mapFrame = null;
  }
}
