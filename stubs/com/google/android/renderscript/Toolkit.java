// Stand-in for com.google.android.renderscript.Toolkit (RenderScript Intrinsics Replacement
// Toolkit, not served by Maven Central): blur computed in Java, a separable Gaussian blur of
// sigma 0.4 * radius + 0.6 over each ARGB channel, edges clamped; returns a new bitmap.
package com.google.android.renderscript;

import android.graphics.Bitmap;

public final class Toolkit {
    private Toolkit() {
    }

    public static Bitmap blur(Bitmap inputBitmap, int radius) {
        if (radius < 1 || radius > 25) {
            throw new IllegalArgumentException("RenderScript Toolkit blur. The radius should be between 1 and 25. " + radius + " provided.");
        }
        int width = inputBitmap.getWidth();
        int height = inputBitmap.getHeight();
        int[] pixels = new int[width * height];
        inputBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        float[] kernel = gaussianKernel(radius);
        int[] pass = new int[pixels.length];
        // Horizontal pass, then vertical pass.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pass[y * width + x] = blurPixel(pixels, kernel, radius, y * width, 1, x, width);
            }
        }
        int[] out = new int[pixels.length];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                out[y * width + x] = blurPixel(pass, kernel, radius, x, width, y, height);
            }
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(out, 0, width, 0, 0, width, height);
        return output;
    }

    private static float[] gaussianKernel(int radius) {
        float sigma = 0.4f * radius + 0.6f;
        float[] kernel = new float[2 * radius + 1];
        float sum = 0f;
        for (int i = -radius; i <= radius; i++) {
            float value = (float) Math.exp(-(i * i) / (2.0 * sigma * sigma));
            kernel[i + radius] = value;
            sum += value;
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        return kernel;
    }

    /** Blurs one pixel along a line: start is the line's first index, step the distance between its pixels. */
    private static int blurPixel(int[] src, float[] kernel, int radius, int start, int step, int pos, int length) {
        float a = 0f, r = 0f, g = 0f, b = 0f;
        for (int k = -radius; k <= radius; k++) {
            int p = Math.min(length - 1, Math.max(0, pos + k));
            int color = src[start + p * step];
            float w = kernel[k + radius];
            a += w * (color >>> 24);
            r += w * ((color >> 16) & 0xff);
            g += w * ((color >> 8) & 0xff);
            b += w * (color & 0xff);
        }
        return (Math.round(a) << 24) | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b);
    }
}
