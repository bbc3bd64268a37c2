package app.notify

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.garnoto.tile.managers.UpdateEvent
import com.garnoto.tile.managers.UpdateManager

class UpdateStateListener(val manager: UpdateManager) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        val updateManager = this.manager
        // Only the four statuses below produce an event. Every other status is ignored.
        val eventStream = updateManager.updateEvents

        // 11: downloaded; 0, 5, 6: unknown, failed, canceled
        when (state.installStatus()) {
            11 -> {
                val listener = updateManager.installListener
                // The install listener is passed to e before DownloadCompleted is emitted.
                updateManager.appUpdateManager.unregisterListener(listener)
                eventStream.tryEmit(UpdateEvent.DownloadCompleted)
            }
            0, 5, 6 -> eventStream.tryEmit(UpdateEvent.CloseApp)
        }
    }
}
