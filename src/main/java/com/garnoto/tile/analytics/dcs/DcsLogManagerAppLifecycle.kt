package com.garnoto.tile.analytics.dcs

import com.garnoto.tile.applifecycle.AppLifecycleObject

/**
 * Ties the DCS logs to the app's lifecycle: while DCS is enabled, waiting files are scheduled for
 * upload at start and the active files are rolled over when the app goes to the background; a
 * log out drops what the logs hold.
 */
class DcsLogManagerAppLifecycle(
    private val dcsFeatureManager: DcsFeatureManager,
    private val dcsLogManagerProvider: DcsLogManagerProvider
) : AppLifecycleObject {

    override fun onAppStart() {
        if (!dcsFeatureManager.isEnabled()) {
            return
        }
        dcsLogManagerProvider.getAllLogManagers().forEach { it.uploadPendingLogs() }
    }

    override fun onAppBackground() {
        if (!dcsFeatureManager.isEnabled()) {
            return
        }
        dcsLogManagerProvider.getAllLogManagers().forEach { it.rolloverAndUpload(false) }
    }

    override fun onLogIn(userId: String) {
        onAppStart()
    }

    override fun onLogOut() {
        dcsLogManagerProvider.getAllLogManagers().forEach { it.reset() }
    }
}
