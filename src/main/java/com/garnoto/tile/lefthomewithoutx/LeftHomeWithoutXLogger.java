/*
 * Sends the feature's analytics events. Each public method packs its arguments into a Bundle under
 * fixed keys and passes the event name and bundle to sendEvent. sendEvent forwards the same pair
 * to remote logging and then to the tile analytics delegate, so both receive identical events. The
 * two setup-notification events pass a null bundle instead of an empty one. The optional values,
 * product code and distance, are left out of the bundle when null rather than stored as null.
 */
package com.garnoto.tile.lefthomewithoutx;

import android.os.Bundle;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

public class LeftHomeWithoutXLogger {
    private final RemoteLogging remoteLogging;
    /**
     * Unlike remoteLogging this field is not final, but it is set only in the constructor.
     */
    private TileEventAnalyticsDelegate tileEventAnalyticsDelegate;

    public LeftHomeWithoutXLogger(RemoteLogging remoteLogging, TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
        this.remoteLogging = remoteLogging;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
    }

    /**
     * Records the start of a run with the current location and its accuracy. The current_loc_*
     * keys are the same ones logGeofenceTriggered uses, so the two events can be compared.
     */
    public void logAlgorithmDidStart(String smartAlertId, String tileId, String geofenceId, double lat, double lng, double accuracy, boolean useLowLatency) {
        Bundle bundle = new Bundle();
        bundle.putString("smart_alert_id", smartAlertId);
        bundle.putString("tile_id", tileId);
        bundle.putString("geofence_id", geofenceId);
        bundle.putDouble("current_loc_lat", lat);
        bundle.putDouble("current_loc_lon", lng);
        bundle.putDouble("current_loc_accuracy", accuracy);
        bundle.putBoolean("use_low_latency", useLowLatency);

        sendEvent("LEFT_HOME_WITHOUT_X_ALGORITHM_DID_START", bundle);
    }

    public void logAlgorithmDidEnd(String smartAlertUuid, String tileId, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("smart_alert_id", smartAlertUuid);
        bundle.putString("tile_id", tileId);
        bundle.putString("reason", reason);

        sendEvent("LEFT_HOME_WITHOUT_X_ALGORITHM_DID_END", bundle);
    }

    public void logSmartAlertSent(String smartAlertId, String tileId, String productCode) {
        Bundle bundle = new Bundle();
        bundle.putString("smart_alert_id", smartAlertId);
        bundle.putString("tile_id", tileId);
        // When productCode is null the event has no product_code key at all.
        if (productCode != null) {
            bundle.putString("product_code", productCode);
        }

        sendEvent("LEFT_HOME_WITHOUT_X_SMART_ALERT_SENT", bundle);
    }

    public void logSmartAlertFeedback(String smartAlertId, String tileId, boolean positive) {
        Bundle bundle = new Bundle();
        bundle.putString("smart_alert_id", smartAlertId);
        bundle.putString("tile_id", tileId);
        // The response value is true for positive feedback and false otherwise.
        bundle.putBoolean("response", positive);

        sendEvent("TAPPED_LEFT_HOME_WITHOUT_X_SMART_ALERT_FEEDBACK", bundle);
    }

    public void logNegativeFeedbackBucket(String smartAlertId, String tileId, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("smart_alert_id", smartAlertId);
        bundle.putString("tile_id", tileId);
        // The reason argument is stored under feedback_bucket, not under reason as in the other
        // events.
        bundle.putString("feedback_bucket", reason);

        sendEvent("TAPPED_LEFT_HOME_WITHOUT_X_SMART_ALERTS_NEGATIVE_FEEDBACK_BUCKET", bundle);
    }

    public void logUpdateTiles(String enabledTileIds) {
        Bundle bundle = new Bundle();
        // Takes one string rather than a list; the eligible-tile provider passes the toString of
        // the repository's trusted set.
        bundle.putString("enabled_tile_ids", enabledTileIds);

        sendEvent("TAPPED_UPDATE_LEFT_HOME_WITHOUT_X_TILES", bundle);
    }

    public void logViewedSetupScreen(String screen) {
        Bundle bundle = new Bundle();
        bundle.putString("screen", screen);

        sendEvent("VIEWED_LEFT_HOME_WITHOUT_X_SETUP_SCREEN", bundle);
    }

    public void logDidNotAlert(String smartAlertId, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("smart_alert_id", smartAlertId);
        bundle.putString("reason", reason);

        sendEvent("LEFT_HOME_WITHOUT_X_DID_NOT_ALERT", bundle);
    }

    public void logAlarmTriggered(String smartAlertId) {
        Bundle bundle = new Bundle();
        bundle.putString("smart_alert_id", smartAlertId);

        sendEvent("LEFT_HOME_WITHOUT_X_ALARM_TRIGGERED", bundle);
    }

    public void logAlarmStarted(String smartAlertId, long timeout) {
        Bundle bundle = new Bundle();
        bundle.putString("smart_alert_id", smartAlertId);
        // The timeout is stored under interval_time.
        bundle.putLong("interval_time", timeout);

        sendEvent("LEFT_HOME_WITHOUT_X_ALARM_STARTED", bundle);
    }

    public void logAlarmCancelled(String smartAlertId) {
        Bundle bundle = new Bundle();
        bundle.putString("smart_alert_id", smartAlertId);

        sendEvent("LEFT_HOME_WITHOUT_X_ALARM_CANCELLED", bundle);
    }

    public void logGeofenceTriggered(String geofenceId, String geofenceEvent, double currentLat, double currentLon, float userLocationUncertainty, Float distanceToOrigin) {
        Bundle bundle = new Bundle();
        bundle.putString("geofence_id", geofenceId);
        bundle.putString("geofence_event", geofenceEvent);
        bundle.putDouble("current_loc_lat", currentLat);
        bundle.putDouble("current_loc_lon", currentLon);
        // The float uncertainty is stored as a double so it matches the current_loc_accuracy key
        // in logAlgorithmDidStart.
        bundle.putDouble("current_loc_accuracy", userLocationUncertainty);
        // distance_away is added only when the Float is non-null, and it is unboxed to a float.
        if (distanceToOrigin != null) {
            bundle.putFloat("distance_away", distanceToOrigin);
        }

        sendEvent("LEFT_HOME_WITHOUT_X_GEOFENCE_TRIGGERED", bundle);
    }

    public void logGeofenceCreated(String geofenceId) {
        Bundle bundle = new Bundle();
        bundle.putString("geofence_id", geofenceId);

        sendEvent("LEFT_HOME_WITHOUT_X_GEOFENCE_CREATED", bundle);
    }

    public void logGeofenceRemoved(String geofenceId) {
        Bundle bundle = new Bundle();
        bundle.putString("geofence_id", geofenceId);

        sendEvent("LEFT_HOME_WITHOUT_X_GEOFENCE_REMOVED", bundle);
    }

    public void logNotificationNotCreated(String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("reason", reason);

        sendEvent("DID_NOT_CREATE_NOTIFICATION_CENTER_ITEM", bundle);
    }

    /**
     * Remote logging is called first and the analytics delegate second, both with the same Bundle
     * object. There is no error handling here, so an exception from the first call skips the
     * second.
     */
    private void sendEvent(String event, Bundle bundle) {
        remoteLogging.logEvent(event, bundle);
        tileEventAnalyticsDelegate.logEvent(event, bundle);
    }

    public void logSetupNotificationClicked() {
        // This event carries no parameters, so the bundle is null rather than empty.
        sendEvent("DID_CLICK_SETUP_NOTIFICATION", null);
    }

    public void logSetupNotificationSent() {
        sendEvent("DID_SEND_SETUP_NOTIFICATION", null);
    }

    /**
     * Records the geofence id and the reason when a run does not start.
     */
    public void logAlgorithmDidNotStart(String geofenceId, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("geofence_id", geofenceId);
        bundle.putString("reason", reason);

        sendEvent("LEFT_HOME_WITHOUT_X_ALGORITHM_DID_NOT_START", bundle);
    }
}
