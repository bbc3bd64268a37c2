/*
 * One RxJava Consumer class serving two subscriptions, selected by the type code. Type 0 refreshes
 * MainActivity's navigation badge and ignores the emitted value. Any other code reads the value as
 * a Boolean and shows or hides the settings attention badge.
 */
package com.garnoto.tile.activities;

import com.garnoto.tile.utils.ViewUtils;

import io.reactivex.functions.Consumer;

public final class MainActivityConsumer implements Consumer {
    public final int type;

    public final MainActivity activity;

    public MainActivityConsumer(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        MainActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                activity.updateNavBadge();
                return;
            }
            default: {
                // A value that is not a Boolean throws ClassCastException here.
                Boolean visible = (Boolean) value;
                ViewUtils.setVisible(visible, activity.settingsAttentionBadge);
                return;
            }
        }
    }
}
