package com.garnoto.tile.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.garnoto.tile.views.DynamicActionBarView;

import java.util.EnumSet;

/**
 * An activity with the app's action bar. Subclasses hand over their bar, its title and their toast
 * frame; once the activity is created the bar shows the title, with a back chevron when the
 * screen shows navigation, unless a fragment has formatted it. Its fragments (ActionBarBaseFragment)
 * listen to the bar.
 */
public abstract class ActionBarBaseActivity extends BaseActivity {

    public ActionBarBaseActivity() {
        super();
    }

    /**
     * The action bar of this screen, or null when it has none.
     */
    @Nullable
    public DynamicActionBarView getSmartActionBar() {
        return null;
    }

    @Nullable
    protected String getActionBarTitle() {
        return null;
    }

    @Nullable
    protected FrameLayout getToastFrame() {
        return null;
    }

    protected boolean isSmartActionBarEnabled() {
        return true;
    }

    protected boolean shouldShowNavigation() {
        return true;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        DynamicActionBarView actionBar = getSmartActionBar();
        // A fragment that formatted the bar once its view was made (ActionBarBaseFragment, before
        // this runs) keeps its own bar: its buttons, title and back.
        if (actionBar != null && isSmartActionBarEnabled() && actionBar.getCurrentFormattedActionBarSet() == null) {
            EnumSet<DynamicActionBarView.ActionBarFlag> flags = shouldShowNavigation()
                    ? EnumSet.of(DynamicActionBarView.ActionBarFlag.CHEVRON, DynamicActionBarView.ActionBarFlag.TITLE_TEXT)
                    : EnumSet.of(DynamicActionBarView.ActionBarFlag.TITLE_TEXT);
            actionBar.setActionBarFlags(flags);
            actionBar.setActionBarTitle(getActionBarTitle());
        }
    }
}
