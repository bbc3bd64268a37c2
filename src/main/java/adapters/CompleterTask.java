/*
 * Runnable queued by CaptureOptionsResolver that, when run, hands its completer to the control's
 * b. Both modes make the same call, so the mode only records which resolver branch built the task.
 */
package adapters;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterTask implements Runnable {
    public final int mode;
    public final CallbackToFutureAdapter.Completer completer;
    public final Camera2CameraControl control;

    public CompleterTask(Camera2CameraControl camera2CameraControl, CallbackToFutureAdapter.Completer completer, int i) {
        this.mode = i;
        this.control = camera2CameraControl;
        this.completer = completer;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.control.b(this.completer);
                return;
            default:
                this.control.b(this.completer);
                return;
        }
    }
}
