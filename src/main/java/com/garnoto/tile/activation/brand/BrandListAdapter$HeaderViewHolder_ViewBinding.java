/*
 * Binds a section header holder to its layout: the constructor finds the required auto-fitting
 * header text view, throwing if it is absent or of another type, and unbind clears it, failing if
 * called a second time.
 */
package com.garnoto.tile.activation.brand;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

public class BrandListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private BrandListAdapter.HeaderViewHolder target;

  public BrandListAdapter$HeaderViewHolder_ViewBinding(BrandListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.txtSectionHeader = Utils.findRequiredViewAsType(source, R.id.txt_section_header, "field 'txtSectionHeader'", AutoFitFontTextView.class);
  }

  @Override
  public void unbind() {
    BrandListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSectionHeader = null;
  }
}
