/*
 * Shows the details screen for one tile, picked by the UUID in the launching Intent, and forwards
 * the details fragment's requests to other screens. onCreate looks the tile up through
 * getTilesDelegate(). When the tile exists it injects dependencies, binds views and, on a fresh
 * start, adds either the phone-tile or the regular fragment. Otherwise it finishes at once, and
 * onResume repeats the lookup so the screen also closes once the tile is gone. The leavingScreen
 * flag is raised before most navigations away and before every finish, reported through
 * isLeavingScreen(), and cleared in onPause.
 */
package com.garnoto.tile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.BaseDetailsFragment;
import com.garnoto.tile.fragments.SinglePhoneTileFragment;
import com.garnoto.tile.fragments.SingleTileFragment;
import com.garnoto.tile.locationhistory.view.HistoryActivity;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.responsibilities.PhoneTileInteractionDelegate;
import com.garnoto.tile.responsibilities.SingleTileDetailsDelegate;
import com.garnoto.tile.responsibilities.UpdatingTileSongDelegate;
import com.garnoto.tile.share.ShareLaunchHelper;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.utils.AccessibilityUtils;
import com.garnoto.tile.views.DynamicActionBarView;

public class SingleTileDetailsActivity extends TileSignedInBaseActivity implements
        DetailStateDelegate.PhoneTileInteractionDelegateProvider,
        SingleTileDetailsDelegate {

    public static final String TAG = "com.garnoto.tile.activities.SingleTileDetailsActivity";
    /**
     * Intent extra key under which start() stores the tile UUID and onCreate reads it back.
     */
    private static final String EXTRA_TILE_UUID = "EXTRA_TILE_UUID";

    /**
     * Package-private and assigned from outside by SingleTileDetailsActivity_MembersInjector,
     * which sits in the same package.
     */
    UpdatingTileSongDelegate updatingTileSongDelegate;

    ShareLaunchHelper shareLaunchHelper;

    private Tile tile;
    /**
     * True from the moment a navigation or finish begins until the next onPause; read through
     * isLeavingScreen().
     */
    private boolean leavingScreen;

    private String tileUuid;

    /**
     * Filled by SingleTileDetailsActivity_ViewBinding when ButterKnife.bind runs, so getToastFrame
     * returns null before that point.
     */
    @BindView(R.id.frame_toast)
    FrameLayout frameToast;

    /**
     * Entry point for other screens, so the UUID always travels under EXTRA_TILE_UUID, the key
     * onCreate reads.
     */
    public static void start(Context context, String tileUuid) {
        Intent intent = new Intent(context, SingleTileDetailsActivity.class);
        intent.putExtra(EXTRA_TILE_UUID, tileUuid);
        context.startActivity(intent);
    }

    @Override
    protected boolean isSmartActionBarHidden() {
        return false;
    }

    @Override
    protected String getScreenTitle() {
        return AccessibilityUtils.TILE_DETAILS_SCREEN;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected boolean isLeavingScreen() {
        return leavingScreen;
    }

    @Override
    protected FrameLayout getToastFrame() {
        return frameToast;
    }

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tile_details);

        // Kept in a field because onResume, maybeLaunchEditTile and the refreshed lookups need the
        // UUID long after the Intent is read.
        tileUuid = getIntent().getStringExtra(EXTRA_TILE_UUID);
        tile = getTilesDelegate().getTileById(tileUuid);
        if (tile != null) {
            // Injection must come before showTileDetails, because maybeLaunchEditTile calls
            // needsSongUpdate on the injected updatingTileSongDelegate.
            getTileComponent(tileUuid).inject(this);
            ButterKnife.bind(this);
            // On recreation the fragment manager restores the earlier fragment, so only the title
            // is set again; adding here would stack a second fragment on R.id.content.
            if (savedInstanceState == null) {
                showTileDetails(tile);
            } else {
                setTitle(tile.getName());
            }
        } else {
            // Unknown UUID: the screen closes without injecting or binding, and finish() also
            // raises leavingScreen.
            finish();
        }
    }

    /**
     * Both branches pass only the tile id and use the same BaseDetailsFragment.TAG, so the
     * fragment can be found by one tag whichever kind was added.
     */
    private void showTileDetails(Tile tile) {
        if (tile.isPhoneTile()) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, SinglePhoneTileFragment.newInstance(tile.getId()), BaseDetailsFragment.TAG).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.content, SingleTileFragment.newInstance(tile.getId()), BaseDetailsFragment.TAG).commit();
        }
        setTitle(tile.getName());
        maybeLaunchEditTile();
    }

    /**
     * When the delegate reports a pending song update, sends the user straight on to
     * EditTileActivity under request code 408 and marks the screen as being left; otherwise
     * nothing happens.
     */
    private void maybeLaunchEditTile() {
        if (updatingTileSongDelegate.needsSongUpdate(tileUuid)) {
            Intent intent = new Intent(this, EditTileActivity.class);
            intent.putExtra("TILE_UUID", tileUuid);
            leavingScreen = true;
            startActivityForResult(intent, 408);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the tile on every return, so a tile removed while another screen was on top
        // makes this one close.
        tile = getTilesDelegate().getTileById(tileUuid);
        if (tile == null) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (leavingScreen) {
            leavingScreen = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every finish, including those from onCreate, onResume and onActivityResult, marks the
        // screen as being left first.
        leavingScreen = true;
        super.finish();
    }

    @Override
    public void onBackPressed() {
        leavingScreen = true;
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 408 is handled; result codes 456 and 808 close this screen as well, and any
        // other code leaves it open.
        if (requestCode == 408) {
            if (resultCode == 456 || resultCode == 808) {
                finish();
            }
        }
    }

    @Override
    public void shareTile(String tileName, String shareText, String tileUuid) {
        // Only tileUuid is passed on; tileName and shareText are not used.
        startShareFlow(tileUuid, 408, "detail_screen");
    }

    @Override
    public void onTileNameChanged(String tileUuid) {
        HistoryActivity.launch(tileUuid, this, 408, "detail_screen");
    }

    @Override
    public void setTileSharing(String tileUuid, boolean launchSongUi) {
        // Opens EditTileActivity with the UUID and the launchSongUi flag; its result comes back
        // through onActivityResult under request 408.
        Intent intent = new Intent(this, EditTileActivity.class);
        intent.putExtra("TILE_UUID", tileUuid);
        intent.putExtra("EXTRA_LAUNCH_SONG_UI", launchSongUi);
        leavingScreen = true;
        startActivityForResult(intent, 408);
    }

    @Override
    public void updateTileSettings(boolean isGen1Tile, String title, String urlToLoad, boolean shouldAppendZendeskBase) {
        // Starts InAppHelpActivity with the four arguments as extras and the tile_settings string
        // as its title; no result is requested.
        Intent intent = new Intent(this, InAppHelpActivity.class);
        intent.putExtra("EXTRA_IS_GEN_1_TILE", isGen1Tile);
        intent.putExtra("EXTRA_TILE_NAME", title);
        intent.putExtra("EXTRA_URL_TO_LOAD", urlToLoad);
        intent.putExtra("EXTRA_SHOULD_APPEND_ZENDESK_BASE", shouldAppendZendeskBase);
        intent.putExtra("EXTRA_TITLE", getString(R.string.tile_settings));
        leavingScreen = true;
        startActivity(intent);
    }

    @Override
    public void launchRenewals() {
        leavingScreen = true;
        startActivity(new Intent(this, RenewalsActivity.class));
    }

    @Override
    public void launchFmpInfo() {
        // Unlike the other launches, this one leaves leavingScreen unchanged.
        startActivity(new Intent(this, FmpInfoActivity.class));
    }

    @Override
    public void setPhoneTileInteractionDelegate(PhoneTileInteractionDelegate phoneTileInteractionDelegate) {
        // The delegate is handed to the shared tiles delegate rather than kept on this activity.
        getTilesDelegate().setPhoneTileInteractionDelegate(phoneTileInteractionDelegate);
    }

}
