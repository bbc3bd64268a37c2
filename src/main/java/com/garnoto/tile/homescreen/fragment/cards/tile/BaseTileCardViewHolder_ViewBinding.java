/*
 * Wires the card holder's views and click handlers to a given root view, and undoes that on
 * unbind. The constructor looks up each required view by id, fails if one is missing, stores it in
 * the holder's field, and gives the find, menu and card views a debouncing listener that calls the
 * matching holder method. The clickable views are kept in their own fields so unbind can still
 * remove their listeners after the holder's view fields are cleared.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.TileThumbnailView;

public class BaseTileCardViewHolder_ViewBinding implements Unbinder {
  public BaseTileCardViewHolder target;

  public View findClickView;

  public View menuClickView;

  public View cardClickView;

  public BaseTileCardViewHolder_ViewBinding(final BaseTileCardViewHolder target, View source) {
    this.target = target;

    View view;
    target.tileIconView = Utils.findRequiredViewAsType(source, R.id.tileIconView, "field 'tileIconView'", TileThumbnailView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // A missing id throws with this description in the message; btn_find is looked up once untyped
    // for the listener and then checked as a TextView for the field.
    view = Utils.findRequiredView(source, R.id.btn_find, "field 'btnFind' and method 'onFindClick'");
    target.btnFind = Utils.findRequiredViewAsType(view, R.id.btn_find, "field 'btnFind'", TextView.class);
    findClickView = view;
    // ButterKnife's debouncing listener skips repeat clicks that arrive in quick succession; find
    // ignores the clicked view, while menu and card pass it on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.panicIcon = Utils.findRequiredViewAsType(source, R.id.panic_icon, "field 'panicIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menuView, "field 'menuView' and method 'onMenuClick'");
    target.menuView = view;
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    // card_container has no field in the holder; only its view is kept here so unbind can clear
    // the listener.
    view = Utils.findRequiredView(source, R.id.card_container, "method 'onCardClick'");
    cardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseTileCardViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tileIconView = null;
    target.tvAddress = null;
    target.btnFind = null;
    target.progressBar = null;
    target.panicIcon = null;
    target.tvStatus = null;
    target.menuView = null;

    findClickView.setOnClickListener(null);
    findClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    cardClickView.setOnClickListener(null);
    cardClickView = null;
  }
}
