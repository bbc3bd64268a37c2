/*
 * Binds the modal fragment's five view fields to views found by id under a root view, and clears
 * them again. inject must run after the layout is inflated, because each lookup searches beneath
 * that root. The image and bottom text fields are cast to ImageView and TextView, while the other
 * three stay plain Views.
 */
package com.garnoto.tile.fragments;

import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;


public class LastPlaceSeenModalFragment$$ViewInjector<T extends com.garnoto.tile.fragments.LastPlaceSeenModalFragment> {
    public void inject(final T target, android.view.View source) {
        View view;
        view = Utils.findRequiredView(source, 2131755561, "field 'tileModalRowItem'");
        target.tileModalRowItem = view;
        view = Utils.findRequiredView(source, 2131755565, "field 'lastPlaceSeenModalImageview'");
        target.lastPlaceSeenModalImageview = Utils.castView(view, 2131755565, "field 'lastPlaceSeenModalImageview'", ImageView.class);
        view = Utils.findRequiredView(source, 2131755566, "field 'lastPlaceSeenBottomTextView'");
        target.lastPlaceSeenBottomTextView = Utils.castView(view, 2131755566, "field 'lastPlaceSeenBottomTextView'", TextView.class);
        view = Utils.findRequiredView(source, 2131755567, "field 'bottomBlueButton'");
        target.bottomBlueButton = view;
        view = Utils.findRequiredView(source, 2131755564, "field 'cardViewLayout'");
        target.cardViewLayout = view;
    }

    /**
     * Nulls every field that inject set, so the fragment keeps no reference to the old view
     * hierarchy once its view is destroyed.
     */
    public void reset(T target) {
        target.tileModalRowItem = null;
        target.lastPlaceSeenModalImageview = null;
        target.lastPlaceSeenBottomTextView = null;
        target.bottomBlueButton = null;
        target.cardViewLayout = null;
    }
}
