/*
 * Binds NodeSubscribersFragment's subscriber ListView and routes each row click to
 * onSubscriberSelected with only the row position. unbind detaches the click listener and drops
 * both the fragment's and this object's reference to the view.
 */
package com.garnoto.tile.share;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class NodeSubscribersFragment_ViewBinding implements Unbinder {
    public NodeSubscribersFragment target;

    public View listView;

    public NodeSubscribersFragment_ViewBinding(final NodeSubscribersFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lv_tile_subscribers, "field 'tileSubscribersListView' and method 'onSubscriberSelected'");
        target.tileSubscribersListView = Utils.castView(view, R.id.lv_tile_subscribers, "field 'tileSubscribersListView'", ListView.class);
        // The view is kept here so unbind can still remove the click listener after the fragment's
        // field is cleared.
        listView = view;
        ((AdapterView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Only the zero-based position is forwarded, so a tap on the third row calls
                // onSubscriberSelected(2); the row view and id are dropped.
                target.onSubscriberSelected(position);
            }
        });
    }

    @Override
    public void unbind() {
        NodeSubscribersFragment target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tileSubscribersListView = null;

        ((AdapterView) listView).setOnItemClickListener(null);
        listView = null;
    }
}
