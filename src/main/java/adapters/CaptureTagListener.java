/*
 * Completes the control's pending completer g when a capture result arrives that carries the
 * matching tag. The request's tag must be a TagBundle whose "Camera2CameraControl" entry equals
 * g's hash code; any other result, or a tag that is not a TagBundle, leaves g in place.
 */
package adapters;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.TagBundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureTagListener implements Camera2CameraControlImpl.CaptureResultListener {
    public final Camera2CameraControl control;

    public CaptureTagListener(Camera2CameraControl camera2CameraControl) {
        this.control = camera2CameraControl;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        Camera2CameraControl camera2CameraControl = this.control;
        CallbackToFutureAdapter.Completer<Void> completer = null;
        if (camera2CameraControl.g != null) {
            Integer num = null;
            Object tag = totalCaptureResult.getRequest().getTag();
            if (tag instanceof TagBundle) {
                num = (Integer) ((TagBundle) tag).getTag("Camera2CameraControl");
            }
            // only the result tagged for the pending request completes it
            if (num != null && num.equals(camera2CameraControl.g.hashCode())) {
                // g is cleared before a(null) runs, so a later result with the same tag finds g
                // null and completes nothing. For example, with a pending hash of 12345, two
                // results tagged 12345 complete it once.
                completer = camera2CameraControl.g;
                camera2CameraControl.g = null;
            }
        }
        if (completer != null) {
            completer.a(null);
        }
        // Returns false for every result, matched or not.
        return false;
    }
}
