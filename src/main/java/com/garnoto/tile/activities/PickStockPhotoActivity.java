/*
 * Screen that hosts a PickStockPhotoFragment in its fragment holder under a fixed title, with the
 * menu off and the action bar taken from its layout.
 */
package com.garnoto.tile.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.PickStockPhotoFragment;
import com.garnoto.tile.views.DynamicActionBarView;

public class PickStockPhotoActivity extends SignedInBaseActivity {

    @BindView(R.id.action_bar)
    DynamicActionBarView smartActionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_stock_photo);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would place a second copy in the holder.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_holder, new PickStockPhotoFragment(), PickStockPhotoFragment.TAG).commit();
        }
        // Binding runs after setContentView because the action bar view must already be inflated
        // to be found.
        ButterKnife.bind(this);
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.choose_a_picture);
    }


    @Override
    protected boolean isMenuEnabled() {
        return false;
    }

    @Override
    protected FrameLayout getToastFrame() {
        return null;
    }

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }
}
