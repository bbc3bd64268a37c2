/*
 * Binds the brand selection fragment to its layout. It finds the required brand list, stores it in
 * the fragment and routes item clicks to onBrandSelected with the same four arguments; unbind
 * clears the field and the listener and throws if called twice.
 */
package com.garnoto.tile.activation.brand;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class BrandSelectionFragment_ViewBinding implements Unbinder {
  private BrandSelectionFragment target;

  private View view2131296344;

  public BrandSelectionFragment_ViewBinding(final BrandSelectionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.brand_list, "field 'brandList' and method 'onBrandSelected'");
    target.brandList = Utils.castView(view, R.id.brand_list, "field 'brandList'", ListView.class);
    // Kept so unbind can detach the item click listener after the fragment's field is cleared.
    view2131296344 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onBrandSelected(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    BrandSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandList = null;

    ((AdapterView<?>) view2131296344).setOnItemClickListener(null);
    view2131296344 = null;
  }
}
