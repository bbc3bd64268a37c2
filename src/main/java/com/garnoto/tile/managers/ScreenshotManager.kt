package com.garnoto.tile.managers

import android.content.Context
import android.os.Environment
import android.os.FileObserver
import com.garnoto.tile.analytics.dcs.DcsLogManagerImpl
import com.garnoto.tile.factories.FileObserverFactory
import timber.log.Timber
import java.io.File

/**
 * Watches the device's screenshots folder while the app is open (between startObserving and
 * stopObserving) and logs each new screenshot.
 */
class ScreenshotManager(
    private val context: Context,
    private val tileToastManager: TileToastManager,
    private val fileObserverFactory: FileObserverFactory
) {

    /**
     * Held while observing; a FileObserver that is no longer referenced stops watching.
     */
    private var fileObserver: FileObserver? = null

    fun startObserving() {
        if (fileObserver != null) {
            return
        }
        val directory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            SCREENSHOTS_DIR
        )
        fileObserver = fileObserverFactory.startFileObserver(
            directory.path,
            FileObserver.CREATE,
            object : DcsLogManagerImpl.DcsFileEventListener {
                override fun onFileEvent(event: Int, path: String?) {
                    Timber.d("screenshot taken: %s", path)
                }
            }
        ).also { it.startWatching() }
    }

    fun stopObserving() {
        fileObserver?.stopWatching()
        fileObserver = null
    }

    companion object {
        private const val SCREENSHOTS_DIR = "Screenshots"
    }
}
