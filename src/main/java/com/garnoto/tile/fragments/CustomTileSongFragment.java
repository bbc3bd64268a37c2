/*
 * Lets the user pick a song for one tile from a radio list, preview it and save it, with most of
 * the work done by an injected song delegate. The tile UUID travels in the arguments. onCreateView
 * resolves the tile, attaches the delegate with this fragment as its listener, and fills the list
 * from the delegate's id-to-name map. User checks flow through the radio listener into selectSong,
 * and the delegate answers through the listener callbacks below, which update the preview label,
 * play/pause toggle, spinner and checkmark. The delegate is attached in onCreateView and detached
 * in onDestroyView, and the check listener exists only between onResume and onPause.
 */
package com.garnoto.tile.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.BaseActivity;
import com.garnoto.tile.activities.EditTileActivity;
import com.garnoto.tile.listeners.CustomSongChangedListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.CustomizableSongDelegate;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.views.DynamicActionBarView;

import java.util.TreeMap;

public class CustomTileSongFragment extends ActionBarSimpleBaseFragment implements CustomSongChangedListener {

    public static final String TAG = CustomTileSongFragment.class.getName();

    private static final String ARG_TILE_UUID = "ARG_TILE_UUID";

    /**
     * The UUID goes into the argument bundle rather than a field, so it is still there when the
     * system recreates the fragment; onCreateView reads it back.
     */
    public static CustomTileSongFragment newInstance(String tileUuid) {
        Bundle args = new Bundle();
        args.putString(ARG_TILE_UUID, tileUuid);

        CustomTileSongFragment fragment = new CustomTileSongFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Set while the checked radio button is changed programmatically
    private boolean suppressCheckChange;
    /**
     * Null when the tiles delegate finds no tile for the UUID; the name label and isSongSelected
     * skip their work in that case.
     */
    private Tile tile;

    /**
     * Package-private so the generated members injector can assign these three fields during
     * onCreate.
     */
    CustomizableSongDelegate customSongDelegate;
    DefaultAssetDelegate assetDelegate;
    PersistenceDelegate persistenceDelegate;
    private Unbinder unbinder;

    /**
     * Valid only between ButterKnife.bind in onCreateView and unbinder.unbind in onDestroyView;
     * outside that window these fields are null.
     */
    @BindView(R.id.tileName) TextView tileName;
    @BindView(R.id.songPreviewName) TextView songPreviewName;
    @BindView(R.id.tileIcon) ImageView tileIcon;
    @BindView(R.id.playAndStopToggle) ImageView playAndStopToggle;
    @BindView(R.id.radioGroup) RadioGroup radioGroup;
    @BindView(R.id.save_btn) View saveBtn;
    @BindView(R.id.progressBar) View progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the next line, which would otherwise call a null
        // persistenceDelegate.
        getComponent().inject(this);
        persistenceDelegate.setHasVisitedCustomSong(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment manager.
        View view = inflater.inflate(2131492980, container, false);
        unbinder = ButterKnife.bind(this, view);

        String tileUuid = getArguments().getString(ARG_TILE_UUID);
        tile = ((BaseActivity) getActivity()).getTilesDelegate().getTileById(tileUuid);
        if (tile != null) {
            tileName.setText(tile.getName());
        }

        // Attaching before the songs and the selected id are read lets the delegate know the tile
        // and call back into this fragment.
        customSongDelegate.attach(tileUuid, this);

        // The list is built before the save-button check below, so the stored selection is already
        // checked when that check runs.
        populateRadioButtons(customSongDelegate.getSongs());
        // -1 means no song has been chosen yet
        if (customSongDelegate.getSelectedSongId() == -1) {
            songPreviewName.setText("");
            saveBtn.setEnabled(false);
        } else {
            // Save stays disabled when the chosen song has the same name as the tile's current
            // song, because saving it would change nothing.
            if (isSongSelected(customSongDelegate.getSelectedSongId())) {
                saveBtn.setEnabled(false);
            }
            songPreviewName.setText(getString(2131820832, customSongDelegate.getSelectedSongName()));
        }

        // The icon key is looked up with the same UUID as the tile, and the loaded image is
        // written into tileIcon.
        assetDelegate
                .loadIcon(
                        ((BaseActivity) getActivity()).getTilesDelegate().getIconKey(tileUuid)
                )
                .into(tileIcon);

        return view;
    }

    /**
     * Adds one button per map entry, in ascending key order because the map is a TreeMap. Each
     * button's view id is the song id, so the checkedId the radio listener sees is a song id: a
     * map of 3 and 7 to two names yields buttons with ids 3 and 7. Buttons already in the group
     * are unchecked, not removed.
     */
    private void populateRadioButtons(TreeMap<Integer, String> songMap) {
        radioGroup.clearCheck();
        LayoutInflater vi = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (Integer id : songMap.navigableKeySet()) {
            // The button is inflated without a parent, so its layout params are set explicitly
            // before it is added.
            RadioButton radioButton = (RadioButton) vi.inflate(2131492942, null);
            radioButton.setText(songMap.get(id));
            radioButton.setId(id);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 1 dp bottom gap is converted to pixels with the screen density and then truncated:
            // density 2.0 gives 2 px, and density 1.5 gives 1 px.
            params.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
            radioButton.setLayoutParams(params);
            radioGroup.addView(radioButton);
            if (id == customSongDelegate.getSelectedSongId()) {
                radioButton.setChecked(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getResources().getString(2131820831));
        // The listener removes itself after its first call, so onLayoutReady runs once per resume,
        // after the view has been laid out.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                customSongDelegate.onLayoutReady(getActivity());
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Installed here and removed in onPause, so checks made while the fragment is not resumed
        // never reach selectSong.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (suppressCheckChange) {
                    return;
                }
                // The first pick, made while save is disabled and no song has been chosen, enables
                // save. After that, save is enabled only if the checked song's name differs from
                // the tile's current song.
                if (!saveBtn.isEnabled() && customSongDelegate.getSelectedSongId() == -1) {
                    saveBtn.setEnabled(true);
                } else if (isSongSelected(checkedId)) {
                    saveBtn.setEnabled(false);
                } else {
                    saveBtn.setEnabled(true);
                }
                customSongDelegate.selectSong(checkedId);
            }
        });
    }

    /**
     * Compares by name, not by id: the name stored under id must equal the name the delegate gives
     * for the tile's song id. Returns false when the tile is null or id is not a key of the song
     * map, which also covers the -1 of a cleared group.
     */
    boolean isSongSelected(int id) {
        if (tile != null && customSongDelegate.getSongs().containsKey(id)) {
            return customSongDelegate.getSongs().get(id).equals(customSongDelegate.getSongName(tile.getSongId()));
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (customSongDelegate != null) {
            customSongDelegate.onPause();
        }

        // onResume installs the listener again; until then check changes are not forwarded.
        radioGroup.setOnCheckedChangeListener(null);
    }

    @Override
    protected void initActionBar(DynamicActionBarView actionBar) {
        // actionBarButtons is inherited from the base fragment.
        actionBar.setButtons(actionBarButtons);
        actionBar.setActionBarTitle(getString(2131821422));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before unbinding stops delegate callbacks before the bound view fields are
        // nulled.
        customSongDelegate.detach();
        unbinder.unbind();
    }

    @OnClick(R.id.playAndStopToggle)
    public void clickedPlayOrPause() {
        customSongDelegate.togglePlayback();
    }

    @OnClick(R.id.save_btn)
    public void save() {
        customSongDelegate.saveSong();
    }

    @OnClick(R.id.progressBar)
    public void stopLoadingSong() {
        // The spinner is hidden at once rather than waiting for a delegate callback.
        progressBar.setVisibility(View.GONE);
        customSongDelegate.cancelSongLoading();
    }

    @Override public void showSongPreview(int id, String name) {
        songPreviewName.setText(getString(2131820832, name));
        View view = radioGroup.getChildAt(id);
        if(view != null && view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        }
    }

    /**
     * Play and pause differ only in description and image. Both hide the spinner and show the
     * toggle, which showLoading reverses.
     */
    @Override public void showPlayButton() {
        playAndStopToggle.setEnabled(true);
        playAndStopToggle.setContentDescription(getString(2131821282));
        playAndStopToggle.setImageResource(2131231045);
        progressBar.setVisibility(View.GONE);
        playAndStopToggle.setVisibility(View.VISIBLE);
    }

    @Override public void showPauseButton() {
        playAndStopToggle.setEnabled(true);
        playAndStopToggle.setContentDescription(getString(2131821554));
        playAndStopToggle.setImageResource(2131231074);
        progressBar.setVisibility(View.GONE);
        playAndStopToggle.setVisibility(View.VISIBLE);
    }

    @Override public void showLoading() {
        playAndStopToggle.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override public void setSaveActivated(boolean isActivated) {
        // Activated changes only the button's visual state; whether it can be clicked is governed
        // by setEnabled elsewhere.
        saveBtn.setActivated(isActivated);
    }

    @Override
    public void showConfirmDialog() {
        buildConfirmDialog().show();
    }

    @Override
    public void updateCheckmark(int songID, boolean updateSong) {
        MasterLog.v(TAG, "updateCheckmark isAdded: " + isAdded() + " songID: " + songID);
        // Delegate callbacks can arrive after the fragment has left its activity, so the views are
        // touched only while the fragment is added.
        if(isAdded()) {
            if (updateSong) {
                songPreviewName.setText(getString(2131820832, customSongDelegate.getSelectedSongName()));
            }
            suppressCheckChange = true;
            // Clearing first leaves only songID checked. While the flag is set, the listener
            // ignores the -1 from clearCheck and the songID from check, so selectSong is not called.
            radioGroup.clearCheck();
            radioGroup.check(songID);
            suppressCheckChange = false;
        }
    }

    @Override
    public String getTileId() {
        // Returns an empty string when the fragment is not added. When it is added, the host must
        // be an EditTileActivity, or the cast throws.
        if(isAdded()) {
            return ((EditTileActivity) getActivity()).getSongBackground();
        } else {
            return "";
        }
    }

    @Override
    public void showUpdatingSong(UpdatingCustomSongFragment fragment) {
        // Same host requirement as getTileId; nothing is shown when the fragment is not added.
        if(isAdded()) {
            ((EditTileActivity) getActivity()).showUpdatingSongFragment(fragment);
        }
    }

    @Override
    public void showErrorToast() {
        if(isAdded()) {
            Toast.makeText(getContext(), 2131820833, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goBack(DynamicActionBarView actionBar) {
        if(isAdded()) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Title and content format strings are both filled with the tile name, so tile must be
     * non-null when this runs.
     */
    private Dialog buildConfirmDialog() {
        return new MaterialDialog.Builder(getContext())
                .title(String.format(getString(2131821433), tile.getName()))
                .content(String.format(getString(2131821432), tile.getName()))
                .positiveText(2131820854)
                .build();
    }
}
