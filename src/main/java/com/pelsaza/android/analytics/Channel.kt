package com.pelsaza.android.analytics

/**
 * logName is the outward event label; channelName is the feature name. Declaration order
 * also sets the order of the channels list.
 */
enum class Channel(val logName: String, val channelName: String) {
    ACTIVATION("activation", "channel_activation"),
    APP_STATE("app_state", "channel_app_state"),
    GEOFENCE("geofence", "channel_geofence"),
    LOCATION("location", "channel_location"),
    ACTIVITY_TRANSITION("activity_transition", "channel_activity_transition"),
    LHWX("left_home_without_x", "channel_lhwx"),
    SEPARATION_ALERTS("separation_alerts", "channel_sep_alerts"),
    DWELL("dwell", "channel_dwell"),
    SCAN("scan", "channel_scan"),
    SCAN_REFACTOR("scan_refactor", "channel_scan_refactor"),
    SUBSCRIPTION("subscription", "channel_subscription"),
    VERBOSE_SUBSCRIPTION("verbose_subscription", "channel_verbose_subscription"),
    CONNECTION("connection", "channel_connection");

    val enabled = false
}
