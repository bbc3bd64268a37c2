/*
 * Lists tiles with switches that turn each one on or off for one place id. The constructor fills
 * the item list once from the eligible-tile provider. After that, getItemViewType maps each item's
 * class to a row kind, onCreateViewHolder inflates the matching holder, and onBindViewHolder hands
 * the item to that holder's bind. Switch rows read and write each tile's enabled state through the
 * provider, keyed by tile id and place id. When an ineligible tile is switched on, the row turns
 * the switch back off and shows a dialog instead.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXEligibleTileProvider;
import com.garnoto.tile.share.ShareLaunchHelper;
import com.garnoto.tile.tiles.Tile;

import java.util.ArrayList;
import java.util.List;

public class LeftHomeWithoutXSelectTileAdapter extends RecyclerView.Adapter<LeftHomeWithoutXSelectTileAdapter.SelectTileViewHolder> {

    private Context context;

    /**
     * Filled only by populateItems during construction and never changed afterwards, so showing a
     * fresh list takes a fresh adapter.
     */
    private List<SelectTileItem> items = new ArrayList<>();

    private final LeftHomeWithoutXEligibleTileProvider eligibleTileProvider;

    private ShareLaunchHelper shareLaunchHelper;

    /**
     * Passed unchanged to every switch row; it is null when the hosting fragment had no arguments.
     */
    private String trustedPlaceId;

    public LeftHomeWithoutXSelectTileAdapter(Context context, LeftHomeWithoutXEligibleTileProvider eligibleTileProvider, ShareLaunchHelper shareLaunchHelper, String trustedPlaceId) {
        this.context = context;
        this.eligibleTileProvider = eligibleTileProvider;
        this.shareLaunchHelper = shareLaunchHelper;
        this.trustedPlaceId = trustedPlaceId;

        populateItems();
    }

    private void populateItems() {
        List<Pair<String, String>> list = eligibleTileProvider.getTilePairs();
        // With no eligible tiles the list holds exactly one text row. Otherwise a text row heads
        // the tile rows, so three pairs give four items, with tiles at positions 1 to 3.
        if (list.isEmpty()) {
            items.add(new SelectTileItem.TextItem(context.getString(2131821223)));
        } else {
            items.add(new SelectTileItem.TextItem(context.getString(2131821722)));
            for (Pair<String, String> tilePair : list) {
                // Each pair's first value becomes the tile id used for provider lookups, and its
                // second becomes the row's displayed text.
                items.add(new SelectTileItem.EligibleTileItem(tilePair.first, tilePair.second));
            }
        }
    }

    // View type 0 is an eligible Tile row with a switch, 1 is a plain text row.
    @Override
    public LeftHomeWithoutXSelectTileAdapter.SelectTileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(2131493077, parent, false);
            // The adapter passes itself so the switch listener can call back on it after a state
            // change.
            return new EligibleTileViewHolder(this, eligibleTileProvider, shareLaunchHelper, trustedPlaceId, v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(2131493078, parent, false);
            return new SelectTileViewHolder(v);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        SelectTileItem item = items.get(position);
        // The type follows the item's class, not its position; any item of another kind falls back
        // to the plain text row.
        if (item instanceof SelectTileItem.EligibleTileItem) {
            return 0;
        } else if (item instanceof SelectTileItem.TextItem) {
            return 1;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(LeftHomeWithoutXSelectTileAdapter.SelectTileViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SelectTileViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView textView;

        SelectTileViewHolder(View itemView) {
            super(itemView);
            // ButterKnife looks up the binding for the runtime class, so for a switch-row instance
            // this also binds switchEnable.
            ButterKnife.bind(this, itemView);
        }

        void bind(SelectTileItem item) {
            textView.setText(item.getText());
        }
    }

    /**
     * Row whose switch stores the tile's enabled state for the adapter's place id as soon as it is
     * toggled.
     */
    static class EligibleTileViewHolder extends LeftHomeWithoutXSelectTileAdapter.SelectTileViewHolder {

        @BindView
        Switch switchEnable;

        private final RecyclerView.Adapter adapter;
        private ShareLaunchHelper shareLaunchHelper;
        LeftHomeWithoutXEligibleTileProvider eligibleTileProvider;
        String trustedPlaceId;

        EligibleTileViewHolder(RecyclerView.Adapter adapter, LeftHomeWithoutXEligibleTileProvider eligibleTileProvider, ShareLaunchHelper shareLaunchHelper, String trustedPlaceId, View itemView) {
            super(itemView);
            this.shareLaunchHelper = shareLaunchHelper;
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
            this.eligibleTileProvider = eligibleTileProvider;
            this.trustedPlaceId = trustedPlaceId;
        }

        @Override
        void bind(SelectTileItem item) {
            // The cast holds because RecyclerView reuses holders by view type, and type 0 is only
            // returned for EligibleTileItem.
            SelectTileItem.EligibleTileItem eligibleItem = (SelectTileItem.EligibleTileItem) item;

            textView.setText(item.getText());
            // Holders are recycled across rows. The old listener must come off before setChecked;
            // otherwise restoring this row's state would fire the previous row's listener and
            // write to that row's tile.
            switchEnable.setOnCheckedChangeListener(null);
            // The switch shows the stored state for this tile and place, not whatever a recycled
            // view last displayed.
            switchEnable.setChecked(eligibleTileProvider.isTileEnabled(eligibleItem.getTileId(), trustedPlaceId));
            switchEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The tile is looked up again on each toggle. If the lookup gives null, the switch
                // keeps its new position and nothing is stored or shown.
                Tile tile = eligibleTileProvider.getTileById(eligibleItem.getTileId());
                if (tile == null) {
                    return;
                }

                // Eligibility is checked at toggle time, so a tile that stopped being eligible
                // after binding takes the dialog path.
                if (eligibleTileProvider.isEligibleTile(tile)) {
                    eligibleTileProvider.setTileEnabled(eligibleItem.getTileId(), trustedPlaceId, isChecked);
                    adapter.cP(mE());
                } else {
                    // An ineligible Tile cannot be enabled; explain why in a dialog instead.
                    // Unchecking here calls this listener again, and that call shows the dialog.
                    if (isChecked) {
                        switchEnable.setChecked(false);
                        return;
                    }
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(itemView.getContext())
                            .az(true)
                            .eh(2131820853);
                    // A tile already shared with others gets a dialog without a share action. An
                    // unshared tile also gets a callback that starts sharing this tile with the
                    // literal "smart_alerts".
                    if (tile.isSharedWithOthers()) {
                        builder.ed(2131821601);
                        builder.ee(2131821538);
                    } else {
                        builder.ed(2131821538);
                        builder.ee(2131821674);
                        builder.a((dialog, action) -> {
                            shareLaunchHelper.launchShare(itemView.getContext(), tile, "smart_alerts");
                        });
                        builder.ef(2131821671);
                    }
                    builder.pd();
                }
            });
        }
    }
}
