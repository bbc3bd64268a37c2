/*
 * Binds the fragment's tile type ListView into the target's field and forwards item clicks to
 * tileTypeSelected. All four listener arguments are passed through unchanged. reset clears the
 * field.
 */
package com.garnoto.tile.fragments;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;


public class AddBaseTypeListFragment$$ViewInjector<T extends AddBaseTypeListFragment> {
  public void inject(final T target, android.view.View source) {
    View view;
    // Fails at injection with this description if the list view is missing from the inflated
    // layout.
    view = (View) Utils.findRequiredView(source, 2131755534, "field 'tileTypeList' and method 'tileTypeSelected'");
    target.tileTypeList = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.tileTypeSelected(parent, itemView, position, id);
        }
      });
  }

  public void reset(T target) {
    target.tileTypeList = null;
  }
}
