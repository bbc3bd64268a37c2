/*
 * Ties an activity's lifecycle to an UpdateManagerDelegate. While the activity is at least
 * started, it requests an update check and collects the delegate's event flow. Each time the
 * activity resumes, it asks for stalled updates. Every event is handed to the activity itself
 * through UpdateViewDelegate.
 */
package com.garnoto.tile.managers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.launch
import timber.log.Timber

class UpdateHelper(
    private val activity: FragmentActivity,
    private val updateManagerDelegate: UpdateManagerDelegate,
    private val appUpdateManager: AppUpdateManager
) {
    init {
        val updateViewDelegate = activity as? UpdateViewDelegate
        // An activity that does not implement UpdateViewDelegate gets no checks and no collectors
        // at all.
        if (updateViewDelegate != null) {
            activity.lifecycleScope.launch {
                launch {
                    // repeatOnLifecycle reruns this block on every return to STARTED, so the check
                    // is requested again after each stop and start.
                    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        updateManagerDelegate.checkForUpdates(activity)
                    }
                }
                launch {
                    // This runs on every resume, so an update interrupted while the app was away
                    // is picked up again.
                    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        updateManagerDelegate.checkForStalledUpdates(activity)
                    }
                }
                launch {
                    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // Collection is cancelled below STARTED. With a flow that has no replay,
                        // such as UpdateManager's, events emitted while the activity is stopped
                        // never reach it.
                        updateManagerDelegate.getUpdateFlow().collect { updateEvent ->
                            Timber.i("updateEvent: $updateEvent")
                            when (updateEvent) {
                                UpdateEvent.DownloadCompleted -> {
                                    updateViewDelegate.onDownloadCompleted(appUpdateManager)
                                }
                                UpdateEvent.ShowNoUpdatesAvailable -> {
                                    updateViewDelegate.onNoUpdatesAvailable()
                                }
                                UpdateEvent.CloseApp -> {
                                    updateViewDelegate.onCloseApp()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
