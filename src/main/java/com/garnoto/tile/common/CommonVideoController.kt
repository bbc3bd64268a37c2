/*
 * Plays a video into a TextureView's surface, with the surface callbacks driving setup and
 * teardown. When a surface appears, prepare creates a MediaPlayer bound to it. It then picks a
 * source: the kept dataSourceUri, else videoUri, else the delegate's asset. If a uri fails, it
 * falls back to the asset and reports the bad uri to the delegate. Finally it starts asynchronous
 * preparation. release stops and frees the player, clears the chosen uri and ready flag, and hides
 * the view. videoControllerMediaDelegate and videoUri must be assigned before the first surface
 * arrives.
 */
package com.garnoto.tile.common

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.Surface
import android.view.TextureView
import app.video.VideoPreparedListener
import timber.log.Timber
import java.io.IOException

class CommonVideoController(
    val context: Context,
    val handler: Handler,
) : TextureView.SurfaceTextureListener {

    /**
     * Read only when falling back to the asset; if it is unassigned then, an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var videoControllerMediaDelegate: VideoControllerMediaDelegate
    var mediaPlayer: MediaPlayer? = null

    lateinit var videoUri: Uri

    /**
     * The uri actually given to the player; null means it is chosen again from videoUri on the
     * next prepare.
     */
    var dataSourceUri: Uri? = null
    var textureView: TextureView? = null
    /**
     * This class only clears the flag, on prepare and on release.
     */
    var isReady = false
    var isActive = true

    /**
     * Interface to adjust view on signal from the video
     */
    var adjustListener: VideoAdjustListener? = null

    interface VideoAdjustListener {
        fun onAdjust(second: Int): Boolean
    }

    /**
     * An existing player is reused and keeps the surface it was created with; only a new player
     * gets the given surface.
     */
    @Throws(IOException::class)
    fun prepare(context: Context, surface: Surface) {
        // The four caught types are only logged, so a failed source leaves the player unprepared
        // without an exception reaching the caller.
        try {
            isReady = false
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer().apply {
                    setSurface(surface)
                }
            }
            setDataSource(context)
            mediaPlayer?.run {
                prepareAsync()
                setOnPreparedListener(VideoPreparedListener(this@CommonVideoController))
            }
        } catch (e: IllegalArgumentException) {
            Timber.e(e.message.toString())
        } catch (e: SecurityException) {
            Timber.e(e.message.toString())
        } catch (e: IllegalStateException) {
            Timber.e(e.message.toString())
        } catch (e: IOException) {
            Timber.e(e.message.toString())
        }
    }

    @Throws(
        IOException::class,
        IllegalArgumentException::class,
        SecurityException::class,
        IllegalStateException::class
    )
    private fun setFallbackDataSource(context: Context) {
        // use closes the asset descriptor once setDataSource has returned; a missing asset throws
        // an IOException that prepare catches.
        val assetFileDescriptor = context.assets?.openFd(videoControllerMediaDelegate.getAssetPath())
        assetFileDescriptor?.use {
            mediaPlayer?.setDataSource(
                it.fileDescriptor,
                it.startOffset,
                it.length
            )
        }
    }

    @Throws(
        IOException::class,
        IllegalArgumentException::class,
        SecurityException::class,
        IllegalStateException::class
    )
    private fun setDataSource(context: Context) {
        // After release or a fallback, this picks videoUri again, so a uri that failed before is
        // retried.
        if (dataSourceUri == null) {
            dataSourceUri = videoUri
        }

        if (dataSourceUri == null) {
            setFallbackDataSource(context)
        } else {
            try {
                mediaPlayer?.setDataSource(context, dataSourceUri!!)
            } catch (e: Exception) {
                Timber.e("Couldn't set the data source. Falling back to the default video. Encountered this exception: ")
                Timber.e(e.message.toString())
                // The bad uri is saved before clearing, so the delegate is told about it only
                // after the asset source succeeded.
                val faultyUri = dataSourceUri
                dataSourceUri = null
                setFallbackDataSource(context)
                videoControllerMediaDelegate.onSourceFallback(faultyUri!!)
            }
        }
    }

    fun release() {
        mediaPlayer?.run {
            // stop throws IllegalStateException in states that cannot be stopped; it is logged so
            // that release still runs.
            try {
                stop()
            } catch (e: IllegalStateException) {
                Timber.e(e.message.toString())
            }
            release()
        }
        mediaPlayer = null
        isReady = false
        dataSourceUri = null
        textureView?.alpha = 0f
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        val surface = Surface(surfaceTexture)
        prepare(context, surface)
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        release()
        return true
    }

    /**
     * A size change tears down fully and prepares again on a new Surface, re-choosing the source
     * from videoUri.
     */
    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        release()
        val surface = Surface(surfaceTexture)
        prepare(context, surface)
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        // no-op
    }

}
