/*
 * Handles the alarm for a stored session by rerunning the permission check and every per-tile
 * check, then sending one tile-found notification and one sent-alert log for each tile left in the
 * session. If no tiles remain, or the id matches no stored session, only a did-not-alert log is
 * written. Tracking is ended through the session manager's stopSessionTracking, so the alert is
 * not cancelled and no end log is written.
 */
package com.garnoto.tile.lefthomewithoutx;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;

import java.util.List;

/**
 * Helper that sends the left home without x alert when a session's alarm is triggered.
 */

public class LeftHomeWithoutXTriggerHelper {

    private static final String TAG = LeftHomeWithoutXTriggerHelper.class.getName();

    private LeftHomeWithoutXRepository repository;
    private LeftHomeWithoutXDisqualifier disqualifier;
    private LeftHomeWithoutXAlerter alerter;
    private LeftHomeWithoutXLogger logger;
    private LeftHomeWithoutXSessionManager sessionManager;
    private TilesDelegate tilesDelegate;


    public LeftHomeWithoutXTriggerHelper(LeftHomeWithoutXRepository repository,
                                         LeftHomeWithoutXDisqualifier disqualifier,
                                         LeftHomeWithoutXAlerter alerter,
                                         LeftHomeWithoutXLogger logger,
                                         LeftHomeWithoutXSessionManager sessionManager,
                                         TilesDelegate tilesDelegate) {
        this.repository = repository;
        this.disqualifier = disqualifier;
        this.alerter = alerter;
        this.logger = logger;
        this.sessionManager = sessionManager;
        this.tilesDelegate = tilesDelegate;
    }

    /**
     * An id that matches no stored session, including one already cleared by a cancel, is logged
     * as an error and as a did-not-alert with no notification.
     */
    public void onAlarmTriggered(String sessionId) {
        LeftHomeWithoutXSession session = repository.getSessionById(sessionId);
        if (session != null) {

            MasterLog.v(TAG, "Alarm triggered for sessionId=" + session.getId());
            logger.logAlarmTriggered(sessionId);

            // Both checks run before the tile list is read, so the list below reflects any change
            // they make to the session.
            disqualifier.disqualifyForMissingPermissions(session);
            disqualifier.disqualifyAllTiles(session);

            List<String> tiles = session.getTileIds();
            if (tiles.isEmpty()) {
                String message = "All eligible Tiles were removed for this sessionId=" + sessionId;
                MasterLog.v(TAG, message);
                logger.logDidNotAlert(sessionId, message);
            } else {
                for (String trustedTileType : tiles) {
                    Tile tile = tilesDelegate.getTileById(trustedTileType);
                    // A tile id unknown to the tiles delegate still gets its notification; only
                    // the logged product is null.
                    String product = tile == null? null : tile.getProduct();
                    alerter.notifyTileFound(session, trustedTileType);
                    logger.logSmartAlertSent(sessionId, trustedTileType, product);
                }
            }
            // Runs whether or not any alert went out, stopping the scan and clearing the
            // repository's stored session.
            sessionManager.stopSessionTracking();
        } else {
            String message = "Ignore alarm since sessionId=" + sessionId + " has a null session";
            MasterLog.e(TAG, message);
            logger.logDidNotAlert(sessionId, message);
        }
    }
}
