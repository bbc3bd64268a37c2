/*
 * Shows each tile the user could replace as a row with a thumbnail, name, renewal clock, protect
 * badge and one of several state panels. onBindViewHolder reads the item at a position from items
 * and sets the row's views, resetting shared panels first. The row holder sends taps to the
 * presenter, which toggles a tile's visibility, records the chosen tile and opens brand selection.
 * When a row is tapped, the presenter's dataObjects list is indexed with the same positions as
 * items.
 */
package com.garnoto.tile.replacetile;

import helpers.DialogMessageBuilder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.utils.imageloader.CoilImageRequester;
import com.garnoto.tile.utils.imageloader.ImageBackend;
import com.garnoto.tile.utils.imageloader.ImageRequester;
import com.pelsaza.android.data.table.Tile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

class ReplaceTileSelectionAdapter extends RecyclerView.Adapter {
    public final DefaultAssetDelegate assetDelegate;
    public final ImageBackend imageBackend;
    /**
     * Read by position in onBindViewHolder and getItemCount; the list passed to the constructor is
     * stored as is, so changes to it show up after a notify call.
     */
    public final List<ReplaceTileSelectionPresenter.ReplaceTileSelectionDataObject> items;
    public final ReplaceTileSelectionPresenter presenter;

    public ReplaceTileSelectionAdapter(ArrayList<ReplaceTileSelectionPresenter.ReplaceTileSelectionDataObject> replaceTileSelectionDataObjects, DefaultAssetDelegate defaultAssetDelegate, ReplaceTileSelectionPresenter replaceTileSelectionPresenter, ImageBackend imageBackend) {
        this.items = replaceTileSelectionDataObjects;
        this.assetDelegate = defaultAssetDelegate;
        this.presenter = replaceTileSelectionPresenter;
        this.imageBackend = imageBackend;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each holder receives the presenter so its click handlers can act on the row's current
        // position.
        return new ReplaceTileSelectionRowViewHolder(DialogMessageBuilder.inflate(viewGroup, R.layout.replace_selection_row_adapter, viewGroup, false), this.presenter);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReplaceTileSelectionRowViewHolder replaceTileSelectionRowViewHolder = (ReplaceTileSelectionRowViewHolder) viewHolder;
        // Holders are reused, so the three panels start hidden, and at most one is shown again by
        // the state switch below.
        replaceTileSelectionRowViewHolder.removeLayout.setVisibility(View.GONE);
        replaceTileSelectionRowViewHolder.undoLayout.setVisibility(View.GONE);
        replaceTileSelectionRowViewHolder.networkStatusLayout.setVisibility(View.GONE);
        ReplaceTileSelectionPresenter.ReplaceTileSelectionDataObject replaceTileSelectionDataObject = this.items.get(position);
        ImageRequester imageRequester;
        // An empty or null imageUrl falls back to the asset delegate's image for the product code;
        // otherwise the URL is loaded.
        if (TextUtils.isEmpty(replaceTileSelectionDataObject.imageUrl)) {
            imageRequester = this.assetDelegate.getTileImageRequester(replaceTileSelectionDataObject.productCode);
        } else {
            imageRequester = this.imageBackend.requestUrl(replaceTileSelectionDataObject.imageUrl);
        }
        CoilImageRequester coilImageRequester = (CoilImageRequester) imageRequester.setSize(R.dimen.tile_row_image_dimension, R.dimen.tile_row_image_dimension);
        coilImageRequester.setCenterCrop(true);
        coilImageRequester.into(replaceTileSelectionRowViewHolder.imgThumb, null);
        String removedText = replaceTileSelectionRowViewHolder.tileRemoved.getResources().getString(R.string.tile_has_been_removed, new Object[]{replaceTileSelectionDataObject.tileName});
        replaceTileSelectionRowViewHolder.tileNameTxtView.setText(replaceTileSelectionDataObject.tileName);
        replaceTileSelectionRowViewHolder.tileRemoved.setText(removedText);
        String state = replaceTileSelectionDataObject.state;
        int stateIndex;
        // Maps the state string to an index; any other string gives -1, which matches no case
        // below and leaves all three panels hidden.
        switch (state) {
            case "FAILED_TO_UPDATE":
                stateIndex = 0;
                break;
            case "VISIBLE":
                stateIndex = 1;
                break;
            case "UPDATING":
                stateIndex = 2;
                break;
            case "HIDDEN":
                stateIndex = 3;
                break;
            default:
                stateIndex = -1;
                break;
        }
        // For example, HIDDEN maps to 3 and shows only the undo panel, while VISIBLE maps to 1 and
        // shows only the remove panel.
        switch (stateIndex) {
            case 0:
                replaceTileSelectionRowViewHolder.networkStatusAction.setVisibility(View.VISIBLE);
                replaceTileSelectionRowViewHolder.networkStatusAction.setText(R.string.try_again);
                // The retry toggles the position captured at this bind, not the holder's position
                // at click time.
                replaceTileSelectionRowViewHolder.networkStatusAction.setOnClickListener(v -> this.presenter.toggleTileVisibility(position));
                replaceTileSelectionRowViewHolder.networkStatusDescription.setText(replaceTileSelectionRowViewHolder.networkStatusDescription.getContext().getString(R.string.replace_tile_updating_failed, new Object[]{replaceTileSelectionDataObject.tileName}));
                replaceTileSelectionRowViewHolder.networkStatusLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                replaceTileSelectionRowViewHolder.removeLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Hidden explicitly because a recycled holder may still show the action from a
                // FAILED_TO_UPDATE bind.
                replaceTileSelectionRowViewHolder.networkStatusAction.setVisibility(View.GONE);
                replaceTileSelectionRowViewHolder.networkStatusDescription.setText(R.string.replace_tile_updating);
                replaceTileSelectionRowViewHolder.networkStatusLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                replaceTileSelectionRowViewHolder.undoLayout.setVisibility(View.VISIBLE);
                break;
        }
        Tile.RenewalStatus renewalStatus = replaceTileSelectionDataObject.renewalStatus;
        // DEAD shows a red clock and LOW an orange one; any other status, including null, hides
        // the icon.
        if (Tile.RenewalStatus.DEAD.equals(renewalStatus)) {
            replaceTileSelectionRowViewHolder.lowBattery.setImageResource(R.drawable.ic_red_clock);
            replaceTileSelectionRowViewHolder.lowBattery.setVisibility(View.VISIBLE);
        } else if (Tile.RenewalStatus.LOW.equals(renewalStatus)) {
            replaceTileSelectionRowViewHolder.lowBattery.setImageResource(R.drawable.ic_orange_clock);
            replaceTileSelectionRowViewHolder.lowBattery.setVisibility(View.VISIBLE);
        } else {
            ViewUtils.setVisibility(View.GONE, replaceTileSelectionRowViewHolder.lowBattery);
        }
        // The badge and coverage text share one visibility: both hide for a HEALTHY tile or when
        // the protect status gives no badge. For example, a LOW tile whose status allows a badge
        // shows the orange clock, the badge and the coverage text.
        if (Tile.RenewalStatus.HEALTHY.equals(renewalStatus) || !Tile.ProtectStatus.showProtectBadge(replaceTileSelectionDataObject.protectStatus)) {
            ViewUtils.setVisibility(View.GONE, replaceTileSelectionRowViewHolder.protectBadge, replaceTileSelectionRowViewHolder.coverageInfo);
            return;
        }
        replaceTileSelectionRowViewHolder.protectBadge.setImageResource(R.drawable.ic_obj_detail_protect);
        ViewUtils.setVisibility(View.VISIBLE, replaceTileSelectionRowViewHolder.protectBadge, replaceTileSelectionRowViewHolder.coverageInfo);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds one row's views, filled by ButterKnife, and routes its taps: the row body selects the
     * tile, remove and undo toggle its visibility, and return-home ends the flow.
     */
    public static class ReplaceTileSelectionRowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.replace_selection_tile_coverage_info)
        TextView coverageInfo;
        @BindView(R.id.img_replace_selection_thumb)
        CircleImageView imgThumb;
        @BindView(R.id.lowBatteryIcon)
        ImageView lowBattery;
        @BindView(R.id.network_status_action_text)
        TextView networkStatusAction;
        @BindView(R.id.network_status_description)
        TextView networkStatusDescription;
        @BindView(R.id.network_status_layout)
        View networkStatusLayout;
        @BindView(R.id.protectIcon)
        ImageView protectBadge;
        @BindView(R.id.remove)
        LinearLayout removeLayout;
        @BindView(R.id.remove_txt)
        TextView removeTxt;
        @BindView(R.id.return_home)
        TextView returnHome;
        public final ReplaceTileSelectionPresenter presenter;
        @BindView(R.id.replace_selection_tile_name)
        TextView tileNameTxtView;
        @BindView(R.id.tile_removed)
        TextView tileRemoved;
        @BindView(R.id.undo)
        LinearLayout undoLayout;
        @BindView(R.id.undo_remove)
        TextView undoRemove;

        public ReplaceTileSelectionRowViewHolder(View itemView, ReplaceTileSelectionPresenter presenter) {
            super(itemView);
            // Binding must come before the listener setup below, since the listeners are set on
            // the bound fields.
            ButterKnife.bind(this, itemView);
            this.presenter = presenter;
            // Remove and undo both toggle the same row. The position is read at click time, not at
            // bind time; a row being removed or animated has no position and ignores the tap.
            View.OnClickListener onClickListener = v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    presenter.toggleTileVisibility(getAdapterPosition());
                }
            };
            this.removeLayout.setOnClickListener(this);
            this.removeTxt.setOnClickListener(onClickListener);
            this.undoRemove.setOnClickListener(onClickListener);
            // Notifies the flow listener before finishing the activity through the presenter's
            // view.
            this.returnHome.setOnClickListener(v -> {
                presenter.flowListener.onReturnHome();
                presenter.view.finishActivity();
            });
        }

        @Override
        public final void onClick(View view) {
            // Exits without touching the presenter when the row has no position, as during
            // removal.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            ReplaceTileSelectionPresenter replaceTileSelectionPresenter = this.presenter;
            // selectedTileId is written first so the flow listener, the replacement store, the
            // logged event and brand selection all receive the same id.
            replaceTileSelectionPresenter.selectedTileId = replaceTileSelectionPresenter.dataObjects.get(adapterPosition).tileId;
            replaceTileSelectionPresenter.flowListener.onTileSelected(replaceTileSelectionPresenter.selectedTileId);
            replaceTileSelectionPresenter.replacementStore.setTileToReplace(replaceTileSelectionPresenter.selectedTileId);
            replaceTileSelectionPresenter.logEvent(new String[]{replaceTileSelectionPresenter.selectedTileId}, new String[0], "select_tile");
            replaceTileSelectionPresenter.view.openBrandSelectForTile(replaceTileSelectionPresenter.selectedTileId);
        }
    }
}
