// Stand-in for androidx.camera.core.processing.SettableSurface (camera-core internals that 1.5.3
// no longer has): the surface's rotation in degrees (m), which the app keeps in step with the
// transformation info.
package androidx.camera.core.processing;

public class SettableSurface {
    /** Rotation degrees. */
    public int m;
}
