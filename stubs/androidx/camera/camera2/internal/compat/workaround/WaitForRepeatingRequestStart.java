// Stand-in for androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart
// (camera-camera2 internals that 1.5.3 no longer has): the completer (d) the app sets, completed
// when the repeating request starts.
package androidx.camera.camera2.internal.compat.workaround;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class WaitForRepeatingRequestStart {
    /** Completes when the repeating request starts. */
    public CallbackToFutureAdapter.Completer<Object> d;
}
