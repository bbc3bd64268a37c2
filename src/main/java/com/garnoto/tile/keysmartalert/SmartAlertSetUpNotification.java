package com.garnoto.tile.keysmartalert;

import com.garnoto.tile.notificationcenter.api.PostClientTemplatedNotificationEndpoint;

/**
 * Templated notification payload that carries only a timestamp and sets the inherited templateName
 * to the set-up template constant.
 */
public class SmartAlertSetUpNotification extends PostClientTemplatedNotificationEndpoint.ClientTemplatedNotification {

    private final long timestamp;

    public SmartAlertSetUpNotification(long timestamp) {
        templateName = "ELASTIC_TETHERING_SETUP_KEYS";
        this.timestamp = timestamp;
    }
}
