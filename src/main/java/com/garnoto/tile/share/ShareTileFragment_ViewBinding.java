/*
 * ButterKnife binding for ShareTileFragment: it finds the list view, stores it on the fragment and
 * routes the list's item clicks to onShareOptionSelected. unbind reverses both.
 */
package com.garnoto.tile.share;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class ShareTileFragment_ViewBinding implements Unbinder {

  @Override
  public void unbind() {
    ShareTileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw.
    this.target = null;

    target.shareOptionListView = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }

  private ShareTileFragment target;

  private View listView;

  public ShareTileFragment_ViewBinding(final ShareTileFragment target, View source) {
    this.target = target;

    // One lookup serves both the field and the click method, so a missing id throws with both
    // names in the message.
    View listView = Utils.findRequiredView(source, R.id.listView, "field 'shareOptionListView' and method 'onShareOptionSelected'");
    target.shareOptionListView = Utils.castView(listView, R.id.listView, "field 'shareOptionListView'", ListView.class);
    // The view is kept here as well, so unbind can detach the click listener even though the
    // target's field is cleared.
    this.listView = listView;
    ((AdapterView<?>) listView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onShareOptionSelected(p0, p1, p2, p3);
      }
    });
  }
}
