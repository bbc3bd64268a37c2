/*
 * Binds an AddressViewHolder's three fields to the views of an address row and clears them again.
 * The constructor looks up each id under the source view and casts the result to the field's type.
 * unbind may run only once per binding.
 */
package com.garnoto.tile.searchaddress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class SearchAddressListAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  public SearchAddressListAdapter.AddressViewHolder target;

  public SearchAddressListAdapter$AddressViewHolder_ViewBinding(
      SearchAddressListAdapter.AddressViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under the source view, naming the field in the
    // message; castView throws if the found view has another type.
    target.txtAddressOne = Utils.castView(Utils.findRequiredView(source, R.id.text_address_one, "field 'txtAddressOne'"), R.id.text_address_one, "field 'txtAddressOne'", TextView.class);
    target.txtAddressTwo = Utils.castView(Utils.findRequiredView(source, R.id.text_address_two, "field 'txtAddressTwo'"), R.id.text_address_two, "field 'txtAddressTwo'", TextView.class);
    target.imgAddress = Utils.castView(Utils.findRequiredView(source, R.id.img_address, "field 'imgAddress'"), R.id.img_address, "field 'imgAddress'", ImageView.class);
  }

  @Override
  public final void unbind() {
    SearchAddressListAdapter.AddressViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddressOne = null;
    target.txtAddressTwo = null;
    target.imgAddress = null;
  }
}
