/*
 * Offers three bitmap operations. The blur first shrinks the image and then runs RenderScript's
 * blur intrinsic on the smaller copy. The desaturation draws the source through a colour-matrix
 * filter into a new ARGB_8888 bitmap. The resize multiplies both sides by a factor.
 */
package com.garnoto.tile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtils {

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Halve both sides until the longer one is at most 250 px
        if (bitmap.getWidth() > bitmap.getHeight()) {
            while (width > 250) {
                width /= 2;
                height /= 2;
            }
        } else {
            while (height > 250) {
                height /= 2;
                width /= 2;
            }
        }
        // Both sides are rounded down to a multiple of 4: a 1000x600 bitmap halves twice to
        // 250x150 and becomes 248x148. The blurred pixels are later copied back into this scaled
        // bitmap, which is what the method returns.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width - (width % 4), height - (height % 4), false);
        RenderScript renderScript = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(renderScript, scaledBitmap);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        // The blur intrinsic accepts a radius only above 0 and up to 25; setRadius throws for
        // values outside that range.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blur.setRadius(radius);
        blur.setInput(input);
        blur.forEach(output);
        output.copyTo(scaledBitmap);
        // The context is destroyed only after copyTo, because its allocations hold the blurred
        // pixels until they are copied out.
        renderScript.destroy();
        return scaledBitmap;
    }

    public static Bitmap desaturateBitmap(Bitmap bitmap, float saturation) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0 gives greyscale, and 1 leaves colours as they are.
        colorMatrix.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return result;
    }

    /**
     * Multiplies both sides by scaleFactor; a factor of 1 returns the bitmap itself.
     */
    public static Bitmap scale(Bitmap bitmap, float scaleFactor) {
        if (scaleFactor == 1f) {
            return bitmap;
        }
        // Each side is kept at least 1 px, so 3 px times 0.1, which rounds to 0, becomes 1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scaleFactor));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scaleFactor));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
