/*
 * Shows a static map image for a coordinate, with a circle drawn at its centre. Callers fill a
 * TileMapScreenshotSetUpBuilder, wrap it in TileMapScreenshotParams and pass it to loadScreenshot.
 * That method copies the values into the view's fields, builds a signed static-map URL and asks
 * the injected image backend to deliver the bitmap to a target held as the view's tag. The target
 * copies the bitmap, draws the circle, sets the copy on the child ImageView and fades it in unless
 * it came from memory. The scale field is both the URL's aspect ratio and, unless adjustHeight is
 * set, the view's height-to-width ratio.
 */
package com.garnoto.tile.smartviews;

import com.garnoto.tile.TileApplication;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.garnoto.tile.R;
import com.garnoto.tile.utils.imageloader.ImageBackend;
import com.garnoto.tile.utils.imageloader.ImageRequester;
import com.pelsaza.utils.common.CryptoUtils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class TileMapScreenshotImageView extends FrameLayout {

    /**
     * Zero, used both as the Base64 decode flags and as the fade-in's starting alpha.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read from the screenshotAdjustHeight attribute; when true the parent's height spec is kept,
     * otherwise onMeasure derives the height from the width and scale.
     */
    public final boolean adjustHeight;
    public double latitude, longitude;
    public float scale;
    public int zoom;

    public ImageView imageView;
    public boolean filled;

    @Inject
    public ImageBackend imageBackend;

    public TileMapScreenshotImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int defStyleAttr = 0;
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TileMapScreenshotImageView, defStyleAttr, 0);
        try {
            // It must be read before recycle(), since the array can't be used after that.
            adjustHeight = typedArray.getBoolean(R.styleable.TileMapScreenshotImageView_screenshotAdjustHeight, false);
        } finally {
            typedArray.recycle();
        }

        // Injection fills imageBackend, which loadScreenshot uses to request the image.
        TileApplication.appComponent().injectTileMapScreenshotImageView(this);
        // The child fills the frame and shows the placeholder background until a bitmap arrives.
        imageView = new ImageView(getContext());
        imageView.setContentDescription("");
        imageView.setBackground(getContext().getResources().getDrawable(R.drawable.map_load_background));
        LayoutParams imageLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageLayoutParam);
        imageView.setAdjustViewBounds(false);
        addView(imageView);
    }

    public static class TileMapScreenshotSetUpBuilder {

        public final double latitude;
        public final double longitude;
        public final float scale;
        public final int zoom;
        public int colorRes;
        public float radiusDivisor;
        public boolean filled = false;

        public TileMapScreenshotSetUpBuilder(double latitude, double longitude, float scale, int zoom) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.zoom = zoom;
            this.scale = scale;
            // -1 and 0 mean "use the default": onResult swaps in the default circle colour and a
            // divisor of 4.
            this.colorRes = -1;
            this.radiusDivisor = 0;
        }
    }

    /**
     * Snapshot of a builder's values taken at construction; later changes to the builder's mutable
     * fields do not reach it.
     */
    public static class TileMapScreenshotParams {

        public final double latitude;
        public final double longitude;
        public final int zoom;
        public final float scale;
        public final int colorRes;
        public final float radiusDivisor;
        public final boolean filled;

        public TileMapScreenshotParams(TileMapScreenshotSetUpBuilder tileMapScreenshotSetUpBuilder) {
            latitude = tileMapScreenshotSetUpBuilder.latitude;
            longitude = tileMapScreenshotSetUpBuilder.longitude;
            zoom = tileMapScreenshotSetUpBuilder.zoom;
            scale = tileMapScreenshotSetUpBuilder.scale;
            colorRes = tileMapScreenshotSetUpBuilder.colorRes;
            radiusDivisor = tileMapScreenshotSetUpBuilder.radiusDivisor;
            filled = tileMapScreenshotSetUpBuilder.filled;
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Example: with adjustHeight false, a 1000 px wide spec and scale 0.5 force an exact
        // height of 500 px; until loadScreenshot sets scale it is 0, giving zero height.
        int heightSpec = adjustHeight ? heightMeasureSpec : MeasureSpec.makeMeasureSpec((int) (width * scale), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    public final String buildStaticMapUrl(double latitude, double longitude, float aspectRatio, int zoom) {
        // The requested width is fixed at 640 and the height follows the aspect ratio, so a ratio
        // of 0.75 requests 640x480; ratios above 1 only log an error and still build the URL.
        int width = 640;
        float height = width * aspectRatio;

        if (height > 640) {
            Timber.e("Aspect Ratio is too big for this width may not look right");
        }

        // Path and query only: the signature is computed over this part, and the host is prepended
        // after signing.
        String url = "/maps/api/staticmap?scale=2&zoom=%d&center=%f,%f&size=%dx%d&key=%s";
        String api_key = "";
        String signature = "";
        try {
            ApplicationInfo applicationInfo = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            api_key = applicationInfo.metaData.getString("com.google.static.API_KEY");
            api_key += "";
            // The signing key is stored in URL-safe Base64.
            signature = applicationInfo.metaData.getString("com.google.static.SIGNATURE_KEY");
            // Rewriting to the standard Base64 alphabet lets Base64.decode with default flags read
            // the key.
            signature = signature.replace('-', '+');
            signature = signature.replace('_', '/');
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e("Was not able to retrieve static api key");
        }

        // Locale.US keeps a dot as the decimal separator in the coordinates whatever the device
        // locale.
        String final_url = String.format(Locale.US, url, zoom, latitude, longitude, width, (int) height, api_key);
        try {
            // Signs the UTF-8 bytes of the path and query with the decoded key.
            byte[] sig = CryptoUtils.sign(Base64.decode(signature, DEFAULT_VALUE), final_url.getBytes("UTF8"));
            String signed_url = Base64.encodeToString(sig, Base64.NO_WRAP);
            // Convert the signature to URL-safe Base64.
            signed_url = signed_url.replace('+', '-').replace('/', '_');
            signed_url = "https://maps.googleapis.com" + final_url + "&signature=" + signed_url;

            return signed_url;
        } catch (UnsupportedEncodingException e) {
            Timber.e("Was not able to retrieve decoding lib");
        }
        // Reached only when UTF-8 encoding is unavailable; loadScreenshot would then request an
        // empty URL.
        return "";
    }

    public final void loadScreenshot(final TileMapScreenshotParams params) {

        latitude = params.latitude;
        longitude = params.longitude;
        zoom = params.zoom;
        scale = params.scale;
        filled = params.filled;

        // Latitudes beyond 85 degrees either way skip the request and leave the current image,
        // although the fields above are already updated.
        if (Math.abs(latitude) > 85) {
            return;
        }

        // The target is stored as the tag so the same object can be read back and passed to the
        // backend below.
        setTag(new ImageRequester.Target() {

            @Override
            public void onStart() {
            }

            @Override
            public void onResult(Bitmap bitmap, ImageRequester.DataSource dataSource) {
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                // scaleX and scaleY both come out as 1, so this draws an RGB_565 copy of the
                // bitmap at the same size; the circle goes on that copy, not on the loaded bitmap.
                Bitmap resizedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                float scaleX = width / (float) width;
                float scaleY = height / (float) height;

                Canvas resizedCanvas = new Canvas(resizedBitmap);

                Matrix resizeMatrix = new Matrix();
                resizeMatrix.postScale(scaleX, scaleY);
                Paint paint = new Paint();
                paint.setFilterBitmap(true);

                resizedCanvas.drawBitmap(bitmap, resizeMatrix, paint);

                Canvas canvas = new Canvas(resizedBitmap);
                Paint ringPaint = new Paint();
                int colorRes = (params.colorRes == -1) ? R.color.static_circle_color : params.colorRes;
                ringPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
                if (filled) {
                    ringPaint.setStyle(Paint.Style.FILL);
                    // A fill alpha of 110 out of 255 keeps the map visible under the disc.
                    ringPaint.setAlpha(110);
                } else {
                    ringPaint.setStyle(Paint.Style.STROKE);
                    ringPaint.setStrokeWidth(getResources().getDimension(R.dimen.static_circle_stroke_width));
                }

                // Example: a 600 px high bitmap with no divisor set uses 4, giving a 150 px radius
                // centred in the image.
                float radiusDiviser = params.radiusDivisor == 0 ? 4f : params.radiusDivisor;
                float radius = resizedBitmap.getHeight() / radiusDiviser;
                canvas.drawCircle(resizedBitmap.getWidth() / 2, resizedBitmap.getHeight() / 2, radius, ringPaint);

                imageView.setImageBitmap(resizedBitmap);

                // Only images not served from memory fade in over 500 ms; memory hits are shown at
                // full opacity at once.
                if (!(dataSource == ImageRequester.DataSource.MEMORY || dataSource == ImageRequester.DataSource.MEMORY_CACHE)) {
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, View.ALPHA, new float[]{DEFAULT_VALUE, 1});
                    fadeIn.setDuration(500);
                    fadeIn.start();
                } else {
                    imageView.setAlpha(1.0f);
                }
            }

            @Override
            public void onError() {
                // The URL is rebuilt from the current fields for the log, so a later
                // loadScreenshot call changes what is reported.
                Timber.e("error loading url: " + buildStaticMapUrl(latitude, longitude, scale, zoom));
            }
        });

        String url = buildStaticMapUrl(latitude, longitude, scale, zoom);
        Timber.d(url);
        imageBackend.requestUrl(url).intoTarget((ImageRequester.Target) getTag());
    }
}
