/*
 * Decides whether the registration card shows and handles the card's actions. The constructor
 * registers with the tile event manager and loads the persisted dismissal flag. shouldShowCard
 * requires that premium protect is available, the card is not dismissed and the user's tiles are
 * synced, then returns cardShown. cardShown starts false and becomes true only through
 * onRegistrationStarted, which the view holder calls after launching the flow. dismissCard records
 * the dismissal in memory and in the persistor, notifies the card listener and sends analytics.
 */
package com.garnoto.tile.homescreen.fragment.cards.registration;

import com.garnoto.tile.homescreen.fragment.cards.InfoCardDismissPersistor;
import com.garnoto.tile.homescreen.fragment.cards.InfoCardPresenter;
import com.garnoto.tile.homescreen.v2.info.HomeCardListener;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tilestate.TileEventManager;
import com.pelsaza.android.analytics.dcs.Dcs;
import util.MapHelper;
import com.pelsaza.utils.TileBundle;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.utils.android.TileSchedulers;

import java.util.Map;


import app.analytics.ComposeUtils;

public class LirRegistrationTileCardPresenter extends InfoCardPresenter<LirRegistrationTileCardMvp$View> implements LirRegistrationTileCardMvp$Presenter {

    public final TileSchedulers schedulers;
    public final LirManager lirManager;
    /**
     * Set by the view holder's constructor; it may be null before a holder is attached.
     */
    public HomeCardListener cardListener;
    /**
     * Not filled in by this class; getTileId returns null while it is null or empty.
     */
    public Map<String, Tile.ProtectStatus> tileProtectStatuses;
    public final InfoCardDismissPersistor dismissPersistor;
    /**
     * False at construction; only onRegistrationStarted sets it, and nothing here resets it.
     */
    public boolean cardShown;
    /**
     * Starts from the persisted value and is set only by dismissCard, so a dismissal holds for
     * later presenter instances.
     */
    public boolean dismissed;
    public final TilesDelegate tilesDelegate;

    public LirRegistrationTileCardPresenter(NodeCache nodeCache, TileEventManager tileEventManager, LirManager lirManager,
                                            TileSchedulers schedulers, InfoCardDismissPersistor dismissPersistor,
                                            TilesDelegate tilesDelegate) {
        super(nodeCache);
        tileEventManager.listeners.add(this);
        this.lirManager = lirManager;
        this.schedulers = schedulers;
        this.cardShown = false;
        this.dismissPersistor = dismissPersistor;
        this.tilesDelegate = tilesDelegate;
        tileEventManager.listeners.add(this);
        this.dismissed = dismissPersistor.getLirRegistrationCardDismissed();
    }

    @Override
    public final boolean shouldShowCard() {
        boolean synced = tilesDelegate.isUserTilesSynced();
        // Example: with protect available, not dismissed and synced, the result is false and
        // nothing is logged until onRegistrationStarted runs; after that, every call logs and
        // returns true.
        if (lirManager.isPremiumProtectAvailable() && !dismissed && synced) {
            // The shown event is logged on every call that returns true, not only on the first.
            if (cardShown) {
                DcsEvent event = Dcs.INSTANCE.createEvent("DID_SHOW_INFO_CARD", "UserAction", "B", new TileBundle());
                ComposeUtils.putAndLogEvent(event.getBundle(), "InfoType", "reimbursement_registration", event);
            }
            return cardShown;
        }
        return false;
    }

    @Override
    public final String getTileId() {
        if (tileProtectStatuses == null || tileProtectStatuses.isEmpty()) return null;

        // Takes the first key in the map's iteration order, so which tile is chosen depends on the
        // map implementation that was stored.
        return tileProtectStatuses.keySet().iterator().next();
    }

    @Override
    public final void dismissCard() {
        dismissed = true;
        HomeCardListener cardManager = cardListener;
        // The listener is null until a view holder is attached; then only the local flag, the
        // analytics and the persistor are updated.
        if (cardManager != null) {
            cardManager.onCardAction();
        }

        DcsEvent event = Dcs.INSTANCE.createEvent("DID_TAKE_INFO_CARD_ACTION", "UserAction", "B", new TileBundle());
        MapHelper.putPairs(event.getBundle(), "InfoType", "reimbursement_registration", "action", "dismiss");
        event.send();

        // Persisting last means the in-memory flag and analytics are already updated even if this
        // write fails.
        dismissPersistor.setLirRegistrationCardDismissed(true);
    }

    @Override
    public final void onRegistrationStarted() {
        cardShown = true;
    }
}
