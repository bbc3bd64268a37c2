package com.garnoto.tile.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.FmpInfoFragment;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Hosts FmpInfoFragment (why the phone can't connect) under the app's action bar; the fragment
 * sets the bar up itself.
 */
public class FmpInfoActivity extends Hilt_FmpInfoActivity {

    private DynamicActionBarView smartActionBar;
    private FrameLayout frameToast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actionbar_frame);
        smartActionBar = findViewById(R.id.smartActionBar);
        frameToast = findViewById(R.id.frame_toast);
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame, new FmpInfoFragment(), FmpInfoFragment.class.getName())
                    .commit();
        }
    }

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }

    @Override
    protected boolean isSmartActionBarEnabled() {
        // FmpInfoFragment formats the bar and sets its title.
        return false;
    }

    @Nullable
    @Override
    protected FrameLayout getToastFrame() {
        return frameToast;
    }
}
