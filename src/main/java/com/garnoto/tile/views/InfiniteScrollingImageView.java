/*
 * Scrolls one drawable vertically without end. onSizeChanged paints the image twice, one copy
 * above the other, into an offscreen bitmap twice the view's height. draw copies a view-sized
 * window out of that bitmap, moving it down by scrollSpeed pixels each frame and jumping back to
 * the top once it covers the lower copy, so no seam shows. The constructor starts a loop that
 * invalidates the view about every 20 ms, and stopAnimation ends that loop.
 */
package com.garnoto.tile.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.garnoto.tile.R;

public class InfiniteScrollingImageView extends View {

    /** Scroll speed. */
    private int scrollSpeed = 2;
    private int resourceId;

    private final Rect scrollRect = new Rect();
    private final Rect bitmapRect = new Rect();

    private Bitmap bitmap;
    private Canvas canvas;

    public InfiniteScrollingImageView(Context context) {
        this(context, null);
    }

    public InfiniteScrollingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfiniteScrollingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        startAnimation();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Without a resource, resourceId stays -1 and nothing is drawn. The speed default of 1
        // overrides the field's initial 2 because field initializers run before this.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.InfiniteScrollingImageView, 0, 0);
        try {
            resourceId = a.getResourceId(R.styleable.InfiniteScrollingImageView_scrollingImage, -1);
            scrollSpeed = a.getInt(R.styleable.InfiniteScrollingImageView_scrollingSpeed, 1);
        } finally {
            a.recycle();
        }
    }

    // kept in a field so that removeCallbacks can find the posted runnable
    private Runnable scrollNextFrameRunnable = this::scrollFrame;

    private void scrollFrame(){
        invalidate();
        // Each frame reposts itself, so the loop runs until stopAnimation removes the pending
        // callback. startAnimation stops first, so calling it twice does not double the frame
        // rate.
        postDelayed(scrollNextFrameRunnable, 20);
    }

    public void startAnimation(){
        stopAnimation();
        scrollFrame();
    }

    public void stopAnimation(){
        removeCallbacks(scrollNextFrameRunnable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilding happens only on a real change to a non-empty size, because
        // Bitmap.createBitmap throws for a zero width or height.
        if((w!=oldw || h!=oldh) && w > 0 && h > 0){
            bitmap = Bitmap.createBitmap(w, 2*h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);

            if(resourceId >= 0) {
                Rect rect = new Rect();
                rect.left = 0;
                rect.right = w;
                rect.top = 0;
                rect.bottom = h;

                // The image is stretched to exactly w by h, ignoring its aspect ratio, so both
                // copies meet edge to edge.
                Bitmap image = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), resourceId), w, h, false);
                canvas.drawBitmap(image, null , rect, null);

                rect.left = 0;
                rect.right = w;
                rect.top = h;
                rect.bottom = 2*h;
                canvas.drawBitmap(image, null , rect, null);

                bitmapRect.left = 0;
                bitmapRect.right = w;
                bitmapRect.top = 0;
                bitmapRect.bottom = h;

                scrollRect.left = 0;
                scrollRect.right = w;
                scrollRect.top = 0;
                scrollRect.bottom = h;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if(resourceId >= 0 && bitmap != null) {
            // Take h = 100 and speed 3: the window moves from 0..100 down to 3..103 and onward.
            // Both ends are capped, so it finally sits at 100..200, the lower copy, which looks
            // identical to 0..100. The next frame therefore resets to 0..100 without a visible
            // jump.
            if (scrollRect.bottom == 2 * bitmapRect.bottom) {
                scrollRect.bottom = bitmapRect.bottom;
                scrollRect.top = 0;
            } else {
                scrollRect.bottom = Math.min(2 * bitmapRect.bottom, scrollRect.bottom + scrollSpeed);
                scrollRect.top = Math.min(bitmapRect.bottom, scrollRect.top + scrollSpeed);
            }

            canvas.drawBitmap(bitmap, scrollRect, bitmapRect, null);
        }
    }
}
