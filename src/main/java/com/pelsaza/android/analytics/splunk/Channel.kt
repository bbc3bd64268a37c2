/*
 * Fixed set of remote logging channels, each pairing a short key with a channel name. Every
 * constant leaves isDefault at its false default, so none is marked as a default channel. Most
 * channel names are "channel_" followed by the key, but LHWX and SEPARATION_ALERTS use a shorter
 * name than their key, so code that maps between the two must read both fields rather than derive
 * one from the other.
 */
package com.pelsaza.android.analytics.splunk

enum class Channel constructor(
    val key: String,
    val channelName: String,
    val isDefault: Boolean = false
) {
    ACTIVATION(
        key = "activation",
        channelName = "channel_activation"
    ),
    APP_STATE(
        key = "app_state",
        channelName = "channel_app_state"
    ),
    GEOFENCE(
        key = "geofence",
        channelName = "channel_geofence"
    ),
    LOCATION(
        key = "location",
        channelName = "channel_location"
    ),
    ACTIVITY_TRANSITION(
        key = "activity_transition",
        channelName = "channel_activity_transition"
    ),
    LHWX(
        key = "left_home_without_x",
        channelName = "channel_lhwx"
    ),
    SEPARATION_ALERTS(
        key = "separation_alerts",
        channelName = "channel_sep_alerts"
    ),
    DWELL(
        key = "dwell",
        channelName = "channel_dwell"
    ),
    SCAN(
        key = "scan",
        channelName = "channel_scan"
    ),
    SCAN_REFACTOR(
        key = "scan_refactor",
        channelName = "channel_scan_refactor"
    ),
    SUBSCRIPTION(
        key = "subscription",
        channelName = "channel_subscription"
    ),
    VERBOSE_SUBSCRIPTION(
        key = "verbose_subscription",
        channelName = "channel_verbose_subscription"
    ),
    SMART_ALERT_MOTION(
        key = "smart_alert_motion",
        channelName = "channel_smart_alert_motion"
    ),
    CONNECTION(
        key = "connection",
        channelName = "channel_connection"
    )
}
