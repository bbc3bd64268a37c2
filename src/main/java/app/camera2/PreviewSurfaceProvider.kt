/*
 * Answers CameraX preview surface requests by building a Surface over a new SurfaceTexture sized
 * to the requested resolution. It hands that Surface to the request and passes a SurfaceCleanup
 * holding both objects as the result listener.
 */
package app.camera2

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import app.camera3.SurfaceCleanup

class PreviewSurfaceProvider : Preview.SurfaceProvider {
    override fun onSurfaceRequested(request: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)
        // The default buffer size follows the request's resolution, so a 1280x720 request gets
        // 1280x720 buffers.
        surfaceTexture.setDefaultBufferSize(
            request.resolution.getWidth(),
            request.resolution.getHeight()
        )
        surfaceTexture.detachFromGLContext()
        // The Surface wraps the texture, and both go to SurfaceCleanup. That listener runs on the
        // direct executor, so it runs on whichever thread reports the result.
        val surface = Surface(surfaceTexture)

        // Provide the surface to CameraX
        request.provideSurface(
            surface,
            CameraXExecutors.directExecutor(),
            SurfaceCleanup(surface, surfaceTexture) as androidx.core.util.Consumer<SurfaceRequest.Result>
        )
    }

    companion object {
        /** The three parts joined as string concatenation does it (a null part reads "null"). */
        @JvmStatic
        fun concatThree(first: String?, second: String?, third: String?): String = first + second + third
    }
}
