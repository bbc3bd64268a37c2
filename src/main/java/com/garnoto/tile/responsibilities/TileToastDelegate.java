/*
 * Declares an in-app toast service. Several show methods build toasts in different styles (timed,
 * action, icon, two-button, progress), and each returns a TileToastController handle that has a
 * dismiss method. Listeners registered through the two setters receive either the toast view with
 * its animators and layout params for layout, or the text of each toast once it is shown.
 * ToastView bundles the pieces of one toast.
 */
package com.garnoto.tile.responsibilities;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.notify.NotificationClickListener2;

import app.ui.radio.NotificationActionCallback;

public interface TileToastDelegate {

    void setToastListener(TileToastListener listener);

    /**
     * View / layout interface.
     */
    interface TileToastListener {
        /**
         * @param view           view that needs layout
         * @param childAnimators animators for the toast
         * @param layoutParams   layout params for the toast view
         */
        void onToastLayout(View view, AnimatorSet childAnimators, FrameLayout.LayoutParams layoutParams);
    }

    void setToastShownListener(TileToastShownListener listener);

    /**
     * Holder for one toast: every field is final and is set once in the constructor.
     */
    class ToastView {

        public final boolean isIndefinite;
        public final String text;
        public final android.view.View view;
        public final android.animation.AnimatorSet animatorSet;
        public final long durationMs;
        public final android.widget.FrameLayout.LayoutParams layoutParams;

        public ToastView(String text, android.view.View view, android.animation.AnimatorSet animatorSet, long durationMs, android.widget.FrameLayout.LayoutParams layoutParams) {
            this.text = text;
            this.view = view;
            this.animatorSet = animatorSet;
            this.durationMs = durationMs;
            // A durationMs of -1 marks a toast with no timeout, and any other value, including 0,
            // leaves isIndefinite false; for example, -1 gives true and 3000 gives false.
            this.isIndefinite = durationMs == -1;
            this.layoutParams = layoutParams;
        }
    }

    /**
     * Gets only the toast's text once it has been shown, not its view.
     */
    interface TileToastShownListener {
        void onToastShown(String text);
    }

    public TileToastController showToastWithDuration(String text, Context context, String title, String body, int drawable, View.OnClickListener listener, long duration, ToastAnimatorEndListener animatorEndEvent);

    public TileToastController showActionToast(Context context, String text, String actionText, View.OnClickListener listener);

    public TileToastController showIconToast(Context context, String text, int drawable, int iconRes, View.OnClickListener listener);

    public TileToastController showTwoButtonToast(Context context, String title, String body, NotificationClickListener2 dismissListener, NotificationClickListener2 actionListener);

    public TileToastController showTimedToast(String text, Context context, String title, String body, int drawable, int icon, View.OnClickListener listener, View.OnClickListener actionListener, long duration, ToastAnimatorEndListener animatorEndEvent);

    public TileToastController showProgressToast(Context context, String title, String body, NotificationActionCallback listener);

    void dismissToast();

    TileToastController createToast(Context context);

    public interface TileToastController {
        void dismiss();
    }

    public interface ToastAnimatorEndListener {
        void onAnimatorEnd();
    }
}
