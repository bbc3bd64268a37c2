// Stand-in for androidx.camera.core.VideoCapture (the old video use case, no longer in camera-core
// 1.5.3): its default config holder (s) and A(), the release step the app defers to an executor.
// No video is recorded here, so A() has nothing to release.
package androidx.camera.core;

public class VideoCapture {
    /** The default config. */
    public static final Defaults s = new Defaults();

    /** Releases the camera surface; none is held here. */
    public void A() {
    }

    public static final class Defaults {
    }
}
