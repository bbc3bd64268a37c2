/*
 * Base for fragments whose action bar is made visible with a close-X right button tied to
 * titleActionBarListener; configureActionBar then calls the subclass's configureTitleActions on
 * that same view.
 */
package com.garnoto.tile.fragments;

import android.view.View;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public abstract class ActionBarTitleRightXBaseFragment extends ActionBarBaseFragment {

    @Override
    public void configureActionBar(DynamicActionBarView view) {
        view.setVisibility(View.VISIBLE);
        view.setRightButton(titleActionBarListener, R.drawable.actionbar_close_x, R.string.close);
        configureTitleActions(view);
    }

    public abstract void configureTitleActions(DynamicActionBarView view);
}
