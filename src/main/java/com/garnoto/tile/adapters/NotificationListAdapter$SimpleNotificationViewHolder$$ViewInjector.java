package com.garnoto.tile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garnoto.tile.R;

/**
 * Base injector: binds the four views every notification row has and makes the whole container
 * open the tile details. These ids must exist in every row layout, since the map injectors run
 * this binding first.
 */
public class NotificationListAdapter$SimpleNotificationViewHolder$$ViewInjector<T extends NotificationListAdapter.SimpleNotificationViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, R.id.tv_note_title, "field 'notificationTitle'");
    target.notificationTitle = (TextView) finder.castView(view, R.id.tv_note_title, "field 'notificationTitle'");
    view = (View) finder.a(source, R.id.iv_note_icon, "field 'notificationIcon'");
    target.notificationIcon = (ImageView) finder.castView(view, R.id.iv_note_icon, "field 'notificationIcon'");
    view = (View) finder.a(source, R.id.tv_note_time, "field 'notificationTime'");
    target.notificationTime = (TextView) finder.castView(view, R.id.tv_note_time, "field 'notificationTime'");
    view = (View) finder.a(source, R.id.rl_note_container, "field 'notificationContainer' and method 'onNotificationClicked'");
    target.notificationContainer = (RelativeLayout) finder.castView(view, R.id.rl_note_container, "field 'notificationContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the container itself, which later gets the read-color animation.
        target.onNotificationClicked(p0);
      }
    });
  }

  /**
   * Drops every view reference so a reset holder keeps none of its views.
   */
  @Override public void reset(T target) {
    target.notificationTitle = null;
    target.notificationIcon = null;
    target.notificationTime = null;
    target.notificationContainer = null;
  }
}
