/*
 * Shows the hidden-tiles list on a signed-in screen with a toolbar. onCreate inflates the shared
 * container layout, binds its views, and on first creation adds a HiddenTilesFragment to the frame
 * layout. The base class reads the title, the toast frame, the action bar and the navigation flag
 * through the overrides below.
 */
package com.garnoto.tile.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.HiddenTilesFragment;
import com.garnoto.tile.views.DynamicActionBarView;

public class HiddenTilesActivity extends SignedInBaseActivity {

    public static final String TAG = HiddenTilesActivity.class.getName();

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.frameToast)
    FrameLayout frameToast;

    @BindView(R.id.smartActionBar)
    DynamicActionBarView smartActionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_container);
        ButterKnife.bind(this);

        // Added only on first creation. After recreation the fragment manager restores the
        // existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout, new HiddenTilesFragment(), HiddenTilesFragment.TAG)
                    .commit();
        }
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.tile_settings_hide_tile);
    }

    @Override
    protected FrameLayout getToastFrame() {
        return frameToast;
    }

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }

    @Override
    protected boolean shouldShowNavigation() {
        return false;
    }
}
