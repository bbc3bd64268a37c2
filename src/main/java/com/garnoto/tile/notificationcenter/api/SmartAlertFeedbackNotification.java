package com.garnoto.tile.notificationcenter.api;

/**
 * Builds the feedback prompt a smart alert leaves in the notification center, on the template of
 * its smart alert type.
 */
public final class SmartAlertFeedbackNotification {

    private static final String LEFT_HOME_WITHOUT_X_FEEDBACK = "LEFT_HOME_WITHOUT_X_FEEDBACK_PROMPT";
    private static final String LEFT_Y_WITHOUT_X_FEEDBACK = "LEFT_Y_WITHOUT_X_FEEDBACK_PROMPT";

    private SmartAlertFeedbackNotification() {
    }

    /**
     * The prompt for a left-behind alert at a place: the tile, the session that alerted, the
     * place's centre and radius, when the tile was last seen, and the place's id and name.
     */
    public static SmartAlertWithTrustedPlaceFeedbackNotification getLeftYWithoutXFeedbackNotification(
            long timestamp,
            String tileUuid,
            String tileName,
            String archetypeCode,
            String smartAlertIdentifier,
            double latitude,
            double longitude,
            float radius,
            long lastSeenTimestamp,
            String trustedPlaceId,
            String trustedPlaceName) {
        return new SmartAlertWithTrustedPlaceFeedbackNotification(LEFT_Y_WITHOUT_X_FEEDBACK, timestamp,
                tileUuid, tileName, archetypeCode, smartAlertIdentifier, latitude, longitude, radius,
                lastSeenTimestamp, trustedPlaceId, trustedPlaceName);
    }

    /**
     * The prompt for a left-home alert; no trusted place id or name goes with it.
     */
    public static SmartAlertWithTrustedPlaceFeedbackNotification getLeftHomeWithoutXFeedbackNotification(
            long timestamp,
            String tileUuid,
            String tileName,
            String archetypeCode,
            String smartAlertIdentifier,
            double latitude,
            double longitude,
            float radius,
            long lastSeenTimestamp) {
        return new SmartAlertWithTrustedPlaceFeedbackNotification(LEFT_HOME_WITHOUT_X_FEEDBACK, timestamp,
                tileUuid, tileName, archetypeCode, smartAlertIdentifier, latitude, longitude, radius,
                lastSeenTimestamp, null, null);
    }
}
