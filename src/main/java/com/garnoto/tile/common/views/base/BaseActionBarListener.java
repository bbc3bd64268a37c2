/*
 * Implements the six ActionBarListener callbacks as empty methods, so subclasses override only the
 * events they need and ignore the rest.
 */
package com.garnoto.tile.common.views.base;

import com.garnoto.tile.listeners.ActionBarListener;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Not abstract, so it can also be used directly as a listener that does nothing.
 */
public class BaseActionBarListener implements ActionBarListener {

    @Override
    public void onShown(DynamicActionBarView actionBarView) {

    }

    @Override
    public void onHidden(DynamicActionBarView actionBarView) {

    }

    @Override
    public void onExpanded(DynamicActionBarView actionBarView) {

    }

    @Override
    public void onCollapsed(DynamicActionBarView actionBarView) {

    }

    @Override
    public void onTitleUpdated(String title) {

    }

    @Override
    public void onDestroyed(DynamicActionBarView actionBarView) {

    }

}
