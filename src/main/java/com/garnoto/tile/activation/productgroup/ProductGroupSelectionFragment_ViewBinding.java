/*
 * Binds the fragment's list view and routes its item clicks to tileTypeSelected; unbind undoes
 * both.
 */
package com.garnoto.tile.activation.productgroup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class ProductGroupSelectionFragment_ViewBinding implements Unbinder {
    private ProductGroupSelectionFragment target;
    private View tileTypeListView;

    public ProductGroupSelectionFragment_ViewBinding(final ProductGroupSelectionFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming both the field and the click method when
        // tile_type_list is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tile_type_list, "field 'tileTypeList' and method 'tileTypeSelected'");
        target.tileTypeList = Utils.castView(view, R.id.tile_type_list, "field 'tileTypeList'", ListView.class);
        // The raw view is kept so unbind can still detach its listener after the target's field
        // has been cleared.
        tileTypeListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.tileTypeSelected(parent, itemView, position, id);
            }
        });
    }

    @Override
    public void unbind() {
        ProductGroupSelectionFragment target = this.target;
        // A second unbind throws; clearing target first is what makes this check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tileTypeList = null;

        ((AdapterView<?>) tileTypeListView).setOnItemClickListener(null);
        tileTypeListView = null;
    }
}
