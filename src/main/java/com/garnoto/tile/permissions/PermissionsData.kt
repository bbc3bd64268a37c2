/*
 * The upload body: eight string fields, each serialized by Gson under its snake_case key. The
 * fields are filled with "on"/"off" values or with permission-state strings from helpers.
 */
package com.garnoto.tile.permissions

import com.google.gson.annotations.SerializedName

data class PermissionsData(
    @SerializedName("bluetooth")
    val bluetooth: String,
    @SerializedName("bluetooth_permission")
    val bluetoothPermission: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("location_permission")
    val locationPermission: String,
    @SerializedName("push_notifications")
    val pushNotifications: String,
    @SerializedName("power_saver")
    val powerSaver: String,
    @SerializedName("activity_recognition")
    val activityRecognition: String,
    @SerializedName("auto_fix_bluetooth")
    val autoFixBluetooth: String
)
