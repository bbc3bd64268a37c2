/*
 * Looks up the subscriber ListView in the fragment's root, stores it in the fragment and routes
 * its item clicks to onSubscriberSelected. unbind removes both again.
 */
package com.garnoto.tile.share;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class TileSubscribersFragment_ViewBinding implements Unbinder {
  private TileSubscribersFragment target;

  private View listItemView;

  public TileSubscribersFragment_ViewBinding(final TileSubscribersFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.subscribers_list_view, "field 'tileSubscribersListView' and method 'onSubscriberSelected'");
    target.tileSubscribersListView = Utils.castView(view, R.id.subscribers_list_view, "field 'tileSubscribersListView'", ListView.class);
    // The view is kept so that unbind can detach the click listener after the fragment's field has
    // been cleared.
    listItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the list position is forwarded. It counts the header and footer rows, which
        // onSubscriberSelected relies on.
        target.onSubscriberSelected(p2);
      }
    });
  }

  @Override
  public void unbind() {
    TileSubscribersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tileSubscribersListView = null;

    ((AdapterView<?>) listItemView).setOnItemClickListener(null);
    listItemView = null;

    this.target = null;
  }
}
