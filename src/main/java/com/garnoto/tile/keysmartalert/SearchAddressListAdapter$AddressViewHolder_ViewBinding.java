/*
 * Looks up the three views of an address row by id and stores them on the holder, then clears them
 * again on unbind. Each lookup fails with an error naming the field if the view is missing or has
 * the wrong type.
 */
package com.garnoto.tile.keysmartalert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class SearchAddressListAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private SearchAddressListAdapter.AddressViewHolder target;

  public SearchAddressListAdapter$AddressViewHolder_ViewBinding(
      SearchAddressListAdapter.AddressViewHolder target, View source) {
    this.target = target;

    target.txtAddressOne = Utils.findRequiredViewAsType(source, R.id.txt_address_one, "field 'txtAddressOne'", TextView.class);
    target.txtAddressTwo = Utils.findRequiredViewAsType(source, R.id.txt_address_two, "field 'txtAddressTwo'", TextView.class);
    target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'imgAddress'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchAddressListAdapter.AddressViewHolder target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing views that have been unbound.
    target.txtAddressOne = null;
    target.txtAddressTwo = null;
    target.imgAddress = null;
  }
}
