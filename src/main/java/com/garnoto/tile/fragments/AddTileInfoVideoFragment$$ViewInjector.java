package com.garnoto.tile.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the fragment's package-visible view fields from the inflated layout. They must stay
 * non-private for these assignments to compile.
 */
public class AddTileInfoVideoFragment$$ViewInjector<T extends AddTileInfoVideoFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.infoTextRelative = finder.castView((View) finder.a(source, 2131755336, "field 'infoTextRelative'"), 2131755336, "field 'infoTextRelative'");
        target.titleText = finder.castView((View) finder.a(source, 2131755337, "field 'titleText'"), 2131755337, "field 'titleText'");
        target.infoText1 = finder.castView((View) finder.a(source, 2131755338, "field 'infoText1'"), 2131755338, "field 'infoText1'");
        target.infoText2 = finder.castView((View) finder.a(source, 2131755339, "field 'infoText2'"), 2131755339, "field 'infoText2'");
        target.infoText3 = finder.castView((View) finder.a(source, 2131755340, "field 'infoText3'"), 2131755340, "field 'infoText3'");
        View view = (View) finder.a(source, 2131755341, "field 'txtDontHaveTile' and method 'showTileSite'");
        target.txtDontHaveTile = finder.castView(view, 2131755341, "field 'txtDontHaveTile'");
        // The debouncing listener drops rapid repeat taps before they reach showTileSite.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showTileSite();
            }
        });
        target.spinner = (View) finder.a(source, 2131755342, "field 'spinner'");
    }

    /**
     * After this runs every bound view is null, so code that can run later must check for null
     * first.
     */
    @Override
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
