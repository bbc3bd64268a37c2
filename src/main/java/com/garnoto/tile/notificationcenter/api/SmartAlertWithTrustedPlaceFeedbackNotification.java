package com.garnoto.tile.notificationcenter.api;

/**
 * The user's feedback on a smart alert at a trusted place, sent back on its template. The job
 * that sends it reads it from its extras as JSON.
 */
public class SmartAlertWithTrustedPlaceFeedbackNotification extends ClientTemplatedNotification {
}
