/*
 * Binds NotificationCenterFragment's recycler view and empty-state text from its root view, and
 * clears them again on unbind.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class NotificationCenterFragment_ViewBinding implements Unbinder {
    public NotificationCenterFragment target;

    public NotificationCenterFragment_ViewBinding(NotificationCenterFragment target, View source) {
        this.target = target;

        // findRequiredView fails if the id is missing and castView fails if the view has another
        // type, naming the field in the error.
        target.notificationListView = Utils.castView(Utils.findRequiredView(source, R.id.notification_recycler_view, "field 'notificationListView'"), R.id.notification_recycler_view, "field 'notificationListView'", RecyclerView.class);
        target.emptyView = Utils.castView(Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public final void unbind() {
        NotificationCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        this.target = null;

        target.notificationListView = null;
        target.emptyView = null;
    }
}
