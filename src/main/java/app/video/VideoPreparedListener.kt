/*
 * When the player is prepared, the controller's texture view fades in with fadeIn(1000), the
 * controller is marked ready, and the video is scaled to the view's width with its aspect ratio
 * kept. Unless an adjust listener handles the new height, the picture is moved to the view's
 * bottom edge. Playback then starts and loops.
 */
package app.video

import android.graphics.Matrix
import android.media.MediaPlayer
import android.util.Size
import android.view.TextureView
import com.garnoto.tile.common.CommonVideoController
import com.pelsaza.utils.android.views.fadeIn
import timber.log.Timber

class VideoPreparedListener(
    private val controller: CommonVideoController
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        val textureView = requireNotNull(controller.textureView)
        val animator =
            textureView.fadeIn(1000)

        controller.isReady = true
        val videoWidth = mediaPlayer.videoWidth
        val videoHeight = mediaPlayer.videoHeight

        val view: TextureView? = controller.textureView
        if (view != null) {
            // The ratio is height over width, so a 1920x1080 video gives 0.5625, and in a
            // 1080-wide view the new size is 1080x607.
            val videoAspectRatio = videoHeight.toFloat() / videoWidth
            val newVideoSize =
                Size(view.width, (view.width * videoAspectRatio).toInt())
            // offsetX is always 0 because the new width equals the view width. offsetY puts the
            // scaled picture against the bottom edge, for example 1920 - 607 = 1313 in a 1080x1920
            // view.
            val offsetX = (view.width - newVideoSize.width) / 2
            val offsetY = view.height - newVideoSize.height

            Timber.d(
                "video=($videoWidth, $videoHeight) view=(${view.width}, ${view.height}) " +
                        "newView=(${newVideoSize.width}, ${newVideoSize.height}) " +
                        "off=($offsetX, $offsetY)"
            )

            val matrix = Matrix()
            view.getTransform(matrix)
            matrix.setScale(
                newVideoSize.width.toFloat() / view.width,
                newVideoSize.height.toFloat() / view.height
            )

            // The offset is applied only when no adjust listener handled the new height.
            if (!(controller.adjustListener?.onAdjust(newVideoSize.height) ?: false)) {
                matrix.postTranslate(
                    offsetX.toFloat(),
                    offsetY.toFloat()
                )
            }

            view.setTransform(matrix)
        }

        animator.start()
        mediaPlayer.start()
        mediaPlayer.isLooping = true

    }
}
