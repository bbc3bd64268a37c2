package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

public class AddBaseTypeListFragment$$ViewInjector<T extends AddBaseTypeListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same list view is bound to the field and gets the item-click listener, which passes the
    // position on unchanged.
    view = (View) finder.a(source, 2131755534, "field 'tileTypeList' and method 'tileTypeSelected'");
    target.tileTypeList = (ListView) finder.a(view, 2131755534, "field 'tileTypeList'");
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

  /**
   * Only the field is cleared; the item-click listener stays on the list.
   */
  @Override public void reset(T target) {
    target.tileTypeList = null;
  }
}
