/*
 * Resolver that stores each attached completer in a shared AtomicReference, so whoever holds the
 * reference can complete the future later. It returns a debug label built from name and a suffix
 * chosen by mode.
 */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class CompleterNameResolver implements CallbackToFutureAdapter.Resolver {
    public final int mode;
    public final AtomicReference completerReference;
    public final String name;

    public CompleterNameResolver(AtomicReference completerReference, String name, int mode) {
        this.mode = mode;
        this.completerReference = completerReference;
        this.name = name;
    }

    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Mode 0 gives "-cancellation", mode 1 gives "-status" and any other mode gives
        // "-Surface"; for example, name "preview" with mode 1 yields "preview-status". Each set
        // replaces any earlier completer in the reference.
        switch (this.mode) {
            case 0:
                this.completerReference.set(completer);
                return this.name + "-cancellation";
            case 1:
                this.completerReference.set(completer);
                return this.name + "-status";
            default:
                this.completerReference.set(completer);
                return this.name + "-Surface";
        }
    }
}
