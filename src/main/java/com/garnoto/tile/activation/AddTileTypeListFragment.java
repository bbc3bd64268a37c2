package com.garnoto.tile.activation;

import android.view.View;
import android.widget.AdapterView;

import com.garnoto.tile.R;
import com.garnoto.tile.tables.ProductGroup;

import java.util.List;

/**
 * This class will be used for displaying the list of tile types that the customer can pick from during the customer's
 * activation flow.
 */
public class AddTileTypeListFragment extends AddBaseTypeListFragment {

    public static final String TAG = AddTileTypeListFragment.class.getName();

    /**
     * Only Tile-made product groups are listed here. Partner products are reached through the
     * footer row.
     */
    @Override
    protected List<ProductGroup> getProductGroups() {
        return tileTypeManager.getTileProductGroups();
    }

    /**
     * Determine whether a partner product has been configured, i.e. whether non-tile product groups are available.
     */
    @Override
    protected boolean shouldShowFooter() {
        return tileTypeManager.hasNonTileProductGroups();
    }

    /**
     * Selection handling.  An id of -1 marks the partner product row.
     */
    @Override
    public void tileTypeSelected(AdapterView<?> parent, View v, int position, long id) {
        // The partner row has no product group behind it, so choosing it cancels type selection
        // instead of selecting a group.
        if (id == -1) {
            tileTypeManager.onPartnerProductRowSelected();
        } else {
            super.tileTypeSelected(parent, v, position, id);
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.add_tile_title;
    }
}
