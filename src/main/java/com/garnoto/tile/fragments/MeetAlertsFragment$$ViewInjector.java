package com.garnoto.tile.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MeetAlertsFragment$$ViewInjector<T extends com.garnoto.tile.fragments.MeetAlertsFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.a(source, 2131755461, "field 'txtDescription'");
        target.txtDescription = finder.a(view, 2131755461, "field 'txtDescription'");
        // Clicks pass through DebouncingOnClickListener, so a quick burst of taps calls
        // mainBtnClicked once instead of opening the setup screen repeatedly.
        view = finder.a(source, 2131755463, "field 'btnGreenMain' and method 'mainBtnClicked'");
        target.btnGreenMain =finder.a(view, 2131755463, "field 'btnGreenMain'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View clickedView) {
                    target.mainBtnClicked();
                }
            });
        view = finder.a(source, 2131755464, "field 'txtLearnMore' and method 'learnMoreClicked'");
        target.txtLearnMore =finder.a(view, 2131755464, "field 'txtLearnMore'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View clickedView) {
                    target.learnMoreClicked();
                }
            });
    }

    /**
     * Only the fields are cleared. The click listeners set in inject stay attached to the views.
     */
    @Override public void reset(T target) {
        target.txtDescription = null;
        target.btnGreenMain = null;
        target.txtLearnMore = null;
    }
}
