package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stores the completer in completerReference so the caller can complete it later. Labels the
 * future by appending a suffix to name.
 */
public final class CompleterNameResolver implements CallbackToFutureAdapter.Resolver {
    public final int mode;
    public final AtomicReference completerReference;
    public final String name;

    public CompleterNameResolver(AtomicReference atomicReference, String str, int i) {
        this.mode = i;
        this.completerReference = atomicReference;
        this.name = str;
    }

    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.mode;
        String str = this.name;
        AtomicReference atomicReference = this.completerReference;
        // Mode 0 adds "-cancellation", 1 "-status" and any other "-Surface", e.g. "preview" with
        // mode 1 gives "preview-status". Each call overwrites any stored completer.
        switch (i) {
            case 0:
                atomicReference.set(completer);
                return str + "-cancellation";
            case 1:
                atomicReference.set(completer);
                return str + "-status";
            default:
                atomicReference.set(completer);
                return str + "-Surface";
        }
    }
}
