/*
 * Composes a shareable RGB_565 card bitmap for a nearby tile. When both exist, the tile's photo
 * goes on the left and a map screenshot on the right; otherwise whichever exists fills the full
 * width, or a bundled placeholder does. The constructor starts both asynchronous draws, the map
 * through TileMapScreenshotImageView and the photo through Picasso, and each draw sets its own
 * flag. notifyIfReady calls the current ready listener once both flags are set. A five-second
 * handler timeout paints the placeholder if a draw stalls; the first listener hands the bitmap to
 * the interactor's modal, and share later swaps in a listener that builds a share intent.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.garnoto.tile.R;
import com.garnoto.tile.listeners.ImageReadyListener;
import com.garnoto.tile.listeners.ShareListener;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.responsibilities.LastPlaceSeenModalInteractor;
import com.garnoto.tile.responsibilities.TileMemorySafetyDelegate;
import com.garnoto.tile.smartviews.TileMapScreenshotImageView;
import com.garnoto.tile.utils.FileUtils;
import com.garnoto.tile.utils.MapUtils;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.garnoto.tile.utils.ShareUtils;
import com.garnoto.tile.utils.ViewUtils;

import java.lang.ref.WeakReference;

public class EnlistSocialHelpManager implements ImageReadyListener {

    private final Canvas canvas;
    private final Handler handler;
    private final Context context;
    private final Bitmap bitmap;
    private final Runnable timeoutRunnable;
    private final int width;
    private final int height;
    /**
     * Matches RGB_565, which stores each pixel in two bytes; used only for the memory estimate.
     */
    private final int bitsPerPixel = 16;

    private String name;
    private String imageUrl;
    /**
     * Card height divided by the map's width, passed to the zoom calculation and the screenshot
     * load.
     */
    private float scale;

    /**
     * baseDrawn tracks the map side and imageDrawn the photo side; both must be true before any
     * listener is told, and the low-memory path sets both up front so no load starts.
     */
    private boolean baseDrawn;
    private boolean imageDrawn;
    private boolean hasMap;

    private ImageReadyListener readyListener;

    private TileMapScreenshotImageView screenshotView;

    private WeakReference<LastPlaceSeenModalInteractor> interactorRef;

    /**
     * Strong reference to the Picasso target: Picasso holds targets weakly, so without this field
     * the target could be collected before its callback fires.
     */
    private SocialHelpTempTarget tempTarget;

    public EnlistSocialHelpManager(final Context context, final int width, final int height, TileMemorySafetyDelegate tileMemorySafetyDelegate, Tile nearbyTile, LastPlaceSeenModalInteractor interactor) {
        this.width = width;
        this.height = height;
        this.context = context;
        // The card is allocated and filled with the dark background before the memory check, so
        // even a low-memory card has a valid bitmap.
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        canvas = new Canvas(bitmap);
        canvas.drawColor(ViewUtils.getColor(context, R.color.black_3f));

        // Two bytes per pixel: a 600x300 card asks for 600*300*16/8 = 360,000 bytes.
        int requestedSpace = width * height * bitsPerPixel / 8;

        if (tileMemorySafetyDelegate.hasEnoughMemory(requestedSpace)) {
            hasMap = nearbyTile.hasLocation();
            baseDrawn = false;
            imageDrawn = false;
            imageUrl = nearbyTile.getImageUrl();
        } else {
            // Not enough memory: nothing is loaded, and drawMap below falls straight through to
            // the placeholder.
            hasMap = false;
            baseDrawn = true;
            imageDrawn = true;
            imageUrl = null;
        }

        // Fallback after 5 seconds: covers the whole card with the placeholder, marks both sides
        // drawn and notifies; notifyIfReady cancels this runnable when the draws finish first.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                drawPlaceholder(width, height, context);
                notifyIfReady();
            }
        };

        handler = new Handler();
        handler.postDelayed(timeoutRunnable, 5000);

        // With both map and photo the map gets half the width, so a 600x300 card gives 300/300 =
        // 1.0; otherwise 300/600 = 0.5.
        if (hasMap && !TextUtils.isEmpty(imageUrl)) {
            scale = (float) height / (float) (width * 0.5f);
        } else {
            scale = (float) height / (float) width;
        }

        // Starts the draws before any ready listener exists; if they finish at once (the
        // placeholder case) notifyIfReady finds no listener, and setReadyListener below delivers
        // instead.
        drawMap(nearbyTile.getLatitude(), nearbyTile.getLongitude(), (float) nearbyTile.getAccuracy());
        // Held weakly so a pending load does not keep the interactor alive; destroy nulls the
        // reference, which the listener checks.
        interactorRef = new WeakReference<>(interactor);

        setReadyListener(new ImageReadyListener() {
            @Override
            public void onImageReady(Bitmap bitmap) {
                if (interactorRef != null && interactorRef.get() != null) {
                    interactorRef.get().setModalImage(EnlistSocialHelpManager.this.bitmap);
                }
            }
        });
        setName(nearbyTile.getName());
    }

    /**
     * Stretches the placeholder over the full card, covering anything already drawn, and marks
     * both sides done; callers must call notifyIfReady themselves.
     */
    private void drawPlaceholder(int width, int height, Context context) {
        Rect dst = new Rect();
        dst.left = 0;
        dst.right = width;
        dst.top = 0;
        dst.bottom = height;

        Bitmap placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.placeholder_card_connect);
        canvas.drawBitmap(placeholderBitmap, null, dst, null);
        baseDrawn = true;
        imageDrawn = true;
    }

    private void drawMap(double lat, double long_, float accuracy) {
        // No photo URL and no map: nothing to load, so the placeholder is final immediately.
        if (TextUtils.isEmpty(imageUrl) && !hasMap) {
            drawPlaceholder(width, height, context);
            notifyIfReady();
        } else {
            // Photo only: the map side counts as done and the photo will fill the full width.
            if (!hasMap) {
                baseDrawn = true;
            } else {
                screenshotView = new TileMapScreenshotImageView(context);

                int mapWidth;
                // The map shares the card only when a photo URL exists; a 600-wide card gives a
                // 300-wide map.
                if (!TextUtils.isEmpty(imageUrl)) {
                    mapWidth = (int) (width / 2);
                } else {
                    mapWidth = width;
                }

                screenshotView.setLayoutParams(new FrameLayout.LayoutParams(mapWidth, height));

                // Calculate zoom level
                int zoom = MapUtils.calculateZoomLevel((float) lat, accuracy, mapWidth, scale);

                screenshotView.loadMapScreenshot(lat, long_, zoom, scale, mapWidth, new ImageReadyListener() {
                    @Override
                    public void onImageReady(Bitmap bitmap) {
                        drawImage(bitmap);
                    }
                });
            }

            // Runs in both photo and map cases; with an empty URL it just marks the photo side
            // done.
            loadImage(imageUrl);
        }
    }

    /**
     * Draws the screenshot onto the right half when a photo exists, or across the full width
     * otherwise. It acts only while baseDrawn is false, so later calls, including any after the
     * timeout, are ignored. A null screenshot still marks the map side done.
     */
    private void drawImage(Bitmap image) {
        if (!baseDrawn) {
            int mapWidth;

            // imageUrl is reset to null when the photo fails, so a map arriving after a photo
            // failure takes the full width.
            boolean hasRightImage = !TextUtils.isEmpty(imageUrl);
            if (hasRightImage) {
                mapWidth = (int) (width / 2);
            } else {
                mapWidth = width;
            }

            if (image != null) {
                Bitmap bitmap = ViewUtils.scaleBitmap(image, height, mapWidth);

                Rect dst = new Rect();
                dst.left = hasRightImage ? (int) (width / 2) : 0;
                dst.right = width;
                dst.top = 0;
                dst.bottom = height;

                Rect src = hasRightImage ? cropCenter(mapWidth, height, bitmap) : null;

                canvas.drawBitmap(bitmap, src, dst, null);
            }

            baseDrawn = true;
            notifyIfReady();
        }
    }

    /**
     * Returns a width-by-height window centered in the bitmap, clamped to its edges. For an
     * 800x400 bitmap and a 300x300 window: left 250, right 550, top 50, bottom 350.
     */
    private Rect cropCenter(int width, int height, Bitmap bitmap) {
        Rect src = new Rect();
        src.left = Math.max(bitmap.getWidth() / 2 - width / 2, 0);
        src.right = Math.min(bitmap.getWidth() / 2 + width / 2, bitmap.getWidth());
        src.top = Math.max(bitmap.getHeight() / 2 - height / 2, 0);
        src.bottom = Math.min(bitmap.getHeight() / 2 + height / 2, bitmap.getHeight());
        return src;
    }

    /**
     * Replaces the modal listener; if the card is already complete the intent is built at once,
     * otherwise when both sides finish or the timeout fires.
     */
    protected void share(final ShareListener shareListener) {

        setReadyListener(new ImageReadyListener() {
            @Override
            public void onImageReady(Bitmap bitmap) {
                String shareMessage = context.getString(R.string.helpmefindmytile_sharemessage, name, "https://share.example/community-find");
                Intent shareIntent = ShareUtils.createShareIntent(context.getString(R.string.helpmefindmytile_chooser), context.getString(R.string.helpmefindmytile_emailsubject), shareMessage, saveShareImage(EnlistSocialHelpManager.this.bitmap, context));
                // Lets the receiving app read the saved image through the URI attached to the
                // intent.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                shareListener.onShare(shareIntent);
            }
        });
    }

    private void setName(String name) {
        this.name = name;
    }

    /**
     * Does nothing once the photo side is done. An empty URL, including the null passed after a
     * failed load, marks the photo side done and stores the URL so drawImage switches the map to
     * full width.
     */
    private void loadImage(String imageUrl) {
        if (!imageDrawn) {
            if (TextUtils.isEmpty(imageUrl)) {
                imageDrawn = true;
                this.imageUrl = imageUrl;
                notifyIfReady();
            } else {
                tempTarget = new SocialHelpTempTarget(height, width, hasMap, canvas);
                PicassoDiskBacked.load(context, imageUrl).into(tempTarget);
            }
        }
    }

    /**
     * Picasso target that paints the downloaded photo onto the left half when a map exists, or
     * over the whole card otherwise.
     */
    class SocialHelpTempTarget implements Target {

        private boolean halfWidth;

        private final int height;
        private final int width;
        private final Canvas targetCanvas;

        public SocialHelpTempTarget(int height, int width, boolean hasMap, Canvas targetCanvas) {
            this.height = height;
            this.width = width;
            this.halfWidth = hasMap;
            this.targetCanvas = targetCanvas;
        }

        @Override
        public void onPrepareLoad(Drawable arg0) {
        }

        @Override
        public void onBitmapLoaded(Bitmap image, Picasso.LoadedFrom arg1) {
            Rect dst = new Rect();
            dst.left = 0;
            dst.right = halfWidth ? width / 2 : width;
            dst.top = 0;
            dst.bottom = height;

            // A half-width photo is center-cropped to the left half's size; otherwise the whole
            // photo is scaled into the card.
            Rect src = halfWidth ? cropCenter(dst.right, height, image) : null;

            targetCanvas.drawBitmap(image, src, dst, null);
            imageDrawn = true;
            notifyIfReady();
        }

        @Override
        public void onBitmapFailed(Drawable arg0) {
            // Treats a failed download like a missing photo so the map, if any, can still complete
            // the card.
            loadImage(null);
        }
    }

    /**
     * Calls the current listener every time it runs with both flags set, so a listener can be
     * called more than once; it also cancels the pending timeout.
     */
    private void notifyIfReady() {
        if (baseDrawn && imageDrawn) {
            if (readyListener != null) {
                readyListener.onImageReady(bitmap);
            }
            if (handler != null) {
                handler.removeCallbacks(timeoutRunnable);
            }
        }
    }

    private void setReadyListener(ImageReadyListener readyListener) {
        this.readyListener = readyListener;
        // if bitmap is already processed, notify the listener right away
        notifyIfReady();
    }

    /**
     * Writes the finished card through FileUtils under fixed folder and file names and returns the
     * URI used in the share intent.
     */
    private Uri saveShareImage(Bitmap bitmap, Context context) {
        return FileUtils.saveBitmap(context, bitmap, "SocialHelpTiles", "HelpMeFindMyTile.jpg", 100);
    }

    /**
     * Drops the interactor, Picasso target and screenshot view references, and cancels the
     * timeout.
     */
    protected void destroy() {
        interactorRef = null;
        tempTarget = null;
        screenshotView = null;

        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    /**
     * Lets the manager itself receive a screenshot and draw it as the map side.
     */
    @Override
    public void onImageReady(Bitmap bitmap) {
        drawImage(bitmap);
    }
}
