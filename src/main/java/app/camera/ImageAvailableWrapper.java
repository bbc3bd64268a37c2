/*
 * Adapts an image-available listener so that it is always called with one fixed
 * SafeCloseImageReaderProxy rather than with the reader that raised the event.
 */
package app.camera;

import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageAvailableWrapper implements ImageReaderProxy.OnImageAvailableListener {
    /**
     * The proxy passed to listener on every callback; it is the same instance for the wrapper's
     * whole life.
     */
    public final SafeCloseImageReaderProxy readerProxy;
    public final ImageReaderProxy.OnImageAvailableListener listener;

    public ImageAvailableWrapper(SafeCloseImageReaderProxy safeCloseImageReaderProxy, ImageReaderProxy.OnImageAvailableListener onImageAvailableListener) {
        this.readerProxy = safeCloseImageReaderProxy;
        this.listener = onImageAvailableListener;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        // forwards the safe-close wrapper instead of the reader that fired
        this.listener.onImageAvailable(this.readerProxy);
    }
}
