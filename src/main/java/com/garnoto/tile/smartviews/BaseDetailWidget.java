/*
 * Holds the views shared by the detail widgets and gives them state styles. Each apply*Style
 * method passes a fill flag, a dotted flag, a rotation flag, a state string and one or two colours
 * to applyStyle, which sets up the broken circle, its accessibility description and its colours,
 * then starts or stops rotation. The constructor writes the tile id into the lastSeen text view
 * and injects remoteRingFeatureManager through the app component. The rotation animator is the
 * only mutable state: startRotation creates it once, and stopRotation cancels it, clears it and
 * resets the angle.
 */
package com.garnoto.tile.smartviews;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.animationHelpers.RingingTileAnimationHelper;
import com.garnoto.tile.remotering.RemoteRingFeatureManager;
import com.garnoto.tile.views.BrokenCircleView;

public abstract class BaseDetailWidget {

    /**
     * Package-private so BaseDetailWidget_MembersInjector in the same package can assign it; it is
     * null until the constructor's inject call runs.
     */
    RemoteRingFeatureManager remoteRingFeatureManager;

    protected final TextView btnMain;
    protected final BrokenCircleView brokenCircleView;
    protected final ProgressBar progressBar;
    protected final ImageView imgTileIcon;
    protected final RingingTileAnimationHelper ringingTileAnimationHelper;

    // Animator driving the rotation of the broken circle
    private ObjectAnimator rotationAnimator;

    public BaseDetailWidget(TextView btnMain, BrokenCircleView brokenCircleView, ImageView imgTileIcon,
                            ProgressBar progressBar, RingingTileAnimationHelper ringingTileAnimationHelper,
                            TextView lastSeen, String tileId) {
        this.btnMain = btnMain;
        this.brokenCircleView = brokenCircleView;
        this.imgTileIcon = imgTileIcon;
        this.progressBar = progressBar;
        this.ringingTileAnimationHelper = ringingTileAnimationHelper;
        // The lastSeen view is not kept as a field; it only receives the tile id here.
        lastSeen.setText(tileId);
        // Injection runs last in the base constructor, so the injected field is already set when
        // subclass constructor bodies run.
        TileApplication.getAppComponent().inject(this);
    }

    /**
     * The "Alt" variant uses the blue selector; the other two setters use the grey one.
     */
    protected void setAltBackgroundTextRes(int textRes) {
        setBackgroundAndTextRes(R.drawable.button_blue_state_selecter, textRes);
    }

    protected void setBackgroundText(String text) {
        setBackgroundAndText(R.drawable.button_grey_state_selecter, text);
    }

    protected void setBackgroundTextRes(int textRes) {
        setBackgroundAndTextRes(R.drawable.button_grey_state_selecter, textRes);
    }

    private void setBackgroundAndTextRes(int backgroundRes, int textRes) {
        btnMain.setBackgroundResource(backgroundRes);
        btnMain.setText(textRes);
    }

    private void setBackgroundAndText(int backgroundRes, String text) {
        btnMain.setBackgroundResource(backgroundRes);
        btnMain.setText(text);
    }

    protected void applyOutOfRangeStyle() {
        applyStyle(false, false, false,
                R.string.state_dead, R.color.tile_outer_ring_out_of_range);
    }

    public void applyConnectedStyle() {
        applyStyle(false, false, false,
                R.string.state_connected, R.color.tile_connect_green);
    }

    /**
     * Shares the connected state string with applyConnectedStyle and differs only in colour.
     */
    public void applyRingingStyle() {
        applyStyle(false, false, false,
                R.string.state_connected, R.color.tile_shade_blue);
    }

    protected void applyConnectingStyle() {
        applyStyle(false, true, true,
                R.string.state_connecting, R.color.tile_connect_green);
    }

    /**
     * Passes two colours, so applyStyle takes its two-colour branch for the non-segment part.
     */
    protected void applyLostStyle() {
        applyStyle(false, false, true, R.string.state_lost,
                R.color.tile_orange_lost, R.color.tile_orange_lost_segment);
    }

    private void applyStyle(boolean concentricFill, boolean nonSegmentDotted,
                            boolean rotateCircle, int stateString, int... colors) {
        // With no circle view the whole method returns early, so rotation is neither started nor
        // stopped.
        if (brokenCircleView == null) return;
        final Resources res = brokenCircleView.getResources();
        Context context = brokenCircleView.getContext();
        brokenCircleView.setConcentricFillOn(concentricFill);
        brokenCircleView.setNonSegmentDotted(nonSegmentDotted);
        // The state name is formatted into the demoed_tile_state_is_x template to form the
        // accessibility description.
        brokenCircleView.setContentDescription(context.getString(R.string.demoed_tile_state_is_x, context.getString(stateString)));
        // One colour paints segment and non-segment alike; two colours give the non-segment part
        // the pair and the segment the first; any other count falls back to tile_outer_ring.
        if (colors.length == 1) {
            brokenCircleView.setNonSegmentColor(res.getColor(colors[0]));
            brokenCircleView.setSegmentColor(res.getColor(colors[0]));
        } else if (colors.length == 2) {
            brokenCircleView.setNonSegmentColors(res.getColor(colors[0]), res.getColor(colors[1]));
            brokenCircleView.setSegmentColor(res.getColor(colors[0]));
        } else {
            brokenCircleView.setNonSegmentColor(res.getColor(R.color.tile_outer_ring));
            brokenCircleView.setSegmentColor(res.getColor(R.color.tile_outer_ring));
        }

        // Only applyConnectingStyle passes true, so every other style stops any running rotation.
        if (rotateCircle) {
            startRotation();
        } else {
            stopRotation();
        }
    }

    public void startRotation() {
        // The null check keeps a single animator, so repeated calls while spinning do not restart
        // it; 360 degrees every 5000 ms with a linear interpolator is a steady 72 degrees per
        // second.
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(brokenCircleView, "rotation", 0f, 360f);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.setDuration(5000);
            rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
            rotationAnimator.start();
        }
    }

    public void stopRotation() {
        if (rotationAnimator != null) {
            // Clearing the field after cancel lets the next startRotation build a new animator.
            rotationAnimator.cancel();
            rotationAnimator = null;
        }

        // The angle is reset even when no animator existed, so the circle is not left at a partial
        // angle.
        if (brokenCircleView != null) {
            brokenCircleView.setRotation(0f);
        }
    }

    /**
     * Subclasses override this to cancel their own animators before calling it.
     */
    public void stopAnimations() {
        stopRotation();
    }

}
