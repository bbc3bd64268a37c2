/*
 * Scales a size to a given width while keeping its aspect ratio: 1920x1080 scaled to 640 gives
 * 640x360.
 */
package com.garnoto.tile.utils;

import android.util.Size;

public class AspectRatioUtil {

    public static Size scaleSize(int width, int height, int outputWidth) {
        float aspectRatio = (float) height / width;
        int scaledHeight = (int) (outputWidth * aspectRatio);
        return new Size(outputWidth, scaledHeight);
    }
}
