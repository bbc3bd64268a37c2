/*
 * Abstract base whose right-icon, title and back-button hooks do nothing, while the search and
 * right-button hooks stay as ActionBarBaseFragment defines them.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.views.DynamicActionBarView;

public abstract class ActionBarRightIcnBaseFragment extends ActionBarBaseFragment {

    @Override
    public void setupRightIcon(DynamicActionBarView actionBarView) {
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setupBackButton(final DynamicActionBarView actionBarView) {
    }

}
