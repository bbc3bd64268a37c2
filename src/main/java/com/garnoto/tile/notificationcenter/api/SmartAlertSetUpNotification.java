/*
 * Client-side templated notification for smart alert setup prompts. The private constructor sets
 * the inherited templateName and a timestamp. The two static factories differ only in which
 * template name constant they pass, so the template key is fixed here and callers supply just the
 * time.
 */
package com.garnoto.tile.notificationcenter.api;

public class SmartAlertSetUpNotification extends ClientTemplatedNotification {

    private static final String LEFT_HOME_WITHOUT_X_SETUP = "LEFT_HOME_WITHOUT_X_SETUP";
    private static final String ELASTIC_TETHERING_SETUP_KEYS = "ELASTIC_TETHERING_SETUP_KEYS";

    private final long timestamp;

    private SmartAlertSetUpNotification(long timestamp, String templateName) {
        this.templateName = templateName;
        this.timestamp = timestamp;
    }

    @Deprecated
    public static SmartAlertSetUpNotification getElasticTetheringSetupNotification(long timestamp) {
        return new SmartAlertSetUpNotification(timestamp, ELASTIC_TETHERING_SETUP_KEYS);
    }

    public static SmartAlertSetUpNotification getLeftHomeWithoutXSetupNotification(long timestamp) {
        return new SmartAlertSetUpNotification(timestamp, LEFT_HOME_WITHOUT_X_SETUP);
    }

}
