/*
 * Releases a preview Surface and the SurfaceTexture behind it once a camera surface request
 * reports its result.
 */
package app.camera3;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class SurfaceCleanup implements Consumer {
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceCleanup(Surface surface, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object value) {
        // The result is cast but not inspected, so both objects are released whatever outcome the
        // request reported.
        SurfaceRequest.Result result = (SurfaceRequest.Result) value;
        // The Surface is released before the SurfaceTexture it draws into.
        this.surface.release();
        this.surfaceTexture.release();
    }
}
