/*
 * Close callback that, when the watched image proxy is closed, also closes a second processed
 * proxy. This ties the processed image's lifetime to its source.
 */
package app.camera;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

public final class ImageCloseListener implements ForwardingImageProxy.OnImageCloseListener {
    public final int mode;
    public final ImageProxy image;
    public final ImageProxy processed;

    public ImageCloseListener(ImageProxy image, ImageProxy processed, int mode) {
        this.mode = mode;
        this.image = image;
        this.processed = processed;
    }

    @Override
    public final void onImageClose(ImageProxy imageProxy) {
        // Both modes behave the same. processed is closed only when image and processed are both
        // non-null, and the proxy passed in is not consulted; if either is null, nothing is
        // closed.
        switch (this.mode) {
            case 0:
                if (!(this.image == null || this.processed == null)) {
                    this.processed.close();
                    return;
                }
                return;
            default:
                if (!(this.image == null || this.processed == null)) {
                    this.processed.close();
                    return;
                }
                return;
        }
    }
}
