/*
 * Binds RingTileAfterActivationFragment's eight view fields by id under the inflated layout. Each
 * is cast to its declared type, including the custom AutoFitFontTextView, BrokenCircleView and
 * FallbackFontTextView. Only the main button gets a click listener, which calls
 * ringTileButtonClicked through a DebouncingOnClickListener, so a quick double tap asks for one
 * ring. reset nulls all eight fields after the fragment's view is destroyed.
 */
package com.garnoto.tile.fragments;

import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.garnoto.tile.smartviews.FallbackFontTextView;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.BrokenCircleView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class RingTileAfterActivationFragment$$ViewInjector<T extends com.garnoto.tile.fragments.RingTileAfterActivationFragment> {
    public void inject(final T target, android.view.View source) {
        View view;
        view = Utils.findRequiredView(source, 2131755482, "field 'descriptionTextBox'");
        target.descriptionTextBox = Utils.castView(view, 2131755482, "field 'descriptionTextBox'", AutoFitFontTextView.class);
        // The view found here becomes the btnMain field and also receives the click listener, so
        // the ring button and the click target are the same view.
        view = Utils.findRequiredView(source, 2131755226, "field 'btnMain' and method 'ringTileButtonClicked'");
        target.btnMain =Utils.castView(view, 2131755226, "field 'btnMain'", TextView.class);
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View clickedView) {
                    target.ringTileButtonClicked();
                }
            });
        view = Utils.findRequiredView(source, 2131755220, "field 'brokenCircleView'");
        target.brokenCircleView = Utils.castView(view, 2131755220, "field 'brokenCircleView'", BrokenCircleView.class);
        view = Utils.findRequiredView(source, 2131755222, "field 'txtTileName'");
        target.txtTileName = Utils.castView(view, 2131755222, "field 'txtTileName'", TextView.class);
        view = Utils.findRequiredView(source, 2131755186, "field 'txtLocation'");
        target.txtLocation = Utils.castView(view, 2131755186, "field 'txtLocation'", FallbackFontTextView.class);
        view = Utils.findRequiredView(source, 2131755223, "field 'txtLastSeenAgo'");
        target.txtLastSeenAgo = Utils.castView(view, 2131755223, "field 'txtLastSeenAgo'", TextView.class);
        view = Utils.findRequiredView(source, 2131755221, "field 'imgTileIcon'");
        target.imgTileIcon = Utils.castView(view, 2131755221, "field 'imgTileIcon'", ImageView.class);
        view = Utils.findRequiredView(source, 2131755227, "field 'progressBar'");
        target.progressBar = Utils.castView(view, 2131755227, "field 'progressBar'", ProgressBar.class);
    }

    /**
     * Clearing each field stops the fragment from holding the old views after onDestroyView; any
     * later use of these fields before the next inject finds null.
     */
    public void reset(T target) {
        target.descriptionTextBox = null;
        target.btnMain = null;
        target.brokenCircleView = null;
        target.txtTileName = null;
        target.txtLocation = null;
        target.txtLastSeenAgo = null;
        target.imgTileIcon = null;
        target.progressBar = null;
    }
}
