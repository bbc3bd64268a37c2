package com.garnoto.tile.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * The settings screen that MainActivity opens from its settings button (request code 123). It
 * hosts the settings nav graph (nav_settings), whose start is SettingsFragment, which brings its
 * own action bar; this activity gives the toast frame (SettingsActivity_ViewBinding binds
 * frame_toast) and the frame's own bar, hidden until a page that formats it (hidden Tiles) shows.
 */
public class SettingsActivity extends Hilt_SettingsActivity {

    public FrameLayout frameToast;
    private DynamicActionBarView smartActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        ButterKnife.bind(this);
        smartActionBar = findViewById(R.id.smartActionBar);
        smartActionBar.setVisibility(View.GONE);
        // A recreated activity keeps the nav host (and its graph) the system restored.
        if (savedInstanceState == null) {
            NavHostFragment host = NavHostFragment.create(R.navigation.nav_settings);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame, host).setPrimaryNavigationFragment(host)
                    .commit();
        }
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
    protected boolean isSmartActionBarEnabled() {
        return false;
    }
}
