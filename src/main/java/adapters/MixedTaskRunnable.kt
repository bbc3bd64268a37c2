/*
 * Runs one deferred action chosen by type, casting target to the object that action needs and
 * reading enabled as a flag whose meaning depends on the branch. Type 1 releases a MediaCodec.
 * Type 2 rolls over and uploads DCS logs. Type 3 tears down the NUX scanning view. Any other type
 * notifies the power saver listeners.
 */
package adapters

import android.media.MediaCodec
import com.garnoto.tile.analytics.dcs.DcsFileLogger
import com.garnoto.tile.analytics.dcs.DcsLogManagerImpl
import com.garnoto.tile.nux.activation.NuxActivationPresenter
import com.garnoto.tile.powersaver.PowerSaverChangeListeners
import java.io.File

class MixedTaskRunnable(val enabled: Boolean, val type: Int, val target: Any?) : Runnable {

    /**
     * Fixes the type to TYPE_VIDEO_CAPTURE, so callers pass only the flag and the codec.
     */
    constructor(enabled: Boolean, codec: MediaCodec?) : this(enabled, TYPE_VIDEO_CAPTURE, codec)

    override fun run() {
        when(type) {
            TYPE_VIDEO_CAPTURE -> {
                val codec = target as MediaCodec?
                if (!enabled) {
                    return
                }
                if (codec != null) {
                    codec.release()
                }
            }
            TYPE_DCS_LOG -> {
                val impl = target as DcsLogManagerImpl
                val fileLogger: DcsFileLogger = impl.fileLogger
                val activeLogFile: File = fileLogger.activeLogFile
                // Only a non-empty active log file is rolled over, with enabled stored as
                // uploadOnRollover before the rollover. An empty file goes straight to uploading
                // pending logs.
                if (activeLogFile.length() != 0L) {
                    impl.uploadOnRollover = enabled
                    fileLogger.rollingFileAppender.rollover()
                }
                impl.uploadPendingLogs()
                return
            }
            TYPE_NUX_ACTIVATION -> {
                val presenter = target as NuxActivationPresenter
                // Each view call uses a safe call, so a null scanningView or verifyView simply
                // skips that step.
                presenter.scanningView?.stopScanning()
                presenter.scanningView?.cancelPairingHandler()
                presenter.scanningView?.removeLeScanView()
                // The teardown above always runs; enabled only adds the failure message and the
                // timer changes.
                if (enabled) {
                    presenter.verifyView?.showPairingFailure()
                    presenter.scanningView?.startInitTimer()
                    presenter.scanningView?.stopPairingPhaseTimer()
                    return
                }
                return
            }
            else -> {
                // Every type other than 1, 2 or 3 lands here, so a target of another class throws
                // ClassCastException. Listeners are notified in iteration order.
                val powerSaverChangeListeners = target as PowerSaverChangeListeners
                val iterator = powerSaverChangeListeners.getIterable().iterator()
                while (iterator.hasNext()) {
                    iterator.next().onPowerSaverChanged()
                }
            }
        }
    }

    companion object {
        const val TYPE_VIDEO_CAPTURE = 1
        const val TYPE_DCS_LOG = 2
        const val TYPE_NUX_ACTIVATION = 3
    }
}
