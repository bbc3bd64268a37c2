/*
 * Base for fragments whose action bar is made visible with a close-X button on the right, wired to
 * the inherited actionBarListener.
 */
package com.garnoto.tile.fragments;

import android.view.View;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public abstract class ActionBarRightXBaseFragment extends ActionBarBaseFragment {

  @Override
  public void configureActionBar(DynamicActionBarView view) {
    view.setVisibility(View.VISIBLE);
    view.setRightButton(actionBarListener, R.drawable.actionbar_close_x, R.string.close);
  }

}
