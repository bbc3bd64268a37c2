/*
 * Hosts the subscriber list screen. start() packs a tile id and an origin screen into the Intent.
 * onCreate() inflates the layout, binds the toast frame and action bar, and passes both extras to
 * a new TileSubscribersFragment placed in the fragment container. The two getter overrides hand
 * the bound views to the base activity.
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

/**
 * Wrapper activity for TileSubscribersFragment, displays a list of embedded subscribers
 * for a Tile and allows sharing of the Tile.
 */
public class TileSubscribersActivity extends SignedInBaseActivity {

    @BindView(R.id.frame_toast_layout) FrameLayout frameToastLayout;
    @BindView(R.id.smart_action_bar) DynamicActionBarView smartActionBar;

    @Override
    public DynamicActionBarView getDynamicActionBar() {
        return smartActionBar;
    }

    @Override
    protected FrameLayout getToastLayout() {
        return frameToastLayout;
    }

    /**
     * The extra keys here must match the ones onCreate reads back. originScreen travels on to the
     * fragment, which passes it to the premium modal.
     */
    public static void start(Context context, String tileUuid, String originScreen) {
        context.startActivity(new Intent(context, TileSubscribersActivity.class)
                .putExtra("EXTRA_TILE_UUID", tileUuid)
                .putExtra("origin_screen", originScreen));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tile_subscribers);
        // Binding must follow setContentView, because the bound fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        TileSubscribersFragment tileSubscribersFragment = TileSubscribersFragment.newInstance(getIntent()
                .getStringExtra("EXTRA_TILE_UUID"), getIntent().getStringExtra("origin_screen"));
        // The fragment is added only on a fresh start; on recreation the system restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, tileSubscribersFragment, TileSubscribersFragment.TAG)
                    .commit();
        }

    }

    @Override
    protected boolean isSimpleToolbar() {
        return false;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.title_back_to_menu);
    }
}
