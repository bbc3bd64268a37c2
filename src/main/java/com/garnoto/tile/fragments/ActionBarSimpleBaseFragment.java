/*
 * Abstract base that overrides five ActionBarBaseFragment hooks with empty bodies: back button,
 * search button, right button, right icon and setTitle. A subclass therefore starts with each of
 * them as a no-op and overrides only those it needs.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.views.DynamicActionBarView;

public abstract class ActionBarSimpleBaseFragment extends ActionBarBaseFragment {

    @Override
    public void setupBackButton(final DynamicActionBarView actionBarView) {
    }

    @Override
    public void setupSearchButton(final DynamicActionBarView actionBarView) {

    }

    @Override
    public void setupRightButton(final DynamicActionBarView actionBarView) {
    }

    @Override
    public void setupRightIcon(final DynamicActionBarView actionBarView) {
    }

    @Override
    public void setTitle(String title) {
    }

}
