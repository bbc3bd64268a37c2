/*
 * Maps a TileDetailState and a ringing mode to the Tile detail widget. Unlike the phone widget it
 * does no reset up front. Most branches style the views and then call resetDetailView, which stops
 * ringing, enables the button and hides the spinner. The ringing and waiting branches set these
 * three things themselves. Most branches also call refreshSegments on the circle after styling it.
 * stopAnimations cancels this class's two value animators before the base class stops rotation.
 */
package com.garnoto.tile.smartviews;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnoto.tile.R;
import com.garnoto.tile.animationHelpers.RingingTileAnimationHelper;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.views.BrokenCircleView;

public class TileDetailWidget extends BaseDetailWidget {

    public static final String TAG = "com.garnoto.tile.smartviews.TileDetailWidget";

    /**
     * Cancelled and cleared by stopAnimations.
     */
    private ValueAnimator alphaAnimator;
    private ValueAnimator scaleAnimator;

    public TileDetailWidget(ImageView imgTileIcon, TextView btnMain,
                            ProgressBar progressBar, BrokenCircleView brokenCircleView,
                            TextView btnLastSeen, RingingTileAnimationHelper ringingTileAnimationHelper,
                            String tileId) {
        super(btnMain, brokenCircleView, imgTileIcon, progressBar, ringingTileAnimationHelper, btnLastSeen, tileId);
    }

    /**
     * Passing "LOUD" means the ringing states start the ringing animation.
     */
    public void setLoudDetailState(DetailStateDelegate.TileDetailState newTileDetailState) {
        setDetailState(newTileDetailState, "LOUD");
    }

    public void setDetailState(DetailStateDelegate.TileDetailState newTileDetailState, String ringingMode) {
        switch (newTileDetailState) {
            // NONE shares the out-of-range branch and offers Find on map.
            case NONE:
            case OOR_NEARBY:
            case OOR_FAR:
                imgTileIcon.setAlpha(getOutOfRangeAlpha());

                btnMain.setVisibility(View.VISIBLE);
                setBackgroundTextRes(R.string.find_on_map);
                applyOutOfRangeStyle();
                // The reset runs after styling, so the button ends up enabled and the spinner
                // hidden.
                resetDetailView();
                brokenCircleView.refreshSegments();
                break;
            // Unlike the CONNECTED_SHARER group, this branch does not call refreshSegments.
            case CONNECTED:
                imgTileIcon.setAlpha(1.0f);
                btnMain.setVisibility(View.VISIBLE);
                setAltBackgroundTextRes(R.string.tile_mini_item_status_mute_all);
                applyConnectedStyle();
                resetDetailView();
                break;
            // The button is hidden, and applyConnectingStyle is the only style that starts the
            // circle's rotation.
            case CONNECTING:
                imgTileIcon.setAlpha(1.0f);
                btnMain.setVisibility(View.INVISIBLE);
                applyConnectingStyle();
                resetDetailView();
                brokenCircleView.refreshSegments();
                break;
            case CONNECTED_AND_RINGING:
            case CONNECTED_SHARER_AND_RINGING:
            case CONNECTED_SHAREE_AND_RINGING:
            case CONNECTED_OTHER_AND_RINGING:
                imgTileIcon.setAlpha(1.0f);
                btnMain.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                setBackgroundTextRes(R.string.stop);
                applyConnectedStyle();

                // Only the exact string "MUTE" stops ringing; null or any other mode starts the
                // animation.
                if (!("MUTE".equals(ringingMode))) {
                    ringingTileAnimationHelper.startRinging();
                } else {
                    ringingTileAnimationHelper.stopRinging();
                }
                btnMain.setEnabled(true);
                break;
            case CONNECTED_OTHER_AND_WAITING:
            case CONNECTED_SHARER_AND_WAITING:
            case CONNECTED_SHAREE_AND_WAITING:
            // No style is applied, so the circle keeps its previous colours and rotation; the text
            // is cleared without changing the background, and the button is disabled while the
            // spinner shows.
            case WAITING_RING_CMD_RESPONSE:
                imgTileIcon.setAlpha(1.0f);

                btnMain.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                btnMain.setText("");
                btnMain.setEnabled(false);
                ringingTileAnimationHelper.stopRinging();
                break;
            // LOST_FAR and LOST_NEARBY have identical bodies.
            case LOST_FAR:
                imgTileIcon.setAlpha(getOutOfRangeAlpha());
                btnMain.setVisibility(View.INVISIBLE);
                applyLostStyle();
                resetDetailView();
                brokenCircleView.refreshSegments();
                break;
            case LOST_NEARBY:
                imgTileIcon.setAlpha(getOutOfRangeAlpha());
                btnMain.setVisibility(View.INVISIBLE);
                applyLostStyle();
                resetDetailView();
                brokenCircleView.refreshSegments();
                break;
            // DEAD uses the out-of-range style, whose description string is state_dead.
            case DEAD:
                imgTileIcon.setAlpha(getOutOfRangeAlpha());
                btnMain.setVisibility(View.INVISIBLE);
                applyOutOfRangeStyle();
                resetDetailView();
                brokenCircleView.refreshSegments();
                break;
            // Shared-connection states look like CONNECTED but also refresh the circle's segments.
            case CONNECTED_SHARER:
            case CONNECTED_SHAREE:
            case CONNECTED_OTHER:
                imgTileIcon.setAlpha(1.0f);
                btnMain.setVisibility(View.VISIBLE);
                setAltBackgroundTextRes(R.string.tile_mini_item_status_mute_all);
                applyConnectedStyle();
                resetDetailView();
                brokenCircleView.refreshSegments();
                break;
            case DOESNT_EXIST:
                break;
            default:
        }
    }

    /**
     * Sets the defaults that most branches need; the ringing branches skip it because it would
     * stop the animation they start.
     */
    private void resetDetailView() {
        stopRingingAnimation();
        btnMain.setEnabled(true);
        progressBar.setVisibility(View.GONE);
    }

    public void stopRingingAnimation() {
        ringingTileAnimationHelper.stopRinging();
    }

    @Override
    public void stopAnimations() {
        // Both animators are cancelled and cleared before super stops rotation and resets the
        // circle's angle.
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
            alphaAnimator = null;
        }

        if (scaleAnimator != null) {
            scaleAnimator.cancel();
            scaleAnimator = null;
        }
        super.stopAnimations();
    }

    /**
     * A fixed 0.8, a lighter dimming than the 0.35 that PhoneDetailWidget uses.
     */
    private float getOutOfRangeAlpha() {
        return 0.8f;
    }
}
