/*
 * Hosts the editing flow for one tile, named by the "TILE_UUID" extra, by putting fragments into
 * the frame_layout container. onCreate picks the first screen. The custom song screen comes first
 * when "EXTRA_LAUNCH_SONG_UI" is true. Next is the updating-song screen, when the injected
 * UpdatingTileSongDelegate reports a song in progress. Otherwise the edit screen is added, but
 * only on a fresh start. The flags launchSongUi and updatingSongShown, set in onCreate, later
 * steer onBackPressed: it either finishes with a result or lets the visible fragment handle back.
 * Fragments move between screens by calling the public show methods and onArchetypeSelected.
 */
package com.garnoto.tile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.disassociation.DisassociationErrorDialogFragment;
import com.garnoto.tile.fragments.CustomTileSongFragment;
import com.garnoto.tile.fragments.EditTileFragment;
import com.garnoto.tile.fragments.TileArchetypeListFragment;
import com.garnoto.tile.fragments.UpdatingCustomSongFragment;
import com.garnoto.tile.listeners.TileArchetypeListListener;
import com.garnoto.tile.responsibilities.UpdatingTileSongDelegate;
import com.garnoto.tile.tables.Archetype;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.DynamicActionBarView;

public class EditTileActivity extends SignedInBaseActivity implements TileArchetypeListListener {

    public static final String TAG = "com.garnoto.tile.activities.EditTileActivity";

    /**
     * Package-private so the generated members injector can assign it. It is filled by the inject
     * call in onCreate and must be set before isSongUpdating is queried there.
     */
    UpdatingTileSongDelegate updatingTileSongDelegate;

    /**
     * These stay null until ButterKnife.bind runs in onCreate, and the generated view binding sets
     * them back to null on unbind.
     */
    @BindView(R.id.frame_layout) FrameLayout frameLayout;
    @BindView(R.id.frame_toast) FrameLayout frameToast;
    @BindView(R.id.smart_action_bar) DynamicActionBarView smartActionBar;
    @BindView(R.id.parent_linearlayout) LinearLayout parentLinearLayout;

    /**
     * Copied from the launch intent. When true, back closes the whole activity instead of popping
     * a fragment.
     */
    private boolean launchSongUi;
    /**
     * True only when onCreate opened the updating-song screen. Back then finishes with result 808.
     */
    private boolean updatingSongShown;
    private String tileUuid;

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context. FLAG_ACTIVITY_SINGLE_TOP
     * sends the intent to an instance already on top through onNewIntent instead of stacking a
     * copy.
     */
    public static void start(Context context, String tileUuid){
        Intent detailIntent = new Intent(context, EditTileActivity.class);
        detailIntent.putExtra("TILE_UUID", tileUuid);
        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(detailIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the branch below, which calls updatingTileSongDelegate.
        getActivityComponent().inject(this);

        setContentView(2131492894);
        // Binding needs the inflated layout, so it must follow setContentView.
        ButterKnife.bind(this);

        tileUuid = getIntent().getStringExtra("TILE_UUID");
        launchSongUi = getIntent().getBooleanExtra("EXTRA_LAUNCH_SONG_UI", false);
        // The checks run in priority order. For example, with EXTRA_LAUNCH_SONG_UI true and a song
        // also updating, the custom song screen opens and updatingSongShown stays false. The edit
        // screen is added only when savedInstanceState is null, since a recreated fragment manager
        // brings back its own fragments.
        if (tileUuid != null) {
            if (launchSongUi) {
                showCustomSong(tileUuid);
                setTitle(2131821422);
            } else if (updatingTileSongDelegate.isSongUpdating(tileUuid)) {
                showUpdatingSong(tileUuid);
                updatingSongShown = true;
                setTitle(getString(2131821690));

            } else if (savedInstanceState == null) {
                showEditTile(tileUuid);
            }
        } else {
            // With no tile id there is nothing to edit, so the activity closes at once.
            finish();
        }
    }

    /**
     * Reached when start() hits an instance already on top. For the same uuid nothing changes.
     * Showing "A" and receiving "B" starts another EditTileActivity for "B" above this one,
     * without the start() flags.
     */
    @Override
    public void onNewIntent(Intent intent){
        // A different tile was requested: open a new screen for it
        if (tileUuid != null && !tileUuid.equals(intent.getStringExtra("TILE_UUID"))) {
            Intent detailIntent = new Intent(getBaseContext(), EditTileActivity.class);

            detailIntent.putExtra("TILE_UUID", intent.getStringExtra("TILE_UUID"));
            startActivity(detailIntent);
        }
    }

    @Override
    protected FrameLayout getToastFrame() {
        return frameToast;
    }

    @Override
    protected boolean shouldShowNavigation(){
        return false;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(2131820838);
    }

    /**
     * A null uuid does nothing. Otherwise the background reference from getSongBackground and the
     * song the delegate holds for this tile are handed to the fragment factory.
     */
    private void showUpdatingSong(String tileUuid) {
        if (tileUuid != null) {
            String bitmapRef = getSongBackground();
            UpdatingCustomSongFragment fragment = UpdatingCustomSongFragment.newInstance(tileUuid, null, updatingTileSongDelegate.getUpdatingSong(tileUuid), false, bitmapRef);
            showUpdatingSongFragment(fragment);
        }
    }

    /**
     * First pops the CustomTileSongFragment entry and everything above it, immediately. This keeps
     * the song screen from staying beneath the updating screen. The new fragment is then tagged
     * and recorded on the back stack under its own TAG.
     */
    public void showUpdatingSongFragment(UpdatingCustomSongFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStackImmediate(CustomTileSongFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = fm.beginTransaction();
        ft.b(R.id.frame_layout, fragment, UpdatingCustomSongFragment.TAG);
        ft.addToBackStack(UpdatingCustomSongFragment.TAG);
        ft.commit();
    }

    @Override
    public void onBackPressed(){
        UpdatingCustomSongFragment updatingCustomSongFragment = (UpdatingCustomSongFragment)getSupportFragmentManager().findFragmentByTag(UpdatingCustomSongFragment.TAG);
        if (updatingCustomSongFragment != null && updatingCustomSongFragment.isVisible()) {
            // Once the song has been updated, the delegate's entry for this tile is cleared and
            // the activity ends with result 808. Otherwise the updating entry is popped and the
            // custom song screen opens again.
            if (updatingCustomSongFragment.isSongUpdated()) {
                updatingTileSongDelegate.clearUpdatingSong(getIntent().getStringExtra("TILE_UUID"));
                setResult(808);
                finish();
            } else {
                super.onBackPressed();
                showCustomSong(getIntent().getStringExtra("TILE_UUID"));
            }
        } else if (launchSongUi) {
            finish();
        } else if(updatingSongShown) {
            setResult(808);
            finish();
        } else {
            // The edit fragment handles back itself, with the action bar passed in. It has no back
            // stack entry of its own to pop.
            EditTileFragment editTileFragment = (EditTileFragment) getSupportFragmentManager().findFragmentByTag(EditTileFragment.TAG);
            if(editTileFragment != null && editTileFragment.isVisible()){
                editTileFragment.handleBackPressed(smartActionBar);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * No back stack entry is added here. Back on this screen therefore reaches the fragment's
     * handleBackPressed through onBackPressed.
     */
    public void showEditTile(String tileUuid) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.a(R.id.frame_layout, EditTileFragment.newInstance(tileUuid), EditTileFragment.TAG);
        ft.commit();
    }

    /**
     * Recorded on the back stack under its TAG, so the back step in onArchetypeSelected can leave
     * the list again.
     */
    public void showArchetypeList(String tileId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(2130771991, 2130771994, 2130771989, 2130771996);
        ft.b(R.id.frame_layout, TileArchetypeListFragment.newInstance(tileId, true), TileArchetypeListFragment.TAG);
        ft.addToBackStack(TileArchetypeListFragment.TAG);
        ft.commit();
    }

    @Override
    public TilesDelegate getTilesDelegate() {
        return TileApplication.getTilesDelegate();
    }

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }

    /**
     * Only request 1111 paired with result 1111's reply code 456 refreshes the edit fragment's
     * image. Every other pair goes only to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 && resultCode == 456) {
            EditTileFragment editTileFragment = (EditTileFragment) getSupportFragmentManager().findFragmentByTag(EditTileFragment.TAG);
            if (editTileFragment != null) {
                editTileFragment.refreshImage();
            }
        }
    }

    @Override
    public void onArchetypeSelected(Archetype archetype) {
        onBackPressed();

        EditTileFragment editTileFragment = (EditTileFragment) getSupportFragmentManager().findFragmentByTag(EditTileFragment.TAG);
        if (editTileFragment != null) {
            editTileFragment.setArchetype(archetype);
        }
    }

    /**
     * The back stack entry is named CustomTileSongFragment.TAG. showUpdatingSongFragment pops that
     * name inclusively.
     */
    public void showCustomSong(String tileUuid) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(2130771991, 2130771994, 2130771989, 2130771996);
        ft.addToBackStack(CustomTileSongFragment.TAG);
        ft.b(R.id.frame_layout, CustomTileSongFragment.newInstance(tileUuid), CustomTileSongFragment.TAG);
        ft.commit();
    }

    /**
     * Returns the string that ViewUtils builds from the root layout under this key and file name.
     * showUpdatingSong passes it on as the fragment's bitmap reference.
     */
    public String getSongBackground() {
        return ViewUtils.saveBackgroundBitmap(this, "BACKGROUND_CUSTOM_SONG", "custom_song_fragment_background.png", parentLinearLayout);
    }

    /**
     * The back stack entry reuses CustomTileSongFragment.TAG, so a later inclusive pop of that
     * name in showUpdatingSongFragment also removes this screen.
     */
    public void showDisassociationError(String tileUuid) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.addToBackStack(CustomTileSongFragment.TAG);
        ft.b(R.id.frame_layout, DisassociationErrorDialogFragment.newInstance(tileUuid), DisassociationErrorDialogFragment.TAG);
        ft.commit();
    }
}
