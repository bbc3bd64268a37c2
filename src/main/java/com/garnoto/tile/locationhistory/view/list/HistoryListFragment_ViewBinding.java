/*
 * Binds the fragment's seven view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The fragment gets an instance from ButterKnife.bind and calls unbind in
 * onDestroyView.
 */
package com.garnoto.tile.locationhistory.view.list;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class HistoryListFragment_ViewBinding implements Unbinder {
  private HistoryListFragment target;

  public HistoryListFragment_ViewBinding(HistoryListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the view or the view is not of the
    // given type; the quoted field name is used in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.txtHeaderTop = Utils.findRequiredViewAsType(source, R.id.txt_header_top, "field 'txtHeaderTop'", TextView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    target.txtHeaderBottom = Utils.findRequiredViewAsType(source, R.id.txt_header_bottom, "field 'txtHeaderBottom'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryListFragment target = this.target;
    // A second unbind throws, so unbind must be called once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what lets that second call be detected.
    this.target = null;

    // Nulling the fields lets the destroyed views be collected while the fragment itself lives on.
    target.toolbar = null;
    target.appbar = null;
    target.collapsingToolbar = null;
    target.txtHeaderTop = null;
    target.txtHeaderTitle = null;
    target.txtHeaderBottom = null;
    target.recyclerView = null;
  }
}
