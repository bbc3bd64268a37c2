package com.garnoto.tile.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garnoto.tile.R;

import timber.log.Timber;

public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Gives every view the same visibility (View.VISIBLE, View.INVISIBLE or View.GONE). Null views
     * are skipped.
     */
    public static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * True shows the views, false sets them GONE.
     */
    public static void setVisible(boolean visible, View... views) {
        setVisibility(visible ? View.VISIBLE : View.GONE, views);
    }

    /**
     * Shows a view as enabled (fully opaque) or disabled (half transparent); the view's enabled
     * state itself is left to the caller.
     */
    public static void setEnabledAppearance(boolean enabled, View view) {
        view.setAlpha(enabled ? 1.0f : 0.5f);
    }

    public static void setVisibleIf(boolean visible, View... views) {
        setVisible(visible, views);
    }

    public static void setVisibilityAll(boolean visible, View... views) {
        setVisible(visible, views);
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int drawableResId) {
        return ContextCompat.getDrawable(context, drawableResId);
    }

    public static void setBackgroundDrawable(View view, int drawableResId) {
        view.setBackground(getDrawable(view.getContext(), drawableResId));
    }

    /**
     * Tints the image with the given color resource.
     */
    public static void tintImage(ImageView imageView, int colorResId) {
        imageView.setColorFilter(getColor(imageView.getContext(), colorResId));
    }

    /**
     * Dismisses a dialog that is showing. A null dialog is ignored.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismiss(Dialog dialog) {
        dismissDialog(dialog);
    }

    /**
     * Like dismissDialog, but a dismiss that fails because the window is already gone (the
     * activity finished) is swallowed.
     */
    public static void dismissSafely(Dialog dialog) {
        try {
            dismissDialog(dialog);
        } catch (IllegalArgumentException e) {
            // The dialog's window is no longer attached.
        }
    }

    /**
     * Alpha 0 to 1 over the duration in ms. The animator is returned unstarted.
     */
    public static ObjectAnimator fadeIn(View view, long durationMs) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        animator.setDuration(durationMs);
        return animator;
    }

    /**
     * Alpha 1 to 0 over the duration in ms. The animator is returned unstarted; the view keeps its
     * visibility.
     */
    public static ObjectAnimator fadeOut(View view, long durationMs) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        animator.setDuration(durationMs);
        return animator;
    }

    /**
     * One full turn, 0 to 360 degrees, at a constant speed over the duration in ms. Returned
     * unstarted; the caller sets any repeat.
     */
    public static ObjectAnimator getRotationAnimator(View view, long durationMs) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * Rounds to the nearest pixel: 58dp at density 2.0 gives 116px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float getDisplayScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Width over height: 1080x1920 gives 0.5625.
     */
    public static float getAspectRatio(Activity activity) {
        return (float) getScreenWidth(activity) / getScreenHeight(activity);
    }

    public static float getScreenAspectRatio(Activity activity) {
        return getAspectRatio(activity);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    /**
     * While the view is pressed it shows at the given alpha; on release or cancel it returns to
     * full opacity. The touch is not consumed, so clicks still go through.
     */
    public static void setPressedAlpha(final View view, final float pressedAlpha) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(pressedAlpha);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1f);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    public static void setAlphaOnTouch(View view, float pressedAlpha) {
        setPressedAlpha(view, pressedAlpha);
    }

    public static void setTouchAlpha(View view, float pressedAlpha) {
        setPressedAlpha(view, pressedAlpha);
    }

    public static void addTouchAlphaFeedback(View view, float pressedAlpha) {
        setPressedAlpha(view, pressedAlpha);
    }

    /**
     * Scales the bitmap to fill a width by height box.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int height, int width) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Grows the view's touch area by the given pixels on each side, through a TouchDelegate on its
     * parent once laid out. Replaces any TouchDelegate the parent had.
     */
    public static void expandTouchArea(final View view, final int left, final int top, final int right,
                                       final int bottom) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect area = new Rect();
                view.getHitRect(area);
                area.left -= left;
                area.top -= top;
                area.right += right;
                area.bottom += bottom;
                parent.setTouchDelegate(new TouchDelegate(area, view));
            }
        });
    }
    /**
     * The font file (an asset) named by the view's customTypeface attribute: light gives
     * Roboto-Light.ttf, medium Roboto-Medium.ttf; regular, unset or any other value give
     * Roboto-Regular.ttf.
     */
    public static String getCustomFont(Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.FontTextView);
        int typeface = a.getInt(R.styleable.FontTextView_customTypeface, -1);
        a.recycle();
        switch (typeface) {
            case 0:
                return "Roboto-Light.ttf";
            case 2:
                return "Roboto-Medium.ttf";
            default:
                return "Roboto-Regular.ttf";
        }
    }

    /**
     * Loads the font file from the assets and sets it on the view, keeping the view's style (bold,
     * italic). An empty name is ignored; a font that can't be loaded is logged and the view keeps
     * its typeface.
     */
    public static void applyCustomFont(TextView textView, Context context, String fontName) {
        if (textView == null || context == null || fontName == null || fontName.isEmpty()) {
            return;
        }
        Typeface current = textView.getTypeface();
        int style = current != null ? current.getStyle() : Typeface.NORMAL;
        try {
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontName), style);
        } catch (Exception e) {
            Timber.e(e, "Could not get typeface: %s", fontName);
        }
    }
}
