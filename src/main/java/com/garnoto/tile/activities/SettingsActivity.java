package com.garnoto.tile.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.SettingsFragment;

/**
 * The settings screen that MainActivity opens from its settings button (request code 123). It
 * holds SettingsFragment, which brings its own action bar; this activity gives only the toast
 * frame (SettingsActivity_ViewBinding binds frame_toast).
 */
public class SettingsActivity extends Hilt_SettingsActivity {

    public FrameLayout frameToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        ButterKnife.bind(this);
        // A recreated activity keeps the fragment the system restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame, new SettingsFragment(), "SettingsFragment")
                    .commit();
        }
    }

    @Override
    protected FrameLayout getToastFrame() {
        return frameToast;
    }

    @Override
    protected boolean isSmartActionBarEnabled() {
        return false;
    }
}
