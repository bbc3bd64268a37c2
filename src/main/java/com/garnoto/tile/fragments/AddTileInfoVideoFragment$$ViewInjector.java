/*
 * Binds the fragment's view fields to views found by id in an inflated layout, and clears them
 * again. inject looks up each required view, casts it to its field type and wires the click on
 * txtDontHaveTile to showTileSite through a debouncing listener. reset nulls every bound field so
 * the fragment keeps no views after its view is gone. inject must run after inflation and before
 * any field is read.
 */
package com.garnoto.tile.fragments;

import butterknife.internal.Utils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class AddTileInfoVideoFragment$$ViewInjector<T extends AddTileInfoVideoFragment> {
    public void inject(final T target, android.view.View source) {
        target.infoTextRelative = Utils.castView(Utils.findRequiredView(source, 2131755336, "field 'infoTextRelative'"), 2131755336, "field 'infoTextRelative'", RelativeLayout.class);
        target.titleText = Utils.castView(Utils.findRequiredView(source, 2131755337, "field 'titleText'"), 2131755337, "field 'titleText'", TextView.class);
        target.infoText1 = Utils.castView(Utils.findRequiredView(source, 2131755338, "field 'infoText1'"), 2131755338, "field 'infoText1'", TextView.class);
        target.infoText2 = Utils.castView(Utils.findRequiredView(source, 2131755339, "field 'infoText2'"), 2131755339, "field 'infoText2'", TextView.class);
        target.infoText3 = Utils.castView(Utils.findRequiredView(source, 2131755340, "field 'infoText3'"), 2131755340, "field 'infoText3'", TextView.class);
        // One lookup serves both the field and the click binding, so the error description names
        // both.
        View view = (View) Utils.findRequiredView(source, 2131755341, "field 'txtDontHaveTile' and method 'showTileSite'");
        target.txtDontHaveTile = Utils.castView(view, 2131755341, "field 'txtDontHaveTile'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showTileSite();
            }
        });
        // spinner is used as a plain View, so it is only looked up and never cast to a narrower
        // type.
        target.spinner = (View) Utils.findRequiredView(source, 2131755342, "field 'spinner'");
    }

    public void reset(T target) {
        target.infoTextRelative = null;
        target.titleText = null;
        target.infoText1 = null;
        target.infoText2 = null;
        target.infoText3 = null;
        target.txtDontHaveTile = null;
        target.spinner = null;
    }
}
