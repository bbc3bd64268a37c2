/*
 * Builds the popup menu for a home-screen node card and sends the user's pick back to the card
 * presenter. forNode stores the node and its tile, then fills the ordered options list through
 * either the phone-tile branch or the tile-plus-node branches. createPowerMenu turns each option
 * into a CardPopupMenuItem with a label, an icon and a new-label flag, and sizes the menu to its
 * widest row. A pick goes through onMenuItemClick to performAction, which calls the matching
 * presenter method and then onPopupOptionHandled. Options must therefore be added before
 * createPowerMenu, and selectedNode must be set before any item is picked.
 */
package com.garnoto.tile.homescreen.fragment.cards.popup;

import android.content.Context;

import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.garnoto.tile.R;
import com.garnoto.tile.di.modules.DiApplication;
import com.garnoto.tile.homescreen.fragment.cards.tile.NodeCardMvp$Presenter;
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall;
import com.garnoto.tile.leftbehind.common.LeftBehindManager;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.garnoto.tile.tiles.truewireless.NodeHelper;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.userappdata.data.LocationHistoryNewLabelHelper;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.data.table.TileLocation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CardPopupBuilder {

    /**
     * Declaration order here has no effect on the menu; the order in which options are appended to
     * the options list sets the row order.
     */
    public enum CardPopupOption {
        Share, Details, Replace, Unshare, SmartAlerts, LocationHistory, Remove, Directions, Minimize, Maximize
    }

    /**
     * Menu entries in display order. The add methods only append and never check for an existing
     * entry, so calling forNode twice on one builder repeats entries.
     */
    public final List<CardPopupOption> options;

    @Inject public LeftBehindHeimdall leftBehindHeimdall;
    @Inject public LeftBehindManager leftBehindManager;
    @Inject public LocationHistoryFeatureDelegate locationHistoryFeatureDelegate;
    @Inject public LocationHistoryNewLabelHelper locationHistoryNewLabelHelper;
    @Inject public NodeHelper nodeHelper;
    @Inject public NodeShareHelper nodeShareHelper;

    /**
     * Receives every action from performAction; tileLocation may be null, and in that case
     * Directions is never offered.
     */
    public NodeCardMvp$Presenter presenter;
    public TileLocation tileLocation;

    /**
     * Set only by forNode and null until then; performAction passes these fields to the presenter
     * as they are.
     */
    public Node selectedNode;
    public Tile selectedTile;

    /**
     * Injection runs first so that the helper fields are filled before forNode or
     * shouldShowNewLabel read them.
     */
    public CardPopupBuilder(NodeCardMvp$Presenter presenter, TileLocation tileLocation) {
        DiApplication.appComponent.inject(this);
        this.presenter = presenter;
        this.tileLocation = tileLocation;
        this.options = new ArrayList<>();
    }

    /**
     * Called through the lambda registered in createPowerMenu; position is ignored and the action
     * comes from the option stored on the item.
     */
    private void onMenuItemClick(CustomPowerMenu<CardPopupMenuItem, CardPopupMenuAdapter> menu,
                                 int position, CardPopupMenuItem item) {
        menu.a();
        performAction(item.getOption());
    }

    public CardPopupBuilder addDetails() {
        options.add(CardPopupOption.Details);
        return this;
    }

    public CardPopupBuilder addDirections() {
        options.add(CardPopupOption.Directions);
        return this;
    }

    public CardPopupBuilder addLocationHistory() {
        options.add(CardPopupOption.LocationHistory);
        return this;
    }

    public CardPopupBuilder addMaximize() {
        options.add(CardPopupOption.Maximize);
        return this;
    }

    public CardPopupBuilder addMinimize() {
        options.add(CardPopupOption.Minimize);
        return this;
    }

    public CardPopupBuilder addRemove() {
        options.add(CardPopupOption.Remove);
        return this;
    }

    public CardPopupBuilder addReplace() {
        options.add(CardPopupOption.Replace);
        return this;
    }

    public CardPopupBuilder addShare() {
        options.add(CardPopupOption.Share);
        return this;
    }

    public CardPopupBuilder addSmartAlerts() {
        options.add(CardPopupOption.SmartAlerts);
        return this;
    }

    public CardPopupBuilder addUnshare() {
        options.add(CardPopupOption.Unshare);
        return this;
    }

    /**
     * Reads options once, so options added after this call do not appear. Each call builds a fresh
     * adapter and fresh items, so labels and new-label flags reflect state at the moment of the
     * call.
     */
    public CustomPowerMenu<CardPopupMenuItem, CardPopupMenuAdapter> createPowerMenu(
            Context context) {
        CardPopupMenuAdapter adapter = new CardPopupMenuAdapter();
        CustomPowerMenu.Builder<CardPopupMenuItem, CardPopupMenuAdapter> builder =
                new CustomPowerMenu.Builder<>(context, adapter);
        builder.f(MenuAnimation.DROP_DOWN);
        builder.h(10f);
        builder.g(0f);
        builder.i(10f);
        // One item per option in list order, so rows appear in the order the add methods were
        // called.
        for (CardPopupOption option : options) {
            builder.d(createMenuItem(context, option));
        }
        CustomPowerMenu<CardPopupMenuItem, CardPopupMenuAdapter> menu = builder.e();
        // The lambda captures this menu so onMenuItemClick gets the same instance that was built
        // here.
        menu.v((position, item) -> onMenuItemClick(menu, position, item));
        // Width comes from measuring the items just added to the adapter, which is why this runs
        // after the loop.
        menu.y(adapter.measureMaxWidth(context));
        return menu;
    }

    public final CardPopupMenuItem createMenuItem(Context context, CardPopupOption option) {
        return new CardPopupMenuItem(
                getLabel(context, option),
                shouldShowNewLabel(option),
                getIconRes(option),
                option
        );
    }

    /**
     * A shared node gets only Unshare. Otherwise the order is SmartAlerts (if the feature is
     * enabled), Details, then for a Tile: LocationHistory (if available), Share and Replace.
     */
    public final void addNodeOptions(Node node) {
        if (nodeShareHelper.isShared(node.getId())) {
            addUnshare();
        } else {
            if (leftBehindHeimdall.isFeatureEnabled()) {
                addSmartAlerts();
            }

            addDetails();

            if (node instanceof Tile) {
                if (locationHistoryFeatureDelegate.isAvailable(node)) {
                    addLocationHistory();
                }

                addShare();

                // Replace needs a renewal status other than NONE and a non-phone tile; for
                // example, NONE gives no Replace row.
                if (!Tile.RenewalStatus.NONE.equals(((Tile) node).getRenewalStatus())
                        && !node.isPhoneTileType()) {
                    addReplace();
                }
            }
        }
    }

    /**
     * Unshared example, minimized card: Remove, Maximize, Share, Details. Shared example:
     * Maximize, Unshare. The minimize and maximize checks are independent, so a tile reporting
     * both flags gets both rows.
     */
    public final void addPhoneTileOptions(Tile tile) {
        if (!nodeShareHelper.isShared(tile.getId())) {
            addRemove();
        }

        if (tile.showCardMinimized()) {
            addMaximize();
        }

        if (tile.showCardMaximized()) {
            addMinimize();
        }

        if (!nodeShareHelper.isShared(tile.getId())) {
            addShare();
            addDetails();
        } else {
            addUnshare();
        }
    }

    /**
     * Directions requires both a lost tile and a known tileLocation, because performAction hands
     * tileLocation to the presenter.
     */
    public final void addTileOptions(Tile tile) {
        if (tile.isLost() && tileLocation != null) {
            addDirections();
        }

        if (tile.showCardMinimized()) {
            addMaximize();
        }

        if (tile.showCardMaximized()) {
            addMinimize();
        }
    }

    /**
     * Example: a lost, minimized, unshared Tile with a location, SmartAlerts enabled and Location
     * History available gives Directions, Maximize, SmartAlerts, Details, LocationHistory, Share,
     * plus Replace if its renewal status is not NONE.
     */
    public CardPopupBuilder forNode(Node node) {
        selectedNode = node;
        selectedTile = nodeHelper.getTile(node);
        if (node.isPhoneTileType()) {
            addPhoneTileOptions(selectedTile);
        } else {
            addTileOptions(selectedTile);
            addNodeOptions(node);
        }
        return this;
    }

    /**
     * Share and Unshare use the same icon; the adapter hides the icon when 0 is returned.
     */
    public final int getIconRes(CardPopupOption option) {
        switch (option) {
            case Share:
            case Unshare:
                return R.drawable.ic_share;

            case Details:
                return R.drawable.ic_details;

            case Replace:
                return R.drawable.ic_replace;

            case SmartAlerts:
                return 2131165560;

            case LocationHistory:
                return R.drawable.ic_location_history;

            case Remove:
                return 2131165550;

            case Directions:
                return R.drawable.ic_directions;

            case Minimize:
                return R.drawable.ic_minimize;

            case Maximize:
                return R.drawable.ic_maximize;
        }

        return 0;
    }

    /**
     * Only two options can show the new label: SmartAlerts while left-behind alerts are not set
     * up, and LocationHistory when its helper asks for it. Every other option gets false.
     */
    public final boolean shouldShowNewLabel(CardPopupOption option) {
        if (CardPopupOption.SmartAlerts.equals(option) && !leftBehindManager.isSetUp()) {
            return true;
        }

        return CardPopupOption.LocationHistory.equals(option)
                && locationHistoryNewLabelHelper.shouldShowNewLabel();
    }

    /**
     * Every option except Directions passes selectedNode.
     */
    public void performAction(CardPopupOption option){
        switch (option) {
            case Share:
                presenter.onShareClick(selectedNode);
                break;

            case Details:
                presenter.onDetailsClick(selectedNode);
                break;

            case Replace:
                presenter.onReplaceClick(selectedNode);
                break;

            case Unshare:
                presenter.onUnshareClick(selectedNode);
                break;

            case SmartAlerts:
                presenter.onSmartAlertsClick(selectedNode);
                break;

            case LocationHistory:
                presenter.onLocationHistoryClick(selectedNode);
                break;

            case Remove:
                presenter.onRemoveClick(selectedNode);
                break;

            case Directions:
                // The only action that uses the tile and the location instead of the node.
                presenter.onDirectionsClick(selectedTile, tileLocation);
                break;

            case Minimize:
                presenter.onMinimizeClick(selectedNode);
                break;

            case Maximize:
                presenter.onMaximizeClick(selectedNode);
                break;
        }

        // Runs after the switch, so the presenter is told once per pick whatever the option.
        presenter.onPopupOptionHandled();
    }

    public final String getLabel(Context context, CardPopupOption option) {
        switch (option) {
            case Share:
                return context.getString(R.string.share);

            case Details:
                return context.getString(R.string.details);

            case Replace:
                return context.getString(R.string.replace_tile);

            case Unshare:
                return context.getString(R.string.unshare);

            case SmartAlerts:
                return context.getString(R.string.smart_alerts);

            case LocationHistory:
                return context.getString(R.string.location_history);

            case Remove:
                return context.getString(R.string.remove);

            case Directions:
                return context.getString(R.string.get_directions);

            case Minimize:
                return context.getString(R.string.minimize);

            // The nine cases above cover every other enum value, so only Maximize reaches this
            // default.
            default:
                return context.getString(R.string.maximize);
        }
    }
}
