/*
 * Signed-in screen that hosts the tile-sharing fragment. start packs the tile's uuid and name into
 * intent extras, and onCreate reads them back and adds ShareTileFragment into the frame layout on
 * first creation only. The activity supplies its bound action bar and toast container to the base
 * class and reports the smart action bar as disabled.
 */
package com.garnoto.tile.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.SignedInBaseActivity;
import com.garnoto.tile.views.DynamicActionBarView;

public class ShareTileActivity extends SignedInBaseActivity {

    @BindView
    DynamicActionBarView smartActionBar;

    @BindView
    FrameLayout frameLayout;

    @BindView
    FrameLayout frameToastLayout;

    /**
     * Package-private launcher; the extra keys here must match the ones read in onCreate.
     */
    static void start(Context context, String tileUuid, String tileName) {
        context.startActivity(new Intent(context, ShareTileActivity.class)
                .putExtra("EXTRA_TILE_UUID", tileUuid)
                .putExtra("EXTRA_TILE_NAME", tileName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492894);
        // Binding has to follow setContentView so the annotated views exist to be found.
        ButterKnife.bind(this);

        String tileUuid = getIntent().getStringExtra("EXTRA_TILE_UUID");
        String tileName = getIntent().getStringExtra("EXTRA_TILE_NAME");
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            showShareFragment(tileUuid, tileName);
        }
    }

    @Override
    protected String getActionBarTitle() {
        return getString(2131821483);
    }

    private void showShareFragment(String tileUuid, String tileName) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_layout, ShareTileFragment.newInstance(tileUuid, tileName), ShareTileFragment.TAG)
                .commit();
    }

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }

    @Override
    protected FrameLayout getToastLayout() {
        return frameToastLayout;
    }

    @Override
    protected boolean isSmartActionBarEnabled() {
        return false;
    }
}
