/*
 * Wraps a Camera2CameraControl and a mode as a CallbackToFutureAdapter resolver. Attaching a
 * completer hands a CompleterTask to execute on the control's d, and the returned string labels
 * the resulting future.
 */
package adapters;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureOptionsResolver implements CallbackToFutureAdapter.Resolver {
    public final int mode;
    public final Camera2CameraControl control;

    public CaptureOptionsResolver(Camera2CameraControl camera2CameraControl, int i) {
        this.mode = i;
        this.control = camera2CameraControl;
    }

    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.mode;
        Camera2CameraControl camera2CameraControl = this.control;
        // Mode 0 queues a CompleterTask of mode 1, and any other mode queues one of mode 0. Both
        // task modes call b, so the label is the practical difference between the branches.
        switch (i) {
            case 0:
                camera2CameraControl.d.execute(new CompleterTask(camera2CameraControl, completer, 1));
                return "clearCaptureRequestOptions";
            default:
                camera2CameraControl.d.execute(new CompleterTask(camera2CameraControl, completer, 0));
                return "addCaptureRequestOptions";
        }
    }
}
