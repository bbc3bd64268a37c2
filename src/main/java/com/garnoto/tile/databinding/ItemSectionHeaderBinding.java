/*
 * Wraps a section header whose root view is the TextView that shows the header text. bind checks
 * for null and then casts the given view.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemSectionHeaderBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView headerText;

  public ItemSectionHeaderBinding(TextView rootView, TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  public final TextView getRoot() {
    return rootView;
  }

  /**
   * The header text is the root itself, so it fills both slots.
   */
  public static ItemSectionHeaderBinding bind(View rootView) {
    // A null view fails here with the message "rootView". A non-null view that is not a TextView
    // throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView headerText = (TextView) rootView;
    return new ItemSectionHeaderBinding(headerText, headerText);
  }
}
