/*
 * Picasso transformation that blurs an incoming bitmap and then scales it, returning the scaled
 * result.
 */
package com.garnoto.tile.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;
import com.garnoto.tile.utils.BlurUtils;

public class BlurredImageTransformation implements Transformation {

    private Context context;
    private float blurRadius;
    private float scaleFactor;


    public BlurredImageTransformation(Context context, float blurRadius, float scaleFactor) {
        this.context = context;
        this.blurRadius = blurRadius;
        this.scaleFactor = scaleFactor;
    }


    @Override
    public Bitmap transform(Bitmap source) {
        // Each intermediate bitmap is recycled only when the next step returned a different
        // object, so the bitmap handed back to Picasso is never the one recycled.
        Bitmap blurredBitmap = BlurUtils.blurBitmap(context, source, blurRadius);
        if (blurredBitmap != source) {
            source.recycle();
        }
        Bitmap scaledBitmap = BlurUtils.scale(blurredBitmap, scaleFactor);
        if (blurredBitmap != scaledBitmap) {
            blurredBitmap.recycle();
        }
        return scaledBitmap;
    }

    @Override
    public String key() {
        // Picasso uses this fixed string as part of its cache key.
        return "BlurredImageTransformation";
    }
}
