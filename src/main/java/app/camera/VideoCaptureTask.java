/*
 * Runnable that reads the static VideoCapture.s and then calls A on the given VideoCapture, so
 * that call can be posted to an executor.
 */
package app.camera;

import androidx.camera.core.VideoCapture;

public final class VideoCaptureTask implements Runnable {
    public final VideoCapture videoCapture;

    public VideoCaptureTask(VideoCapture videoCapture) {
        this.videoCapture = videoCapture;
    }

    @Override
    public final void run() {
        VideoCapture.Defaults defaults = VideoCapture.s;
        this.videoCapture.A();
    }
}
