/*
 * Reasons a process start can be recorded with, as passed to
 * AppProcessLoggingDelegate.logStartReason.
 */
package com.pelsaza.core.app.process.logging

/**
 * Ordinals follow declaration order, so inserting or reordering an entry shifts the ordinal of
 * every later entry.
 */
enum class StartReason {
    UserLaunched, // ordinal 0
    DeviceRestart,
    NotificationAction,
    BatteryRecovery,
    GeofenceChange,
    MotionTransition,
    Fence,
    Scan,
    BluetoothState,
    BluetoothChanged,
    ReverseRingScanAlarm,
    LeftBehind,
    DcsUploadJob,
    DcsUploadJobA,
    DcsUploadJobB,
    DcsUploadJobC,
    Firebase,
    FirebaseMessaging,
    Braze,
    DataSaver,
    LocationState,
    LocationUpdate,
    ServicesState, // ordinal 22
}
