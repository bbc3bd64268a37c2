/*
 * Binds ShareNodeFragment's share-options ListView and forwards every row click, with all four
 * click arguments, to onShareOptionSelected. unbind removes the listener and clears both
 * references to the list.
 */
package com.garnoto.tile.share;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class ShareNodeFragment_ViewBinding implements Unbinder {
    public ShareNodeFragment target;

    public View listView;

    public ShareNodeFragment_ViewBinding(final ShareNodeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lv_share_options, "field 'shareOptionListView' and method 'onShareOptionSelected'");
        target.shareOptionListView = Utils.castView(view, R.id.lv_share_options, "field 'shareOptionListView'", ListView.class);
        // The view is held apart from the fragment's field so unbind can still reach it to detach
        // the listener.
        listView = view;
        ((AdapterView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Unlike the subscriber list binding, the parent, row view, position and id all
                // pass through unchanged.
                target.onShareOptionSelected(parent, itemView, position, id);
            }
        });
    }

    @Override
    public void unbind() {
        ShareNodeFragment target = this.target;
        if (target == null) {
            // unbind may run only once, because target is already null on any second call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.shareOptionListView = null;

        ((AdapterView) listView).setOnItemClickListener(null);
        listView = null;
    }
}
