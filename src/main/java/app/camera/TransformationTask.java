/*
 * Runnable that delivers one SurfaceRequest.TransformationInfo to a listener. This lets the update
 * be posted to an executor and reach the listener on that executor's thread.
 */
package app.camera;

import androidx.camera.core.SurfaceRequest;

public final class TransformationTask implements Runnable {
    public final int mode;
    public final SurfaceRequest.TransformationInfoListener listener;
    public final SurfaceRequest.TransformationInfo transformationInfo;

    public TransformationTask(SurfaceRequest.TransformationInfoListener transformationInfoListener, SurfaceRequest.TransformationInfo transformationInfo, int mode) {
        this.mode = mode;
        this.listener = transformationInfoListener;
        this.transformationInfo = transformationInfo;
    }

    @Override
    public final void run() {
        // Both modes make the same call. The info is the value stored at construction, so a run
        // delivers that value even if newer info exists by then.
        switch (this.mode) {
            case 0:
                this.listener.onTransformationInfoUpdate(this.transformationInfo);
                return;
            default:
                this.listener.onTransformationInfoUpdate(this.transformationInfo);
                return;
        }
    }
}
