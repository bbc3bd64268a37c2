/*
 * Binds the footer holder's description text and wires clicks on the back-to-top view to the
 * holder's onBackToTopClick. Both views are found by id and must exist. The clicked view is kept
 * in a field so that unbind can remove its listener.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class FooterItem$ViewHolder_ViewBinding implements Unbinder {
  public FooterItem.ViewHolder target;

  public View backToTopView;

  public FooterItem$ViewHolder_ViewBinding(final FooterItem.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.txtDescription = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'txtDescription'"), R.id.description, "field 'txtDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_to_top, "method 'onBackToTopClick'");
    backToTopView = view;
    // The debouncing listener filters out rapid repeated clicks before it calls the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onBackToTopClick();
      }
    });
  }

  @Override
  public final void unbind() {
    FooterItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;

    // Clearing the listener drops its reference to the holder, which it captured as target.
    backToTopView.setOnClickListener(null);
    backToTopView = null;
  }
}
