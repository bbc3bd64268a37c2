/*
 * ButterKnife binding for ToolTipView. The constructor assigns the two TextViews from the source
 * hierarchy and wires the chat_btn click to onChevronClicked; unbind clears the fields and the
 * click listener.
 */
package com.garnoto.tile.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class ToolTipView_ViewBinding implements Unbinder {
  private ToolTipView target;

  private View chevronView;

  public ToolTipView_ViewBinding(final ToolTipView target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or has the wrong type, naming the field or
    // method in the message.
    target.toolTipDescription = Utils.findRequiredViewAsType(source, R.id.toolTipDescription, "field 'toolTipDescription'", TextView.class);
    target.toolTipCta = Utils.findRequiredViewAsType(source, R.id.toolTipCta, "field 'toolTipCta'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_btn, "method 'onChevronClicked'");
    chevronView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // bottom sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChevronClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ToolTipView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTipDescription = null;
    target.toolTipCta = null;

    chevronView.setOnClickListener(null);
    chevronView = null;
  }
}
