package com.garnoto.tile.managers

import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.responsibilities.LoggingDelegate
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The graph's BLE log (the logger the screens hold): logged lines are handed out as one gzipped
 * file, and the log files are gone afterwards when the caller asks for that.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LoggingManagerTest {

    private val logger get() =
        (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).bleLoggingManager.get()

    @Test
    fun loggedLinesAreSentGzippedAndClearedAfterwards() {
        val logger = logger
        logger.appendLog("ble", "first line")
        logger.logEvent("ble", "second line")

        val sent = CompletableFuture<File?>()
        logger.sendLogFiles(false, object : LoggingDelegate.GzippedLogFileListener {
            override fun onLogFileReady(logFile: File?) { sent.complete(logFile) }
            override fun onLogFileError() { sent.completeExceptionally(AssertionError("onLogFileError")) }
        }, true)

        val file = sent.get(30, TimeUnit.SECONDS)!!
        assertEquals("first line\nsecond line\n", GZIPInputStream(file.inputStream()).reader().readText())
        assertFalse(File(logger.getLogDirectory(), logger.getFileName()).exists())
    }
}
