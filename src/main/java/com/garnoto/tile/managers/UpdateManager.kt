/*
 * Runs Play in-app update checks and turns their results into update flows or UpdateEvents.
 * checkForUpdates prefers a flexible update once the client version is stale enough, otherwise an
 * immediate one when allowed. checkForStalledUpdates resumes an in-progress immediate update or
 * reports a finished download. Both start flows through startUpdateFlow, and events leave through
 * updateEvents, which callers read via getUpdateFlow.
 */
package com.garnoto.tile.managers

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.pelsaza.featureflags.flags.AppUpdateFeatures
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber
import app.notify.UpdateStateListener

class UpdateManager(
    val appUpdateManager: AppUpdateManager,
    private val appUpdateFeatures: AppUpdateFeatures,
) : UpdateManagerDelegate {
    /**
     * Set by the first unforced checkForUpdates call and never cleared here, so later unforced
     * calls return at once.
     */
    private val checkingForUpdates = AtomicBoolean()
    /**
     * Replay is 0, so events emitted with no collector are dropped. The single extra buffer slot
     * lets tryEmit succeed without suspending; if that slot is still full, tryEmit returns false
     * and the event is lost.
     */
    val updateEvents = MutableSharedFlow<UpdateEvent>(extraBufferCapacity = 1)
    private val updateFlow: SharedFlow<UpdateEvent> = updateEvents.asSharedFlow()
    val installListener = UpdateStateListener(this)

    override fun checkForUpdates(activity: FragmentActivity, forced: Boolean) {
        // A forced call skips the guard and leaves the flag untouched.
        val checkedForUpdates = forced || checkingForUpdates.compareAndSet(false, true)
        if (!checkedForUpdates) return
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            when (info.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE -> {
                    Timber.i("App Updates available...")
                    val canDoFlexibleUpdate =
                        info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))

                    // Prefer a Flexible Update once the staleness threshold is reached
                    if (canDoFlexibleUpdate && appUpdateFeatures.isChangeEmailEnabled()) {
                        // A missing staleness becomes -1, which fails any threshold of 0 or more.
                        // With a threshold of 3, for example, 5 days takes the flexible path and 2
                        // days falls through to the immediate check.
                        val currentStalenessDays = info.clientVersionStalenessDays() ?: -1
                        val isStalenessDaysValid = currentStalenessDays >=
                            appUpdateFeatures.getFlexibleUpdateStalenessDays()
                        if (isStalenessDaysValid) {
                            startUpdateFlow(info, AppUpdateType.FLEXIBLE, activity)
                            return@addOnSuccessListener
                        }
                    }
                    // Show Immediate Update if it is allowed and either forced or enabled
                    val isImmediateUpdateAvailable =
                        info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                    // If an update is available but neither type qualifies, nothing starts and no
                    // event is emitted, even when forced.
                    if (isImmediateUpdateAvailable && (forced || appUpdateFeatures.isImmediateUpdateEnabled())) {
                        startUpdateFlow(info, AppUpdateType.IMMEDIATE, activity)
                        return@addOnSuccessListener
                    }
                }
                else -> {
                    // Only a forced check reports that no update is available.
                    if (forced) {
                        updateEvents.tryEmit(UpdateEvent.ShowNoUpdatesAvailable)
                    }
                }
            }
        }
    }

    override fun getUpdateFlow(): Flow<UpdateEvent> = updateFlow

    override fun checkForStalledUpdates(activity: FragmentActivity) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            when (info.updateAvailability()) {
                // An immediate update left in progress is started again.
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    Timber.i("Resuming app update...")
                    startUpdateFlow(info, AppUpdateType.IMMEDIATE, activity)
                }
                else -> {
                    when (info.installStatus()) {
                        InstallStatus.DOWNLOADED -> {
                            updateEvents.tryEmit(UpdateEvent.DownloadCompleted)
                        }
                    }
                }
            }
        }
    }

    private fun startUpdateFlow(
        appUpdateInfo: AppUpdateInfo,
        @AppUpdateType flowType: Int,
        activity: Activity,
    ) {
        Timber.i("Starting app update flow: $flowType")
        appUpdateManager.apply {
            // Unregistering before registering keeps repeated flows from adding the same listener
            // twice.
            unregisterListener(installListener)
            registerListener(installListener)
            startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(flowType))
        }
    }
}
