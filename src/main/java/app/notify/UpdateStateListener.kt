/*
 * Turns Play Core install state changes into UpdateManager events. A finished download unregisters
 * the manager's install listener and then emits DownloadCompleted. Unknown, failed and canceled
 * states emit CloseApp. Every other status, such as downloading or pending, emits nothing.
 */
package app.notify

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.garnoto.tile.managers.UpdateEvent
import com.garnoto.tile.managers.UpdateManager

class UpdateStateListener(val manager: UpdateManager) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        val eventStream = manager.updateEvents

        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                val listener = manager.installListener
                // The install listener is unregistered before DownloadCompleted is emitted.
                manager.appUpdateManager.unregisterListener(listener)
                eventStream.tryEmit(UpdateEvent.DownloadCompleted)
            }
            InstallStatus.UNKNOWN, InstallStatus.FAILED, InstallStatus.CANCELED -> eventStream.tryEmit(UpdateEvent.CloseApp)
        }
    }
}
