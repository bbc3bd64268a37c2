/*
 * Provides a recycler row for the feature list. The item reports its view type and matches any
 * other FeaturesItemB. Its view holder inflates item_features_b and shows the battery replacement
 * row only when the helper says so. That visibility is decided once, when the holder is built, not
 * on each bind.
 */
package com.garnoto.tile.premium.screenb;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvViewHolder;

class FeaturesItemB implements RvItem {

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bind((ViewHolder) viewHolder);
    }

    @Override
    public boolean matchesItem(RvItem item) {
        // Matching is by type only, so any two FeaturesItemB instances count as the same item.
        return isSameType(item);
    }

    @Override
    public boolean isSameType(RvItem item) {
        return item instanceof FeaturesItemB;
    }

    static class ViewHolder extends RvViewHolder {

        @BindView(R.id.batteryReplacementRow) View batteryReplacementRow;

        ViewHolder(View itemView, BatteryReplacementHelper batteryReplacementHelper) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Must come after ButterKnife.bind, which sets batteryReplacementRow; called any
            // earlier, it would get a null view.
            ViewUtils.setVisible(batteryReplacementHelper.shouldShowBatteryReplacement(), new View[]{batteryReplacementRow});
        }

        static ViewHolder create(ViewGroup parent, BatteryReplacementHelper batteryReplacementHelper) {
            // The layout is inflated without attaching, because RecyclerView attaches item views
            // itself.
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_features_b, parent, false);
            return new ViewHolder(rootView, batteryReplacementHelper);
        }
    }

    public void bind(ViewHolder holder) {
    }
}
