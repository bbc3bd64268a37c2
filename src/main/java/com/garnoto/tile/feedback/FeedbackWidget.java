/*
 * Shows a draggable floating feedback button, but only when the beta feature manager is on and its
 * beta_feedback_ui flag is true. The button starts at a saved position, or at a default near the
 * bottom-right. Its touch listener drags it within the screen bounds held in maxX and maxY. A
 * short press-and-release opens FeedbackDialog, and a longer drag saves the final position through
 * persistenceDelegate.
 */
package com.garnoto.tile.feedback;

import com.garnoto.tile.TileApplication;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.homescreen.BetaFeatureManager;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.featureflags.FeatureManager;

import javax.inject.Inject;

public class FeedbackWidget extends RelativeLayout {

    @Inject
    public PersistenceDelegate persistenceDelegate;
    @Inject
    public BetaFeatureManager betaFeatureManager;
    @BindView(R.id.fab_feedback)
    public View feedbackFab;

    /**
     * The -1 value stays if the flag check fails, since the bounds are only computed when the
     * button is inflated.
     */
    public float maxX = -1f;
    public float maxY = -1f;

    public FeedbackWidget(Context context) {
        super(context);
        // Injection must run before the flag check below, which reads betaFeatureManager.
        TileApplication.appComponent().injectFeedbackWidget(this);
        FeatureManager featureManager = betaFeatureManager;
        if (featureManager.isEnabled() && featureManager.getBoolean("beta_feedback_ui")) {
            LayoutInflater.from(getContext()).inflate(R.layout.fab_feedback, this);
            ButterKnife.bind(this, this);

            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            float screenWidth = displayMetrics.widthPixels;
            float screenHeight = displayMetrics.heightPixels;
            float scale = displayMetrics.density;
            // A 56dp button diameter in pixels. For example, width 1080 and density 2.0 give
            // 112px, so maxX = 968.
            float fabCircleDiameter = 56.0f * scale;
            maxX = screenWidth - fabCircleDiameter;
            // The 25dp strip and the button height are subtracted, then rounded up. For example,
            // height 1920 at density 2.0 gives ceil(1920 - 50 - 112) = 1758.
            maxY = (float) Math.ceil(screenHeight - (scale * 25.0f) - fabCircleDiameter);

            // The default sits 24dp left of and 72dp above the bottom-right limit. With the
            // numbers above, that is (968 - 48, 1758 - 144) = (920, 1614).
            float defaultX = maxX - (24.0f * scale);
            float defaultY = maxY - (72.0f * scale);

            float feedbackFabX = persistenceDelegate.getFeedbackFabX();
            float feedbackFabY = persistenceDelegate.getFeedbackFabY();
            // -1 marks a coordinate that was never saved. If either one is missing, both fall back
            // to the default, so a half-saved position is never used.
            if (feedbackFabX == -1f || feedbackFabY == -1f) {
                feedbackFabX = defaultX;
                feedbackFabY = defaultY;
            }
            View fabView = feedbackFab;
            fabView.setX(feedbackFabX);
            fabView.setY(feedbackFabY);
            feedbackFab.setOnTouchListener(touchListener);
        }
    }

    public OnTouchListener touchListener = new OnTouchListener() {
        private float downY;
        private float downX;
        private float offsetX;
        private float offsetY;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // This offset keeps the point where the finger grabbed the button under the
                    // finger while it moves, instead of snapping the button's corner to the
                    // finger.
                    offsetX = v.getX() - downX;
                    offsetY = v.getY() - downY;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float moveX = event.getRawX() + offsetX;
                    float moveY = event.getRawY() + offsetY;
                    // Clamps to [0, maxX] and [0, maxY] so the button cannot be dragged off
                    // screen.
                    moveX = moveX < 0f ? 0f : moveX;
                    moveX = moveX > maxX ? maxX : moveX;
                    moveY = moveY < 0f ? 0f : moveY;
                    moveY = moveY > maxY ? maxY : moveY;

                    moveFabTo(v, moveX, moveY);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    float moveX = event.getRawX() - downX;
                    float moveY = event.getRawY() - downY;
                    // This is the squared distance, so no square root is needed. For example, dx 6
                    // and dy 8 give 100, which is not below 100, so that release counts as a drag.
                    double distance = Math.pow(moveX, 2.0) + Math.pow(moveY, 2.0);
                    // A release within 10px of the press counts as a tap
                    if (distance < 100.0) {
                        new FeedbackDialog(getContext()).show();
                    } else {
                        // Repeats the same offset-and-clamp math as ACTION_MOVE, so the saved
                        // position matches where the button was last drawn.
                        float x = event.getRawX() + offsetX;
                        float y = event.getRawY() + offsetY;
                        x = x < 0f ? 0f : x;
                        x = x > maxX ? maxX : x;
                        y = y < 0f ? 0f : y;
                        y = y > maxY ? maxY : y;

                        persistenceDelegate.setFeedbackFabX(x);
                        persistenceDelegate.setFeedbackFabY(y);
                    }
                    break;
                }
                default: {
                    // Other actions, such as cancel, return false and are not consumed; no
                    // position is saved for them.
                    return false;
                }
            }
            return true;
        }
    };

    private void moveFabTo(View view, float x, float y) {
        view.setX(x);
        view.setY(y);
    }
}
