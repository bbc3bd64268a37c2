/*
 * Queues toast views and shows them one at a time through a single TileToastListener, which
 * receives each view with its fade-in AnimatorSet and layout params. Each show method builds a
 * ToastView from an inflated layout, a duration and layout params, then adds it to pendingToasts
 * and calls showNextToast. showNextToast takes the head of the queue only when a listener is set
 * and the previous toast's time window has passed or been zeroed. A non-null tag maps to the
 * toast's controller in toastsByTag, so repeat requests with that tag get the existing controller
 * until the toast is hidden, tapped or dismissed. The fade-out is posted on the handler when the
 * fade-in starts. Its end, a tap or a cancel all reach hideToast, which clears the current toast
 * and advances the queue.
 */
package com.garnoto.tile.managers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnoto.tile.R;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.pelsaza.utils.common.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;

import app.ui.radio.NotificationActionCallback;
import app.notify.NotificationClickListener2;

public class TileToastManager implements TileToastDelegate {

    /**
     * Toast shown until dismissed
     */
    private static final long DURATION_NO_TIMEOUT = -1L;
    /**
     * Toast shown for 4 seconds
     */
    private static final long DURATION_FOUR_SEC = 4000L;
    /**
     * Toast shown for 5 seconds
     */
    private static final long DURATION_FIVE_SEC = 5000L;
    /**
     * Observers given the text of each toast as it is shown; showNextToast loops over a copy.
     */
    public final Set<TileToastShownListener> shownListeners;
    public final LinkedList<ToastView> pendingToasts;
    /**
     * Holds only non-null tags, because enqueueToast skips null. The containsKey(null) checks in
     * the untagged paths therefore never match, and each untagged request builds a new toast.
     */
    public final HashMap<String, TileToastController> toastsByTag;
    public final Handler handler;
    /**
     * Elapsed-realtime value taken when currentToast was polled; paired with toastEndTimeMs to
     * decide when the next toast may show.
     */
    public long lastShowTimeMs;
    /**
     * Length of the current toast's window: its duration plus the 1500 ms fade-in and the 1500 ms
     * fade-out. hideToast and the tap handlers zero it so the next showNextToast call passes the
     * time test.
     */
    public long toastEndTimeMs;
    public TileToastListener toastListener;
    public ToastView currentToast;

    public TileToastManager(Handler handler) {
        shownListeners = CommonUtils.INSTANCE.newSynchronizedWeakSet();
        pendingToasts = new LinkedList<>();
        toastsByTag = new HashMap<>();
        new LinkedList<>();
        this.handler = handler;
    }

    @Override
    public void setToastListener(TileToastListener toastListener) {
        // A non-null new listener first cancels the current toast's animation, which runs the
        // cancel callbacks set in createToastAnimator and hides that toast.
        if (currentToast != null && currentToast.animatorSet != null) {
            if (toastListener != null) {
                cancelAnimation(currentToast.animatorSet);
            }
        }

        this.toastListener = toastListener;
        // Showing is held back while no listener is set; this call takes the first pending toast
        // once one is.
        showNextToast();
    }

    public void showNextToast() {
        if (toastListener == null) {
            return;
        }

        boolean isReady;
        // Example: a 4000 ms toast gets a 7000 ms window, so a call 5 s after it showed returns
        // early; once hideToast zeroes the window, the time test passes. A DURATION_NO_TIMEOUT
        // toast gets a 2999 ms window, after which only the current toast's isIndefinite flag can
        // hold the queue.
        if (SystemClock.elapsedRealtime() - lastShowTimeMs > toastEndTimeMs) {
            isReady = currentToast == null || !currentToast.isIndefinite;
        } else {
            isReady = false;
        }

        if (pendingToasts.isEmpty() || !isReady) {
            return;
        }

        lastShowTimeMs = SystemClock.elapsedRealtime();
        currentToast = pendingToasts.poll();
        toastEndTimeMs = currentToast.durationMs + 1500 + 1500;
        toastListener.onToastLayout(currentToast.view,
                currentToast.animatorSet,
                currentToast.layoutParams);

        // Loops over a copy so a listener that adds or removes listeners during its callback does
        // not change the set being iterated.
        ArrayList<TileToastShownListener> tempList = new ArrayList<>(shownListeners);
        for (TileToastShownListener listener : tempList) {
            if (currentToast != null) {
                listener.onToastShown(currentToast.text);
            }
        }
    }

    @Override
    public TileToastController showToastWithDuration(String tag, Context context, String title, String text, int leftButtonTextId,
                                                     View.OnClickListener leftClickListener, long duration, ToastAnimatorEndListener listener) {
        // A tag already queued or showing returns its existing controller, and the new title, text
        // and listeners are discarded.
        if (toastsByTag.containsKey(tag)) {
            return toastsByTag.get(tag);
        }

        // A right button id of -1 with a null right listener makes buildToastView use the
        // single-button layout.
        ToastView toast = buildToastView(
                tag,
                context,
                title,
                text,
                leftButtonTextId,
                -1,
                null,
                leftClickListener,
                null,
                duration,
                listener
        );

        return enqueueToast(toast, tag);
    }

    @Override
    public TileToastController showTimedToast(String tag, Context context, String title, String text, int leftButtonTextId, int rightButtonTextId,
                                              View.OnClickListener leftClickListener, View.OnClickListener rightClickListener, long duration,
                                              ToastAnimatorEndListener listener) {
        if (toastsByTag.containsKey(tag)) {
            return toastsByTag.get(tag);
        }
        ToastView toast = buildToastView(
                tag,
                context,
                title,
                text,
                leftButtonTextId,
                rightButtonTextId,
                null,
                leftClickListener,
                rightClickListener,
                duration,
                listener);
        return enqueueToast(toast, tag);
    }

    @Override
    public TileToastController showProgressToast(Context context, String title, String text, NotificationActionCallback actionCallback) {
        // Untagged, so the toast is never entered in toastsByTag, and the returned handle has no
        // tag to free.
        String tag = null;

        if (toastsByTag.containsKey(tag)) {
            return toastsByTag.get(tag);
        }

        // A non-null actionCallback makes the whole toast tappable with its button row hidden; no
        // animator end listener is attached.
        ToastView toast = buildToastView(
                tag,
                context,
                title,
                text,
                -1,
                -1,
                actionCallback,
                null,
                null,
                DURATION_FOUR_SEC,
                null);

        pendingToasts.add(toast);
        showNextToast();
        return new ToastHandle(this, toast, null);
    }

    /**
     * Adds the toast, tries to show it at once and wraps it in a ToastHandle. A non-null tag maps
     * to that handle until hideToast, a tap handler or ToastHandle.dismiss removes it.
     */
    public TileToastController enqueueToast(ToastView toast, String toastTag) {
        pendingToasts.add(toast);
        showNextToast();
        TileToastController toastController = new ToastHandle(this, toast, toastTag);
        if (toastTag != null) {
            toastsByTag.put(toastTag, toastController);
        }
        return toastController;
    }

    @Override
    public TileToastController createToast(Context context) {
        String tag = null;
        if (toastsByTag.containsKey(tag)) {
            return toastsByTag.get(tag);
        }

        long durationMs = DURATION_FOUR_SEC;
        View toastLayout = LayoutInflater.from(context).inflate(R.layout.toast_centered_single_line, null);
        ((TextView) toastLayout.findViewById(R.id.txt_line)).setText(R.string.you_just_helped_someone);

        ToastAnimatorEndListener animatorEndListener = null;
        AnimatorSet animatorSet = createToastAnimator(tag, toastLayout, durationMs, animatorEndListener);

        toastLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancelAnimation runs the cancel callbacks from createToastAnimator, which remove
                // the posted fade-out and hide the toast.
                cancelAnimation(animatorSet);

                if (tag != null) {
                    toastsByTag.remove(tag);
                }

                if (currentToast == null) {
                    toastEndTimeMs = 0;
                    showNextToast();
                }
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;

        ToastView toastView = new ToastView(tag, toastLayout, animatorSet, durationMs, layoutParams);
        return enqueueToast(toastView, tag);
    }

    @Override
    public void setToastShownListener(TileToastShownListener listener) {
        shownListeners.add(listener);
    }

    @Override
    public TileToastController showIconToast(Context context, String text, int backgroundColor, int textColor, View.OnClickListener listener) {
        // The fixed tag allows only one such toast queued or showing at a time, and it is how
        // dismissToast finds that toast.
        String tag = "TOAST_TAG_COMMUNITY_MAP";
        if (toastsByTag.containsKey(tag)) {
            return toastsByTag.get(tag);
        }

        long durationMs = DURATION_FIVE_SEC;
        View toastLayout = LayoutInflater.from(context).inflate(R.layout.toast_stock, null);
        ImageView toastTail = (ImageView) toastLayout.findViewById(R.id.toast_tail);
        toastTail.setVisibility(View.VISIBLE);
        toastTail.setColorFilter(backgroundColor);

        TextView textView = (TextView) toastLayout.findViewById(R.id.txt);
        textView.setBackgroundColor(backgroundColor);
        textView.setTextColor(textColor);

        ToastAnimatorEndListener animatorEndListener = null;
        AnimatorSet animatorSet = createToastAnimator(tag, toastLayout, durationMs, animatorEndListener);
        textView.setText(text);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelAnimation(animatorSet);
                // The caller's listener is called without a null check, so it must be non-null.
                listener.onClick(view);
                if (tag != null) {
                    toastsByTag.remove(tag);
                }
                if (currentToast == null) {
                    toastEndTimeMs = 0;
                    showNextToast();
                }
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike the other toasts, which span the width at the top, this one wraps its content and
        // sits at the bottom centre, raised by the bottom_toast_margin dimension.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.bottom_toast_margin);
        layoutParams.setMargins(0, 0, 0, bottomMargin);

        ToastView toast = new ToastView(tag, toastLayout, animatorSet, durationMs, layoutParams);
        return enqueueToast(toast, tag);
    }

    @Override
    public TileToastController showActionToast(Context context, String title, String text, View.OnClickListener leftButtonAction) {
        String tag = null;

        // With DURATION_NO_TIMEOUT no fade-out is ever posted, so this single-button toast stays
        // until its button is tapped or its controller dismisses it.
        return showToastWithDuration(
                tag,
                context,
                title,
                text,
                R.string.found,
                leftButtonAction,
                DURATION_NO_TIMEOUT,
                null);
    }

    @Override
    public TileToastController showTwoButtonToast(Context context, String dismissText, String actionText, NotificationClickListener2 dismissAction, NotificationClickListener2 continueAction) {
        String tag = null;

        // dismissText becomes the title and actionText the body. The two listeners go to the
        // dismiss and say_thanks buttons, and with no timeout the toast stays until one is tapped
        // or it is dismissed.
        return showTimedToast(
                tag,
                context,
                dismissText,
                actionText,
                R.string.dismiss,
                R.string.say_thanks,
                dismissAction,
                continueAction,
                DURATION_NO_TIMEOUT,
                null
        );
    }

    @Override
    public void dismissToast() {
        // Removes the showIconToast toast, whether still queued or on screen, through its
        // controller; does nothing if none is recorded.
        String tag = "TOAST_TAG_COMMUNITY_MAP";
        TileToastController controller = toastsByTag.get(tag);
        if (controller != null) {
            controller.dismiss();
        }
    }

    public ToastView buildToastView(
            final String tag,
            Context context,
            String title,
            String text,
            int leftButtonTextId,
            int rightButtonTextId,
            final NotificationActionCallback actionCallback,
            final View.OnClickListener leftClickListener,
            final View.OnClickListener rightClickListener,
            long durationMs,
            ToastAnimatorEndListener animatorEndListener) {

        int layoutId = R.layout.toast_normal;
        View toastLayout = LayoutInflater.from(context).inflate(layoutId, null);
        final AnimatorSet animatorSet = createToastAnimator(tag, toastLayout, durationMs, animatorEndListener);

        toastLayout.findViewById(R.id.img).setVisibility(View.VISIBLE);
        ((ImageView) toastLayout.findViewById(R.id.img)).setImageResource(R.drawable.ic_aty);
        ((TextView) toastLayout.findViewById(R.id.txt_title)).setText(title);
        ((TextView) toastLayout.findViewById(R.id.txt_content)).setText(text);

        // With an actionCallback the whole toast is one tap target and the button row is hidden;
        // otherwise the buttons carry the actions.
        if (actionCallback != null) {
            toastLayout.findViewById(R.id.view_buttons_div).setVisibility(View.GONE);
            toastLayout.findViewById(R.id.linear_buttons).setVisibility(View.GONE);

            toastLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelAnimation(animatorSet);
                    actionCallback.onClick(v);
                    if (tag != null) {
                        toastsByTag.remove(tag);
                    }
                    if (currentToast == null) {
                        toastEndTimeMs = 0;
                        showNextToast();
                    }
                }
            });
        } else {
            toastLayout.findViewById(R.id.view_buttons_div).setVisibility(View.VISIBLE);
            toastLayout.findViewById(R.id.linear_buttons).setVisibility(View.VISIBLE);

            TextView leftTextButton = (TextView) toastLayout.findViewById(R.id.txt_left_button);
            TextView rightTextButton = (TextView) toastLayout.findViewById(R.id.txt_right_button);

            // When both right-side values are at their unset defaults, a single left button is
            // shown and the right one is hidden; any other combination shows two buttons.
            if (rightButtonTextId == -1 && rightClickListener == null) {
                leftTextButton.setText(leftButtonTextId);
                leftTextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every tap handler keeps the same order: cancel the animation (which
                        // hides the toast through the cancel callbacks), run the caller's action
                        // if present, free the tag, then re-check the queue.
                        cancelAnimation(animatorSet);

                        if (leftClickListener != null) {
                            leftClickListener.onClick(view);
                        }
                        if (tag != null) {
                            toastsByTag.remove(tag);
                        }
                        if (currentToast == null) {
                            toastEndTimeMs = 0;
                            showNextToast();
                        }
                    }
                });
                rightTextButton.setVisibility(View.GONE);
            } else {
                leftTextButton.setText(leftButtonTextId);
                rightTextButton.setText(rightButtonTextId);
                leftTextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelAnimation(animatorSet);
                        if (leftClickListener != null) {
                            leftClickListener.onClick(view);
                        }
                        if (tag != null) {
                            toastsByTag.remove(tag);
                        }
                        if (currentToast == null) {
                            toastEndTimeMs = 0;
                            showNextToast();
                        }
                    }
                });
                rightTextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelAnimation(animatorSet);
                        if (rightClickListener != null) {
                            rightClickListener.onClick(view);
                        }
                        if (tag != null) {
                            toastsByTag.remove(tag);
                        }
                        if (currentToast == null) {
                            toastEndTimeMs = 0;
                            showNextToast();
                        }
                    }
                });
            }
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        return new ToastView(tag, toastLayout, animatorSet, durationMs, layoutParams);
    }

    /**
     * The set holds only the 1500 ms fade-in. The fade-out is posted on the handler when the set
     * starts, and runs timeoutDuration ms later.
     */
    public AnimatorSet createToastAnimator(final String tag, final View view, long timeoutDuration, final ToastAnimatorEndListener endListener) {
        view.setVisibility(View.VISIBLE);

        ArrayList<Animator> animatorList = new ArrayList<>();
        AnimatorSet animatorSet = new AnimatorSet();

        int durationMs = 1500;
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        fadeInAnimator.setDuration(durationMs);
        animatorList.add(fadeInAnimator);

        // One instance per toast, so the same runnable that is posted can later be removed from
        // the handler.
        final Runnable animationRunnable = new Runnable() {
            @Override
            public void run() {
                fadeOutToast(TileToastManager.this, view, tag, endListener, animatorSet);
            }
        };

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Example: with a 4000 ms timeout the fade-out starts 4 s after the set starts and
                // ends at 5.5 s. With -1 nothing is posted, and the toast stays until it is
                // cancelled.
                if (timeoutDuration != -1) {
                    handler.postDelayed(animationRunnable, timeoutDuration);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Removing the posted runnable keeps a later fade-out from running on a toast that
                // is already hidden.
                handler.removeCallbacks(animationRunnable);
                hideToast(TileToastManager.this, view, tag, endListener);
            }
        });
        animatorSet.playSequentially(animatorList);

        return animatorSet;
    }

    /**
     * Starts the 1500 ms fade-out, which is cancelled with the toast's set. When the fade-out ends,
     * the toast is hidden and the queue advances.
     */
    public static void fadeOutToast(TileToastManager manager, final View view, final String tag, final ToastAnimatorEndListener animatorEndListener, AnimatorSet animatorSet) {
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        int durationMs = 1500;
        fadeOutAnimator.setDuration(durationMs);
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also fires after a cancel; this flag keeps hideToast from running a
            // second time after the set's cancel callback has already hidden the toast.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    hideToast(manager, view, tag, animatorEndListener);
                }
            }
        });
        // Linking the fade-out to the set lets cancelAnimation stop a fade-out that is in
        // progress; the listener remains on the set afterwards.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                fadeOutAnimator.cancel();
            }
        });
        fadeOutAnimator.start();
    }

    /**
     * Clears currentToast and zeroes the window before calling showNextToast, so the next queued
     * toast can show at once; the end listener runs only after that.
     */
    public static void hideToast(TileToastManager manager, View view, String tag, ToastAnimatorEndListener animatorEndListener) {
        view.setVisibility(View.GONE);
        manager.currentToast = null;
        manager.toastEndTimeMs = 0;

        if (tag != null) {
            manager.toastsByTag.remove(tag);
        }

        manager.showNextToast();
        if (animatorEndListener != null) {
            animatorEndListener.onAnimatorEnd();
        }
    }

    /**
     * AnimatorSet.cancel notifies listeners only for a started set, and the set ends once its 1500
     * ms fade-in finishes. For a set that is not running, the listeners are therefore called
     * directly, which removes the posted fade-out, stops any running fade-out and hides the toast.
     * A set with no listeners gives null from getListeners and is left alone.
     */
    public static void cancelAnimation(AnimatorSet animatorSet) {
        if (animatorSet.isRunning()) {
            animatorSet.cancel();
        } else {
            ArrayList<Animator.AnimatorListener> listeners = animatorSet.getListeners();
            if (listeners == null) {
                return;
            }
            for (Animator.AnimatorListener l : listeners) {
                l.onAnimationCancel(animatorSet);
            }
        }
    }
}
