/*
 * Click handler bound to the settings view; the debouncing base filters rapid repeat clicks before
 * it calls showSettings.
 */
package com.garnoto.tile.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivity_ViewBinding$2 extends DebouncingOnClickListener {
    public final MainActivity activity;

    public MainActivity_ViewBinding$2(MainActivity target) {
        super();
        this.activity = target;
    }

    @Override
    public final void doClick(View p0) {
        this.activity.showSettings();
    }
}
