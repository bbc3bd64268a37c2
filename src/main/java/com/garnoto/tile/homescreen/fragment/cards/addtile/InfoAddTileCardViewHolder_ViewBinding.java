/*
 * Wires the card's content view to InfoAddTileCardViewHolder.onCardClick through ButterKnife's
 * DebouncingOnClickListener; unbind() clears the listener and both references.
 */
package com.garnoto.tile.homescreen.fragment.cards.addtile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class InfoAddTileCardViewHolder_ViewBinding implements Unbinder {
  private InfoAddTileCardViewHolder target;

  private View contentView;

  public InfoAddTileCardViewHolder_ViewBinding(final InfoAddTileCardViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the inflated layout has no R.id.content view, naming the onCardClick binding in
    // the message.
    view = Utils.findRequiredView(source, R.id.content, "method 'onCardClick'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    contentView.setOnClickListener(null);
    contentView = null;
  }
}
