/*
 * Looks up the title, icon, time and container views of a notification row and stores them in the
 * holder's fields. It attaches a debounced click listener to the container that passes the clicked
 * view to onNotificationClicked. reset nulls the same four fields. The map and button injectors
 * extend this class and call both methods before their own work.
 */
package com.garnoto.tile.adapters;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.garnoto.tile.R;

public class NotificationListAdapter$SimpleNotificationViewHolder$$ViewInjector<T extends NotificationListAdapter.SimpleNotificationViewHolder> {

  public void inject(final T target, android.view.View source) {
    View view;
    view = (View) Utils.findRequiredView(source, R.id.tv_note_title, "field 'notificationTitle'");
    target.notificationTitle = (TextView) view;
    view = (View) Utils.findRequiredView(source, R.id.iv_note_icon, "field 'notificationIcon'");
    target.notificationIcon = (ImageView) view;
    view = (View) Utils.findRequiredView(source, R.id.tv_note_time, "field 'notificationTime'");
    target.notificationTime = (TextView) view;
    view = (View) Utils.findRequiredView(source, R.id.rl_note_container, "field 'notificationContainer' and method 'onNotificationClicked'");
    target.notificationContainer = (RelativeLayout) view;
    // The clicked view p0 is the container itself, which the adapter later animates when the
    // notification is marked read.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNotificationClicked(p0);
      }
    });
  }

  public void reset(T target) {
    target.notificationTitle = null;
    target.notificationIcon = null;
    target.notificationTime = null;
    target.notificationContainer = null;
  }
}
