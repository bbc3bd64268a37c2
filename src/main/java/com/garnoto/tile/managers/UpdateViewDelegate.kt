/*
 * Callbacks an activity implements to present UpdateHelper's update events.
 */
package com.garnoto.tile.managers

import com.google.android.play.core.appupdate.AppUpdateManager

interface UpdateViewDelegate {
    fun onCloseApp()
    fun onNoUpdatesAvailable()
    fun onDownloadCompleted(appUpdateManager: AppUpdateManager)
}
