package com.garnoto.tile.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the ring screen's views by id. btnMain also gets a debounced click listener that calls
 * ringTileButtonClicked.
 */
public class RingTileAfterActivationFragment$$ViewInjector<T extends com.garnoto.tile.fragments.RingTileAfterActivationFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.a(source, 2131755482, "field 'descriptionTextBox'");
        target.descriptionTextBox = finder.a(view, 2131755482, "field 'descriptionTextBox'");
        // Debouncing collapses rapid taps, so a burst of taps sends a single ringTile call to the
        // delegate.
        view = finder.a(source, 2131755226, "field 'btnMain' and method 'ringTileButtonClicked'");
        target.btnMain =finder.a(view, 2131755226, "field 'btnMain'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View clickedView) {
                    target.ringTileButtonClicked();
                }
            });
        view = finder.a(source, 2131755220, "field 'brokenCircleView'");
        target.brokenCircleView = finder.a(view, 2131755220, "field 'brokenCircleView'");
        view = finder.a(source, 2131755222, "field 'txtTileName'");
        target.txtTileName = finder.a(view, 2131755222, "field 'txtTileName'");
        view = finder.a(source, 2131755186, "field 'txtLocation'");
        target.txtLocation = finder.a(view, 2131755186, "field 'txtLocation'");
        view = finder.a(source, 2131755223, "field 'txtLastSeenAgo'");
        target.txtLastSeenAgo = finder.a(view, 2131755223, "field 'txtLastSeenAgo'");
        view = finder.a(source, 2131755221, "field 'imgTileIcon'");
        target.imgTileIcon = finder.a(view, 2131755221, "field 'imgTileIcon'");
        view = finder.a(source, 2131755227, "field 'progressBar'");
        target.progressBar = finder.a(view, 2131755227, "field 'progressBar'");
    }

    /**
     * Nulls every bound field. The fragment triggers this through ButterKnife.reset in
     * onDestroyView, after super.onDestroyView.
     */
    @Override public void reset(T target) {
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
