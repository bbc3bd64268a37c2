/*
 * Gives the shared type-list base fragment a tile-specific title, product groups and footer flag,
 * all read from tileTypeDelegate. It also intercepts item selection so that one id skips the base
 * handling.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.garnoto.tile.tables.ProductGroup;

import java.util.List;

public class AddTileTypeListFragment extends AddBaseTypeListFragment {

    public static final String TAG = AddTileTypeListFragment.class.getName();

    @Override
    protected int getTitleResId() {
        return 2131231291;
    }

    @Override
    protected List<ProductGroup> getProductGroups() {
        return tileTypeDelegate.getProductGroups();
    }

    @Override
    protected boolean shouldShowFooter() {
        return tileTypeDelegate.isFooterShown();
    }

    @Override
    public void tileTypeSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // An id of -1 goes to the delegate's other-type handler, and every other row takes the
        // base selection path.
        if (id == -1) {
            tileTypeDelegate.onOtherTypeSelected();
        } else {
            super.tileTypeSelected(adapterView, view, position, id);
        }
    }
}
