/*
 * Abstract base that empties the search-button, right-button and right-icon hooks. setTitle and
 * setupBackButton are not overridden, so they keep the ActionBarBaseFragment versions.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.views.DynamicActionBarView;

public abstract class ActionBarSearchBaseFragment extends ActionBarBaseFragment {

    @Override
    public void setupSearchButton(final DynamicActionBarView actionBarView) {
    }

    @Override
    public void setupRightButton(final DynamicActionBarView actionBarView) {
    }

    @Override
    public void setupRightIcon(final DynamicActionBarView actionBarView) {
    }
}
