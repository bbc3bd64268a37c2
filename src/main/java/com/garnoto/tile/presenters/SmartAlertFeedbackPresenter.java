/*
 * Handles a user's helpful or not-helpful answer to a smart alert as soon as the presenter is
 * constructed. The constructor first starts a reverse geocode of the tile's last location to show
 * a subtitle, then dispatches on the feedback type. Each answer is recorded in two analytics
 * sinks, sent as a notification-center feedback call on the executor, and handed to the view as a
 * description string for submission. The public onFeedback methods repeat all three steps when
 * called directly.
 */
package com.garnoto.tile.presenters;

import android.location.Address;

import com.garnoto.tile.R;
import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.mvpviews.SmartAlertFeedbackView;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.GeocoderDelegate;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.concurrent.Executor;

public class SmartAlertFeedbackPresenter extends BaseMvpPresenter<SmartAlertFeedbackView> {

    private final String tileUuid;
    private final String smartAlertId;
    private final GeocoderDelegate geocoderDelegate;

    private final TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    private final AnalyticsDelegate analyticsDelegate;
    private final TilesDelegate tilesDelegate;
    private final NotificationCenterDelegate notificationCenterDelegate;
    private final PersistenceDelegate persistenceDelegate;
    /**
     * Runs the notification-center call, including loading the tile from persistence, through this
     * executor rather than in the caller.
     */
    private final Executor executor;
    private final GeoUtils geoUtils;

    public SmartAlertFeedbackPresenter(SmartAlertFeedbackView view,
                                       String tileUuid,
                                       TilesDelegate tilesDelegate,
                                       GeocoderDelegate geocoderDelegate,
                                       TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                                       AnalyticsDelegate analyticsDelegate,
                                       String smartAlertId,
                                       String feedbackType,
                                       String comment,
                                       NotificationCenterDelegate notificationCenterDelegate,
                                       PersistenceDelegate persistenceDelegate,
                                       Executor executor,
                                       GeoUtils geoUtils) {
        super(view);
        this.geocoderDelegate = geocoderDelegate;
        this.tileUuid = tileUuid;
        this.tilesDelegate = tilesDelegate;
        this.smartAlertId = smartAlertId;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.analyticsDelegate = analyticsDelegate;
        this.notificationCenterDelegate = notificationCenterDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.executor = executor;
        this.geoUtils = geoUtils;

        // These calls run after every field is assigned, because both read the delegates, ids and
        // executor set above.
        showLocationSubtitle(view.getViewContext().getString(R.string.geo_where_tile_was_last_found));
        handleFeedback(feedbackType, comment);
    }

    private void handleFeedback(String feedbackType, String comment) {
        // Switching on a String throws NullPointerException when feedbackType is null. Any value
        // other than the two answers, including none, does nothing.
        switch (feedbackType) {
            case "smart_alert_feedback_did_help":
                onFeedbackHelpful(comment);
                break;
            case "smart_alert_feedback_did_not_help":
                onFeedbackNotHelpful(comment);
            case "none":
                // no-op
            default:
                // no-op
        }
    }

    public void onFeedbackHelpful(String comment) {
        trackFeedback(true, comment);
        sendFeedbackNotification(true);
        // With smartAlertId abc this is android_smart_alert_id=abc, a newline, then
        // user_feedback=smart_alert_feedback_did_help. The view receives it as its first argument.
        String description = "android_smart_alert_id=" + smartAlertId + "\n" +
                "user_feedback=" + "smart_alert_feedback_did_help";
        view.submitFeedback(description, tileUuid, "smart_alert_feedback_did_help");
    }

    public void onFeedbackNotHelpful(String comment) {
        trackFeedback(false, comment);
        sendFeedbackNotification(false);
        String description = "android_smart_alert_id=" + smartAlertId + "\n" +
                "user_feedback=" + "smart_alert_feedback_did_not_help";
        view.submitFeedback(description, tileUuid, "smart_alert_feedback_did_not_help");
    }

    private void sendFeedbackNotification(final boolean isHelpful) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Maps the answer to the numeric result the notification call takes: 1 for
                // helpful, 2 for not helpful.
                int result = isHelpful ? 1 : 2;
                // The tile comes from persistenceDelegate here, not from tilesDelegate as in the
                // other lookups.
                notificationCenterDelegate.sendSmartAlertFeedback(persistenceDelegate.loadTile(tileUuid), result, new GenericCallListener.Stub());
            }
        });
    }

    private void showLocationSubtitle(final String locationWhereTileLastSeen) {
        Tile tile = tilesDelegate.getTileById(tileUuid);
        // With no tile or no stored location, no geocode is started and no subtitle is shown.
        if (tile != null && tile.hasLocation()) {
            // Computed once, before geocoding starts, so the time-ago text reflects the moment
            // this method ran.
            final String timeAgo = GeneralUtils.formatTimeAgo(tile.getLastTimestamp());
            GeoTarget geoTarget = new GeoTarget() {
                @Override
                public void onAddressFound(Address address) {
                    // Skips the message when the view no longer returns a context. The format
                    // string gets two arguments: the time-ago text and the formatted address.
                    if (view.getViewContext() != null) {
                        view.showMessage(String.format(locationWhereTileLastSeen, timeAgo, geoUtils.formatAddress(address)));
                    }
                }

                // Not-found and failed lookups leave the subtitle unset.
                @Override
                public void onAddressNotFound() {
                    // do nothing
                }

                @Override
                public void onGeocodeFailed() {
                    // do nothing
                }
            };
            geocoderDelegate.reverseGeocode(tile.getLatitude(), tile.getLongitude(), geoTarget);
        }
    }

    private void trackFeedback(boolean isHelpful, String comment) {
        Tile tile = tilesDelegate.getTileById(tileUuid);
        // Tile-event tracking needs the tile's product and archetype codes, so it is skipped for
        // an unknown tile, while the general analytics log always runs.
        if (tile != null) {
            tileEventAnalyticsDelegate.trackSmartAlertFeedback(smartAlertId, isHelpful, tileUuid, tile.getProductCode(), tile.getArchetypeCode(), comment);
        }
        analyticsDelegate.logSmartAlertFeedback(smartAlertId, isHelpful, comment);
    }

}
