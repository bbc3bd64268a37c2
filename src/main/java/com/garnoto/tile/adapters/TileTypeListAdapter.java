/*
 * Shows a list of product groups, one row each, built from a copy of the list given at
 * construction. getView reuses a recycled row when offered one, and otherwise inflates a new row
 * and stores a ProductViewHolder in its tag. The holder finds its ProductItemView through
 * ButterKnife and fills it with the group's name, description and listed icon on every bind.
 */
package com.garnoto.tile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.views.ProductItemView;

import java.util.ArrayList;
import java.util.List;

public class TileTypeListAdapter extends BaseAdapter {

    private Context context;

    private List<ProductGroup> productGroups;

    public TileTypeListAdapter(Context context, List<ProductGroup> productGroupList) {
        this.context = context;

        // Copying means later changes to the caller's list do not change the rows; a null list
        // throws in the loop.
        this.productGroups = new ArrayList<>();

        for (ProductGroup productGroup : productGroupList) {
            this.productGroups.add(productGroup);
        }
    }

    @Override
    public int getCount() {
        return productGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return getProductGroup(position);
    }

    public ProductGroup getProductGroup(int position) {
        return productGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View currentView = view;
        ProductViewHolder holder;

        // A new row and holder are made only when no recycled view is offered; a recycled row
        // keeps the holder already in its tag.
        if (currentView == null) {

            LayoutInflater inflater = LayoutInflater.from(context);

            currentView = inflater.inflate(2131493073, viewGroup, false);

            holder = new ProductViewHolder(currentView);
            currentView.setTag(holder);
        }

        holder = (ProductViewHolder) currentView.getTag();
        // Binding on every call overwrites whatever the recycled row last showed.
        holder.bind(getProductGroup(position));

        return currentView;
    }

    static class ProductViewHolder {
        @BindView(R.id.pit_product_item_view) ProductItemView productItemView;

        public ProductViewHolder(View view) {
            // Fills productItemView from the row view; the row layout must contain
            // pit_product_item_view.
            ButterKnife.bind(this, view);
        }

        public void bind(ProductGroup productGroup) {
            // The text fields are set from the group on every bind, so a recycled row shows no
            // text from its previous group.
            productItemView.setProductName(productGroup.display_name);
            productItemView.setProductDescription(productGroup.description);
            // Without an icon, the view is given no icon, so a recycled row drops its last one.
            productItemView.setProductIcon(productGroup.portfolio_resources != null
                    ? productGroup.portfolio_resources.listed_icon : null);
        }
    }
}
