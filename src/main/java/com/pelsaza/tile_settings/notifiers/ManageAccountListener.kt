package com.pelsaza.tile_settings.notifiers

import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Callbacks for account navigation; implementations are registered through ManageAccountListeners.
 */
interface ManageAccountListener {
    /**
     * Request to launch a page
     */
    fun onLaunchRequested(launcher: ManagedActivityResultLauncher<*, *>, tabId: String)

    /**
     * Request to launch to account settings page
     */
    fun onAccountSettingsRequested()
}
