package com.garnoto.tile.applifecycle

/**
 *  Callbacks about app lifecycle events that managers can receive.
 *  Every callback has an empty default implementation, so a manager only overrides the ones it needs.
 */
interface AppLifecycleObject {

    /**
     * Called when the app has been upgraded.
     *
     * @param fromVersion the version you upgrade from
     * @param toVersion the version you upgrade to
     */
    fun onAppUpgrade(fromVersion: Int, toVersion: Int) {
    }

    /**
     * Called when the app is initializing.
     */
    fun onAppInitialize() {
    }

    /**
     * Called when the app starts.
     */
    fun onAppStart() {
    }

    /**
     * Called when app is moved from background to foreground.
     */
    fun onAppForeground() {
    }

    /**
     * Called when app is moved from foreground to background.
     */
    fun onAppBackground() {
    }

    /**
     * Called when a user is logged in.
     *
     * @param userId ID of logged in user
     */
    fun onLogIn(userId: String) {
    }

    /**
     * Called when a log out is received.
     */
    fun onLogOut() {
    }

    /**
     * Called after a device restart.
     */
    fun onDeviceRestart() {
    }

    fun onBluetoothEnabled() {
    }

    fun onBluetoothDisabled() {
    }
}
