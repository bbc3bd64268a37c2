/*
 * Abstract base for a title-only action bar. initActionBar makes the bar visible, sets its flags
 * to TITLE_TEXT alone, and only then calls the abstract setupTitle on the same view so the
 * subclass fills in its title. Every other hook, setTitle included, is an empty override, so a
 * title passed to setTitle is ignored and setupTitle is the place to set it.
 */
package com.garnoto.tile.fragments;

import android.view.View;

import com.garnoto.tile.views.DynamicActionBarView;

import java.util.EnumSet;

public abstract class ActionBarTitleBaseFragment extends ActionBarBaseFragment {

    @Override
    protected void initActionBar(DynamicActionBarView actionBarView) {
        EnumSet<DynamicActionBarView.ActionBarFlag> flags = EnumSet.of(DynamicActionBarView.ActionBarFlag.TITLE_TEXT);
        actionBarView.setVisibility(View.VISIBLE);
        actionBarView.setActionBarFlags(flags);
        setupTitle(actionBarView);
    }

    protected abstract void setupTitle(DynamicActionBarView actionBarView);

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setupBackButton(DynamicActionBarView actionBarView) {

    }

    @Override
    public void setupLeftButton(DynamicActionBarView actionBarView) {
    }

    @Override
    public void setupRightButton(DynamicActionBarView actionBarView) {
    }

    @Override
    public void setupSearchButton(DynamicActionBarView actionBarView) {
    }

    @Override
    public void setupRightIcon(DynamicActionBarView actionBarView) {

    }
}
