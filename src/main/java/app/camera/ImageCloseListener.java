package app.camera;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

/**
 * Runs when a forwarded image closes and then closes processed in turn.
 */
public final class ImageCloseListener implements ForwardingImageProxy.OnImageCloseListener {
    public final int mode;
    public final ImageProxy image;
    public final ImageProxy processed;

    public ImageCloseListener(ImageProxy imageProxy, ImageProxy imageProxy2, int i) {
        this.mode = i;
        this.image = imageProxy;
        this.processed = imageProxy2;
    }

    @Override
    public final void onImageClose(ImageProxy imageProxy) {
        switch (this.mode) {
            case 0:
                ImageProxy imageProxy2 = this.image;
                // Nothing is closed unless both stored proxies are non-null. With image null,
                // processed stays open. Both modes behave the same.
                if (!(imageProxy2 == null || this.processed == null)) {
                    this.processed.close();
                    return;
                }
                return;
            default:
                ImageProxy imageProxy3 = this.image;
                if (!(imageProxy3 == null || this.processed == null)) {
                    this.processed.close();
                    return;
                }
                return;
        }
    }
}
