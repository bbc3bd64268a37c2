/*
 * Presenter for the retile explanation screen. It holds the URL provider the fragment uses to
 * build its checkout dialog, and it logs user actions. The fragment fills in view, nodeId and
 * source during onCreate.
 */
package com.garnoto.tile.replacetile;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.geo.RegionIdentifierManager;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.core.web.TileWebUrlProvider;
import com.pelsaza.utils.TileBundle;

import analytics.DcsEventLogger;

public class RetileExplanationPresenter extends BaseMvpPresenter<RetileExplanationView> {

    public final TileWebUrlProvider webUrlProvider;

    public final TileEventAnalyticsDelegate analyticsDelegate;

    public String nodeId;
    public String source;

    public RetileExplanationPresenter(TileEventAnalyticsDelegate analyticsDelegate,
                                      RegionIdentifierManager regionIdentifierManager,
                                      TileWebUrlProvider webUrlProvider) {
        this.analyticsDelegate = analyticsDelegate;
        this.webUrlProvider = webUrlProvider;
    }

    /**
     * Each call logs one action event with the given action plus nodeId and source. These stay
     * null until the fragment's onCreate sets them.
     */
    public final void trackAction(String action) {
        DcsEvent dcsEvent = Dcs.INSTANCE.createEvent("DID_TAKE_ACTION_GET_NEW_TILES_SCREEN", "UserAction", "B", new TileBundle());
        TileBundle bundle = dcsEvent.getBundle();
        bundle.put("action", action);
        bundle.put("bad_tile_uuid", nodeId);
        DcsEventLogger.putAndLog(bundle, "source", source, dcsEvent);
    }

}
