package com.garnoto.tile.fragments;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the fragment's view fields by id. reset nulls them again when the fragment calls
 * ButterKnife.reset in onDestroyView.
 */
public class LastPlaceSeenModalFragment$$ViewInjector<T extends com.garnoto.tile.fragments.LastPlaceSeenModalFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fields typed as plain View take the found view directly; typed fields go through a
        // second finder.a call.
        view = finder.a(source, 2131755561, "field 'tileModalRowItem'");
        target.tileModalRowItem = view;
        view = finder.a(source, 2131755565, "field 'lastPlaceSeenModalImageview'");
        target.lastPlaceSeenModalImageview = finder.a(view, 2131755565, "field 'lastPlaceSeenModalImageview'");
        view = finder.a(source, 2131755566, "field 'lastPlaceSeenBottomTextView'");
        target.lastPlaceSeenBottomTextView = finder.a(view, 2131755566, "field 'lastPlaceSeenBottomTextView'");
        view = finder.a(source, 2131755567, "field 'bottomBlueButton'");
        target.bottomBlueButton = view;
        view = finder.a(source, 2131755564, "field 'cardViewLayout'");
        target.cardViewLayout = view;
    }

    @Override public void reset(T target) {
        target.tileModalRowItem = null;
        target.lastPlaceSeenModalImageview = null;
        target.lastPlaceSeenBottomTextView = null;
        target.bottomBlueButton = null;
        target.cardViewLayout = null;
    }
}
