// Stand-in for androidx.camera.core.internal.YuvToJpegProcessor (camera-core internals that 1.5.3
// no longer has): the lock (b) and the close completer (i) the app sets under it.
package androidx.camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class YuvToJpegProcessor {
    /** Lock. */
    public final Object b = new Object();
    /** Completes when the processor is closed. */
    public CallbackToFutureAdapter.Completer<Object> i;
}
