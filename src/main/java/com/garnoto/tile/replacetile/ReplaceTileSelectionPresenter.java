package com.garnoto.tile.replacetile;

import android.os.Bundle;

import app.util.sorting.SwitchComparator;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.garnoto.tile.utils.imageloader.ImageBackend;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.network.GenericCallListener;
import com.pelsaza.utils.android.TileSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Lists the user's own tiles so that one can be picked for replacement; a row can also hide the
 * tile from the tile list (and undo that) through the server. Written from its fragment, its
 * adapter, graph piece .33 (the constructor) and app/util/sorting/SwitchComparator (the order).
 */
public class ReplaceTileSelectionPresenter extends BaseMvpPresenter<ReplaceTileSelectionView> {
    public static final String STATE_VISIBLE = "VISIBLE";
    public static final String STATE_HIDDEN = "HIDDEN";
    public static final String STATE_UPDATING = "UPDATING";
    public static final String STATE_FAILED_TO_UPDATE = "FAILED_TO_UPDATE";

    public final TilesDelegate tilesDelegate;
    public final NodeCache nodeCache;
    public final TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    public final DefaultAssetDelegate defaultAssetDelegate;
    public final ProductCatalog productCatalog;
    public final PicassoDiskBacked picassoDiskBacked;
    public final TileBleClient tileBleClient;
    public final NodeShareHelper nodeShareHelper;
    public final Executor executor;
    public final LirManager lirManager;
    public final TileSchedulers schedulerProvider;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ArrayList<ReplaceTileSelectionDataObject> dataObjects = new ArrayList<>();
    /** Set by the host: the adapter builds its image requests through it. */
    public ImageBackend imageBackend;
    /** Set by the host screen: told of the chosen tile and of "return home". */
    public FlowListener flowListener;
    /** Set by the host screen: keeps the tile being replaced for the activation that follows. */
    public ReplacementStore replacementStore;
    public String source;
    public String selectedTileId;
    public ReplaceTileSelectionAdapter adapter;

    public ReplaceTileSelectionPresenter(TilesDelegate tilesDelegate, NodeCache nodeCache, TileEventAnalyticsDelegate tileEventAnalyticsDelegate, DefaultAssetDelegate defaultAssetDelegate, ProductCatalog productCatalog, PicassoDiskBacked picassoDiskBacked, TileBleClient tileBleClient, NodeShareHelper nodeShareHelper, Executor executor, LirManager lirManager, TileSchedulers schedulerProvider) {
        this.tilesDelegate = tilesDelegate;
        this.nodeCache = nodeCache;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.defaultAssetDelegate = defaultAssetDelegate;
        this.productCatalog = productCatalog;
        this.picassoDiskBacked = picassoDiskBacked;
        this.tileBleClient = tileBleClient;
        this.nodeShareHelper = nodeShareHelper;
        this.executor = executor;
        this.lirManager = lirManager;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * One row per tile the user owns (shared-in tiles can't be replaced by this user), with the
     * protect status from [protectStatusMap] where it has one; cancelled coverage first, then the
     * oldest activation first.
     */
    public final void populateTiles(Map<String, Tile.ProtectStatus> protectStatusMap) {
        dataObjects.clear();
        for (Tile tile : nodeCache.getVisibleTiles()) {
            if (!tile.isTileType() || nodeShareHelper.isGrantee(tile.getId())) {
                continue;
            }
            Tile.ProtectStatus protectStatus = protectStatusMap.get(tile.getId());
            dataObjects.add(new ReplaceTileSelectionDataObject(tile.getId(), tile.getName(), tile.getImageUrl(), tile.getProductCode(), tile.getArchetypeCode(), STATE_VISIBLE, tile.getRenewalStatus(), protectStatus != null ? protectStatus : tile.getProtectStatus(), tile.getActivationTimestamp()));
        }
        Collections.sort(dataObjects, new SwitchComparator<ReplaceTileSelectionDataObject>(0));
        adapter = new ReplaceTileSelectionAdapter(dataObjects, defaultAssetDelegate, this, imageBackend);
        notifyRowsChanged();
    }

    /**
     * Hides a shown tile from the tile list, or shows a hidden one again (the row's remove and
     * undo); the row reads UPDATING until the server answers, and FAILED_TO_UPDATE (with retry) if
     * it doesn't.
     */
    public final void toggleTileVisibility(int position) {
        ReplaceTileSelectionDataObject dataObject = dataObjects.get(position);
        Tile tile = nodeCache.getTileById(dataObject.tileId);
        boolean show = tile != null ? !tile.getVisible() : STATE_HIDDEN.equals(dataObject.state);
        dataObject.state = STATE_UPDATING;
        notifyRowsChanged();
        logEvent(new String[0], new String[]{dataObject.tileId}, show ? "undo_remove" : "remove");
        tilesDelegate.updateTileAttributes(dataObject.tileId, dataObject.tileName, show, new GenericCallListener() {
            // The answer may come on a network thread; the rows are redrawn on the main thread.
            @Override
            public void onSuccess() {
                schedulerProvider.mainThread().scheduleDirect(() -> {
                    dataObject.state = show ? STATE_VISIBLE : STATE_HIDDEN;
                    notifyRowsChanged();
                });
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError() {
                schedulerProvider.mainThread().scheduleDirect(() -> {
                    dataObject.state = STATE_FAILED_TO_UPDATE;
                    notifyRowsChanged();
                    if (view != null) {
                        view.showEditFailedError();
                    }
                });
            }
        });
    }

    private void notifyRowsChanged() {
        if (view != null) {
            view.showAdapter(adapter);
        }
    }

    /**
     * Logs a tap of this screen as [action], with the tile(s) it chose and the tile(s) it hid or
     * showed, and where the screen was opened from.
     */
    public final void logEvent(String[] selectedTileIds, String[] toggledTileIds, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putStringArray("selected_tile_uuids", selectedTileIds);
        bundle.putStringArray("toggled_tile_uuids", toggledTileIds);
        tileEventAnalyticsDelegate.logEvent(action, bundle);
    }

    public interface FlowListener {
        void onTileSelected(String tileId);

        void onReturnHome();
    }

    public interface ReplacementStore {
        void setTileToReplace(String tileId);
    }

    /** One row: the tile, its row state (VISIBLE, HIDDEN, UPDATING, FAILED_TO_UPDATE) and its coverage. */
    public static class ReplaceTileSelectionDataObject {
        public final String tileId;
        public final String tileName;
        public final String imageUrl;
        public final String productCode;
        public final String archetypeCode;
        public String state;
        public final Tile.RenewalStatus renewalStatus;
        public final Tile.ProtectStatus protectStatus;
        public final long timestamp;

        public ReplaceTileSelectionDataObject(String tileId, String tileName, String imageUrl, String productCode, String archetypeCode, String state, Tile.RenewalStatus renewalStatus, Tile.ProtectStatus protectStatus, long timestamp) {
            this.tileId = tileId;
            this.tileName = tileName;
            this.imageUrl = imageUrl;
            this.productCode = productCode;
            this.archetypeCode = archetypeCode;
            this.state = state;
            this.renewalStatus = renewalStatus;
            this.protectStatus = protectStatus;
            this.timestamp = timestamp;
        }
    }
}
