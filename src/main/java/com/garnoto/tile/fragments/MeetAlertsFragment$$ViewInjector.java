/*
 * Binds MeetAlertsFragment's description, main button and learn-more views by id, and wires the
 * two clickable ones to the fragment's handlers. Each click goes through a
 * DebouncingOnClickListener, which drops a click that follows right after another, so a quick
 * double tap runs the handler once. reset nulls the three fields but does not remove the listeners
 * from the views.
 */
package com.garnoto.tile.fragments;

import butterknife.internal.Utils;
import android.widget.TextView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class MeetAlertsFragment$$ViewInjector<T extends com.garnoto.tile.fragments.MeetAlertsFragment> {
    public void inject(final T target, android.view.View source) {
        View view;
        view = Utils.findRequiredView(source, 2131755461, "field 'txtDescription'");
        target.txtDescription = Utils.castView(view, 2131755461, "field 'txtDescription'", TextView.class);
        view = Utils.findRequiredView(source, 2131755463, "field 'btnGreenMain' and method 'mainBtnClicked'");
        target.btnGreenMain =Utils.castView(view, 2131755463, "field 'btnGreenMain'", TextView.class);
        // The listener reaches the fragment through target, which is why that parameter is final.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View clickedView) {
                    target.mainBtnClicked();
                }
            });
        view = Utils.findRequiredView(source, 2131755464, "field 'txtLearnMore' and method 'learnMoreClicked'");
        target.txtLearnMore =Utils.castView(view, 2131755464, "field 'txtLearnMore'", TextView.class);
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View clickedView) {
                    target.learnMoreClicked();
                }
            });
    }

    public void reset(T target) {
        target.txtDescription = null;
        target.btnGreenMain = null;
        target.txtLearnMore = null;
    }
}
