/*
 * Binds an AddTileActivity layout's views to the activity's package-visible fields and wires two
 * click handlers, looking up each id under the given root view. inject must run after the layout
 * is set and before any code reads those fields. reset later nulls the same ten fields. The
 * buy-now container is both stored in a field and given a listener. The close button gets only a
 * listener, which calls cancelActivation.
 */
package com.garnoto.tile.activities;

import butterknife.internal.Utils;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Generic over T so that subclasses of AddTileActivity are bound by the same code; only fields and
 * methods declared on AddTileActivity are touched.
 */
public class AddTileActivity$$ViewInjector<T extends AddTileActivity> {
    /**
     * Each lookup goes through Utils.findRequiredView, which fails with the given description when
     * source has no view with that id. A layout missing any of these ids stops injection at that
     * lookup, and a view of another type fails at the cast that follows.
     */
    public void inject(final T target, android.view.View source) {
        View view;
        view = (View) Utils.findRequiredView(source, R.id.addActivity_frameLayout, "field 'frameLayout'");
        target.frameLayout = (FrameLayout) view;
        view = (View) Utils.findRequiredView(source, R.id.actionBarContainer, "field 'smartActionBar'");
        target.smartActionBar = (DynamicActionBarView) view;
        view = (View) Utils.findRequiredView(source, R.id.addActivity_activatingTileFrame, "field 'viewActivatingTile'");
        target.viewActivatingTile = view;
        view = (View) Utils.findRequiredView(source, R.id.addActivity_txtTitle, "field 'txtActivatingTile'");
        target.txtActivatingTile = (TextView) view;
        view = (View) Utils.findRequiredView(source, R.id.addActivity_imgTile, "field 'imgTile'");
        target.imgTile = (ImageView) view;
        view = (View) Utils.findRequiredView(source, R.id.addActivity_imgActivatedTile, "field 'imgTileActivated'");
        target.imgTileActivated = (ImageView) view;
        view = (View) Utils.findRequiredView(source, R.id.addActivity_txtTileActivated, "field 'txtTileActivated'");
        target.txtTileActivated = (TextView) view;
        view = (View) Utils.findRequiredView(source, R.id.addActivity_videoView, "field 'videoView'");
        target.videoView = (TextureView) view;
        view = (View) Utils.findRequiredView(source, R.id.addActivity_toast_frame, "field 'frameToast'");
        target.frameToast = (FrameLayout) view;
        view = (View) Utils.findRequiredView(source, R.id.addActivity_containerBuyMoreButton, "field 'buyNowButton' and method 'buyNow'");
        target.buyNowButton = (FrameLayout) view;
        // The listener captures the final target, so a click calls buyNow on the activity that was
        // injected.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void bW(View view) {
                target.buyNow();
            }
        });
        // No field keeps this view, so reset has nothing to clear for it; its listener ends the
        // flow through cancelActivation.
        view = (View) Utils.findRequiredView(source, R.id.buttonXImageView, "method 'xOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void bW(View view) {
                target.cancelActivation();
            }
        });
    }

    /**
     * Clears only the field references; the listeners set in inject stay attached to their views.
     */
    public void reset(T target) {
        target.frameLayout = null;
        target.smartActionBar = null;
        target.viewActivatingTile = null;
        target.txtActivatingTile = null;
        target.imgTile = null;
        target.imgTileActivated = null;
        target.txtTileActivated = null;
        target.videoView = null;
        target.frameToast = null;
        target.buyNowButton = null;
    }
}
