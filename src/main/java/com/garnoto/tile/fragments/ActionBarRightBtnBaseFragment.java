/*
 * Abstract base that turns four ActionBarBaseFragment hooks into empty no-ops: back button, title,
 * search button and right button. setupRightIcon and any other hooks keep their inherited
 * behavior.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.views.DynamicActionBarView;

public abstract class ActionBarRightBtnBaseFragment extends ActionBarBaseFragment {
    @Override
    public void setupBackButton(final DynamicActionBarView actionBarView) {
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setupSearchButton(final DynamicActionBarView actionBarView) {

    }

    @Override
    public void setupRightButton(final DynamicActionBarView actionBarView) {

    }
}
