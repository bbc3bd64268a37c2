/*
 * Edits one tile's settings: its name, photo, category (archetype), custom ringtone and
 * find-your-phone switch, and offers replace, transfer, hide and reset actions that are handed to
 * EditTilePresenter. onCreate injects dependencies and looks up the tile from the fragment
 * arguments. onCreateView binds the views, records the tile's starting image URL, archetype and
 * product, and attaches the presenter. Each onResume rebuilds the views, then reapplies unsaved
 * edits that onPause stored in a private Bundle. The flags nameChanged, imageChanged and
 * archetypeChanged track pending edits. onSaveAction uses them to decide whether to save, and
 * saveTile picks the save path from imageChanged and the image URLs.
 */
package com.garnoto.tile.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.activation.AddTileActivity;
import com.garnoto.tile.activities.EditTileActivity;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.constants.TileConstants;
import com.garnoto.tile.dialogs.BinaryActionsDialog;
import com.garnoto.tile.dialogs.ResetTileDialogController;
import com.garnoto.tile.edittile.EditTilePresenter;
import com.garnoto.tile.edittile.EditTileView;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.featureflags.SuppressReverseRingFeatureManager;
import com.garnoto.tile.helpers.TileIconHelper;
import com.garnoto.tile.listeners.PermissionDialogReciever;
import com.garnoto.tile.managers.ProductArchetypeManager;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.CustomizableSongDelegate;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.tables.Archetype;
import com.garnoto.tile.tables.Product;
import com.garnoto.tile.tiles.ReverseRingManager;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.BgColorFocusChangeListener;
import com.garnoto.tile.views.DynamicActionBarView;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements EditTileView so the presenter can drive progress, dialogs, errors and closing the
 * screen through the callbacks further down.
 */
public class EditTileFragment extends AddImageFragment implements EditTileView {

    public static final String TAG = EditTileFragment.class.getName();

    @BindView(R.id.img_current_image)
    ImageView imgCurrentImage;

    @BindView(R.id.divBelowRingtone)
    View divBelowRingtone;

    @BindView(R.id.txt_change_photo)
    TextView txtChangePhoto;

    @BindView(R.id.edit_current_name)
    EditText editCurrentName;

    @BindView(R.id.view_progress)
    View viewProgress;

    @BindView(R.id.linear_edit_photo)
    View linearEditPhoto;

    @BindView(R.id.linear_reset_tile)
    TextView viewResetTile;

    @BindView(R.id.view_hide_tile)
    LinearLayout viewHideTileBtn;

    @BindView(R.id.view_pic_div)
    View viewPicDiv;

    @BindView(R.id.linear_replace)
    LinearLayout linearReplace;

    @BindView(R.id.linear_transfer)
    LinearLayout linearTransfer;

    @BindView(R.id.linear_category)
    LinearLayout linearCategory;

    @BindView(R.id.txt_archetype)
    TextView txtArchetype;

    @BindView(R.id.txt_activated_value)
    TextView txtActivatedValue;

    @BindView(R.id.txt_tile_identifier)
    TextView txtTileIdentifier;

    /**
     * Bound to the find-your-phone toggle; updateViews hides it unless the feature flag, device
     * type and product capability all allow it.
     */
    @BindView(R.id.FindYourPhoneSwitch)
    Switch findYourPhoneSwitch;

    @BindView(R.id.txt_phone_tile_identifier)
    TextView txtPhoneTileIdentifier;

    /**
     * Despite the id, this container shows the firmware versions and is made visible only when
     * debug options are enabled.
     */
    @BindView(R.id.product_selection_list)
    LinearLayout firmwareContainer;

    @BindView(R.id.txt_firmware_version)
    TextView txtFirmwareVersion;

    @BindView(R.id.txt_firmware_expected_version)
    TextView txtFirmwareExpectedVersion;

    @BindView(R.id.customRingToneUI)
    View customRingToneLayout;

    @BindView(R.id.customRingToneValue)
    TextView customRingToneValue;

    /**
     * Holds the tile actions; updateViews hides the whole container for phone devices.
     */
    @BindView(R.id.actionsContainer)
    View actionsContainer;

    /**
     * Keys into savedState: saveStateToBundle writes them, restoreState reads name, archetype and
     * image flag, and updateViews reads the image path.
     */
    private final String keyTileName = "TILE_NAME";
    private final String keyArchetypeCode = "ARCHETYPE_CODE";
    private final String keyImageChange = "IMAGE_CHANGE";
    private final String keyImagePath = "IMAGE_PATH";

    /**
     * Set by the name TextWatcher, restoreState and onArchetypeSelected; hasChanges ORs it with
     * imageChanged and archetypeChanged.
     */
    private boolean nameChanged;
    private boolean imageChanged;
    private boolean archetypeChanged;
    /**
     * True from the moment onSaveAction starts a save until showSaveError resets it; while true,
     * hasChanges reports no changes.
     */
    private boolean saving = false;
    /**
     * Reverse-ring state read when the switch was set up; findYourPhoneChanged is true when the
     * switch differs from it.
     */
    private boolean findYourPhoneEnabled;
    private boolean findYourPhoneChanged;

    /**
     * Kept in a field so the click listeners built inside replaceTile can dismiss the same dialog.
     */
    private BinaryActionsDialog replaceDialog;
    /**
     * Set when the permission rationale dialog is shown so onDestroyView can dismiss it.
     */
    private BinaryActionsDialog photoDialog;

    private Tile tile;

    /**
     * None of these are assigned in this class; the getComponent().inject(this) call in onCreate
     * runs before any of them is used.
     */
    EditTilePresenter editTilePresenter;
    TilesDelegate tilesDelegate;
    TileBleClient tileBleClient;
    DebugOptionsFeatureManager debugOptionsFeatureManager;
    SuppressReverseRingFeatureManager suppressReverseRingFeatureManager;
    DefaultAssetDelegate defaultAssetDelegate;
    TileIconHelper tileIconHelper;
    CustomizableSongDelegate customizableSongDelegate;
    ReverseRingManager reverseRingManager;
    ProductArchetypeDelegate productArchetypeDelegate;

    Handler handler;

    PicassoDiskBacked picassoDiskBacked;

    private Unbinder unbinder;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, so a local one
     * could be collected before the bitmap arrives.
     */
    private Target bitmapTarget;
    /**
     * Tile image URL captured in onCreateView; onImageRemoved clears it, and hasImage and saveTile
     * compare it with the tile's current URL.
     */
    private String originalImageUrl;

    private String archetypeId;
    private Archetype archetype;
    private Product product;
    /**
     * Set once in onCreateView; when true, updateViews makes the category row non-clickable.
     */
    private boolean productNotSupported;
    /**
     * A Bundle owned by this fragment, not the system's saved-instance state, so it keeps unsaved
     * edits only while this fragment instance lives.
     */
    private Bundle savedState;
    private MaterialDialog materialDialog;
    private ResetTileDialogController resetTileDialogController;


    /**
     * Stores the uuid under ARG_TILE_UUID; onCreate and onCreateView both read it back from the
     * arguments.
     */
    public static EditTileFragment newInstance(String tileUuid) {
        Bundle args = new Bundle();
        args.putString("ARG_TILE_UUID", tileUuid);
        EditTileFragment fragment = new EditTileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next lines, because tilesDelegate is only usable after injection.
        getComponent().inject(this);
        String tileUuid = getArguments().getString("ARG_TILE_UUID");
        tile = tilesDelegate.getTileById(tileUuid);
        // A fresh, empty Bundle, so the first restoreState falls back to the tile's stored values.
        savedState = new Bundle();
        // Needed for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState){
        final View rootView = inflater.inflate(R.layout.fragment_edit_tile, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        String tileUuid = getArguments().getString("ARG_TILE_UUID");
        // Looked up again so a recreated view reflects the tile as currently stored.
        tile = tilesDelegate.getTileById(tileUuid);
        if (tile != null) {
            // Deferred with post so the focus request runs once the new view is attached.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    rootView.requestFocus();
                }
            });

            ViewUtils.setAlpha(txtChangePhoto, .5f);
            viewProgress.setVisibility(View.GONE);
            originalImageUrl = tile.getImageUrl();
            archetypeId = tile.getArchetype();
            archetype = productArchetypeDelegate.getArchetypeById(archetypeId);
            product = productArchetypeDelegate.getProductById(tile.getProduct());
            // Unsupported products keep a read-only category, see updateViews.
            if (!productArchetypeDelegate.isProductSupported(product)) {
                productNotSupported = true;
            }
        } else {
            // No tile for this uuid, so the host activity is closed.
            getActivity().finish();
        }
        editTilePresenter.attach(this, tile);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing before super means only what the base class adds stays on the toolbar.
        menu.clear(); // remove old items on our toolbar
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: updateViews writes the stored name, then restoreState overwrites it with
        // any unsaved edit; reversed, resuming would lose the user's edits.
        updateViews();
        restoreState();
    }

    @Override
    protected void onSetupActionBar(DynamicActionBarView actionBar) {
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setActionBarListener(actionBarListener);
        actionBar.setActionBarTitle(getString(R.string.settings_edit));
    }

    @Override
    protected void updateActionBar(DynamicActionBarView actionBar) {
        actionBar.setActionBarTitle(getString(R.string.settings_edit));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the ButterKnife-bound fields to null, which is why the delayed focus
        // runnable checks editCurrentName again.
        unbinder.unbind();
        editTilePresenter.onDestroyView();
        if (resetTileDialogController != null) {
            resetTileDialogController.release();
        }
        ViewUtils.dismissSafely(photoDialog);
    }

    /**
     * Captures the typed name, image flag, chosen archetype id and picked photo path so the next
     * onResume can redraw them.
     */
    private void saveStateToBundle() {
        savedState.putString(keyTileName, editCurrentName.getText().toString());
        savedState.putBoolean(keyImageChange, imageChanged);
        if (archetype != null) {
            savedState.putString(keyArchetypeCode, archetype.getId());
        }
        if (getPhotoFile() != null) {
            savedState.putString(keyImagePath, getPhotoFile().getAbsolutePath());
        }
    }

    @Override
    public void onPause() {
        // State is saved before super.onPause while the views are still bound.
        GeneralUtils.hideKeyboard(getActivity(), getView());
        saveStateToBundle();
        super.onPause();
    }

    @Override
    public void onStop() {
        // materialDialog is only set after the find-your-phone dialog was shown, so it can still
        // be null here; ViewUtils.dismissSafely receives it either way.
        ViewUtils.dismissSafely(materialDialog);
        super.onStop();
    }

    /**
     * Example: savedState holds TILE_NAME "Keys 2" while the tile is named "Keys", so the field
     * shows "Keys 2" and nameChanged becomes true. On the first resume savedState is empty, so the
     * stored name is used and nameChanged is false.
     */
    private void restoreState() {
        archetype = savedState.containsKey(keyArchetypeCode) ? productArchetypeDelegate.getArchetypeById(savedState.getString(keyArchetypeCode)) : archetype;
        archetypeId = savedState.containsKey(keyArchetypeCode) ? savedState.getString(keyArchetypeCode) : archetypeId;
        // Phone devices are skipped so the phone label set by updateViews is not overwritten with
        // the archetype name.
        if ((archetype != null) && !tile.isPhoneDevice()) {
            txtArchetype.setText(archetype.display_name);
            archetypeChanged = !archetype.getId().equals(tile.getArchetype());
        }
        String tileName = savedState.containsKey(keyTileName) ? savedState.getString(keyTileName) : tile.getName();
        editCurrentName.setText(tileName);
        nameChanged = !tileName.equals(tile.getName());
        // Keeps the current imageChanged value when nothing was saved yet, so a photo picked
        // before the first pause still counts.
        imageChanged = savedState.containsKey(keyImageChange) ? savedState.getBoolean(keyImageChange) : imageChanged;
    }

    private void updateViews() {
        editCurrentName.setText(tile.getName());
        RequestCreator requestCreator;
        // A photo picked but not yet saved takes priority over the tile's stored icon.
        if (savedState.containsKey(keyImagePath) && !TextUtils.isEmpty(savedState.getString(keyImagePath))) {
            requestCreator = picassoDiskBacked.load(new File(savedState.getString(keyImagePath)));
        } else {
            requestCreator = tileIconHelper.loadTileIcon(tile);
        }
        requestCreator.resizeDimen(R.dimen.edit_tile_pic, R.dimen.edit_tile_pic)
                .centerCrop()
                .into(imgCurrentImage);
        txtActivatedValue.setText(GeneralUtils.formatDate(tile.getActivationTimestamp()));

        if (tile != null && tile.isPhoneDevice()) {
            txtTileIdentifier.setVisibility(View.GONE);
            txtPhoneTileIdentifier.setVisibility(View.VISIBLE);
            txtPhoneTileIdentifier.setText(tile.getTileUuid());
        } else {
            txtTileIdentifier.setText(tile.getTileUuid());
            txtTileIdentifier.setVisibility(View.VISIBLE);
            txtPhoneTileIdentifier.setVisibility(View.GONE);
        }

        int normalColor = ViewUtils.getColor(getContext(), R.color.edit_name_text_color);
        int focusColor = ViewUtils.getColor(getContext(), R.color.text_color_aqua);
        editCurrentName.setOnFocusChangeListener(new BgColorFocusChangeListener(focusColor, normalColor));

        // afterTextChanged compares against the stored name, so typing the original name back
        // clears nameChanged.
        editCurrentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                nameChanged = !tile.getName().equals(s.toString());
            }
        });

        // Phone devices lose every action; other tiles lose only the replace row when the product
        // lacks REPLACE_UX.
        if (tile.isPhoneDevice()) {
            actionsContainer.setVisibility(View.GONE);
        } else if (!productArchetypeDelegate.hasCapability(tile.getProduct(), ProductArchetypeManager.Capability.REPLACE_UX)) {
            linearReplace.setVisibility(View.GONE);
        }

        // The category row needs a named archetype. Phone, shared and unsupported tiles show it
        // without the chevron and do not react to taps.
        if ((archetype != null) && !TextUtils.isEmpty(archetype.display_name)) {
            linearCategory.setVisibility(View.VISIBLE);
            if (tile.isPhoneDevice() || tile.isSharedWithOthers() || productNotSupported) {
                if (tile.isPhoneDevice()) {
                    txtArchetype.setText(R.string.phone_label);
                }
                txtArchetype.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                linearCategory.setClickable(false);
            } else {
                txtArchetype.setText(archetype.display_name);
                txtArchetype.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_tile_chevron, 0);
                linearCategory.setClickable(true);
            }
        } else {
            linearCategory.setVisibility(View.GONE);
        }

        // A tile shared with others cannot be renamed, re-photographed, replaced, transferred or
        // reset from here.
        if (tile.isSharedWithOthers()) {
            editCurrentName.setEnabled(false);
            linearEditPhoto.setVisibility(View.GONE);
            viewPicDiv.setVisibility(View.GONE);
            linearReplace.setVisibility(View.GONE);
            linearTransfer.setVisibility(View.GONE);
            viewResetTile.setVisibility(View.GONE);
        }

        if (customizableSongDelegate.supportsCustomSong(tile)) {
            customRingToneLayout.setVisibility(View.VISIBLE);
            divBelowRingtone.setVisibility(View.VISIBLE);
            customRingToneValue.setText(customizableSongDelegate.getCustomSongTitle(tile.getTileUuid()));
        } else {
            customRingToneLayout.setVisibility(View.GONE);
            divBelowRingtone.setVisibility(View.GONE);
        }

        // Shown only when the suppress-reverse-ring flag is on, the tile is not a phone, and the
        // product has DOUBLE_TAP.
        if (!suppressReverseRingFeatureManager.isEnabled() || tile.isPhoneDevice() || !productArchetypeDelegate.hasCapability(tile.getProduct(), ProductArchetypeManager.Capability.DOUBLE_TAP)) {
            findYourPhoneSwitch.setVisibility(View.GONE);
        } else {
            findYourPhoneEnabled = reverseRingManager.isReverseRingEnabled(tile.getTileUuid());
            findYourPhoneSwitch.setChecked(findYourPhoneEnabled);
            findYourPhoneSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Switching off when every other tile's reverse ring is already off asks for
                // confirmation first. One callback records the change. The other re-checks the
                // switch, which calls this listener again with isChecked true. Example:
                // findYourPhoneEnabled is true, so findYourPhoneChanged ends up false.
                if (!isChecked && reverseRingManager.areOtherReverseRingsDisabled(tile.getTileUuid())) {
                    materialDialog = new MaterialDialog.Builder(getContext())
                            .ed(R.string.suppress_reverse_ring_dialog_title)
                            .ee(R.string.suppress_reverse_ring_dialog_message)
                            .ef(R.string.suppress_reverse_ring_dialog_positive_button)
                            .eh(R.string.suppress_reverse_ring_dialog_negative_button)
                            .az(false)
                            .a(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                    // isChecked is the value captured when the switch was turned
                                    // off, so the change is recorded as true != false only after
                                    // confirmation.
                                    findYourPhoneChanged = isChecked != findYourPhoneEnabled;
                                }
                            })
                            .b(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                    findYourPhoneSwitch.setChecked(true);
                                }
                            }).pc();
                    materialDialog.show();
                } else {
                    findYourPhoneChanged = isChecked != findYourPhoneEnabled;
                }
            });
        }

        // Debug builds of the settings also show current and expected firmware versions.
        if (debugOptionsFeatureManager.isEnabled()) {
            firmwareContainer.setVisibility(View.VISIBLE);
            txtFirmwareVersion.setText(tile.getFirmwareVersion());
            txtFirmwareExpectedVersion.setText(tilesDelegate.getFirmwareExpectedVersion(tile.getTileUuid()));
        }
    }

    @OnClick(R.id.txt_change_photo)
    public void onChangePhotoTapped() {
        // Computed before the anonymous receiver so it can be captured as a final local.
        final String[] photoPermissions = GeneralUtils.toStringArray(TileConstants.PHOTO_PERMISSIONS);
        GeneralUtils.requestPermissionWithRationale(this,
                R.string.permission_request_edit_photo_title,
                R.string.permission_request_edit_photo_message,
                R.string.permission_request_edit_photo_ok_button,
                R.string.permission_request_edit_photo_cancel_button,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionDialogReciever() {
                    @Override
                    public void onPermissionResult(String permission) {
                        openPhotoPicker();
                    }

                    @Override
                    public void onDialogShown(BinaryActionsDialog dialog) {
                        photoDialog = dialog;
                        dialog.show();
                    }

                    @Override
                    public void onPermissionDialogDismissed() {
                        requestPermissions(photoPermissions, 602);
                    }
                }
        );
    }

    /**
     * Example: nameChanged true and saving false gives true. After onSaveAction sets saving, the
     * same flags give false. The find-your-phone change is not included; saveFindYourPhone stores
     * it on its own.
     */
    private boolean hasChanges() {
        boolean hasChanges = (nameChanged || imageChanged || archetypeChanged);
        return hasChanges && !saving;
    }

    /**
     * Runs only when the chosen archetype differs from the current one or none is set; picking the
     * same one does nothing.
     */
    public void onArchetypeSelected(Archetype archetype) {
        if (TextUtils.isEmpty(archetypeId) || !archetypeId.equals(archetype.getId())) {
            List<String> listOfTileNames = GeneralUtils.toList(tilesDelegate.getAllTileNames());
            // The tile's own name is removed so generating a unique name does not count this tile
            // against itself.
            listOfTileNames.remove(tile.getName());
            String newName = GeneralUtils.generateUniqueName(archetype.display_name, listOfTileNames);

            // Built from the previous archetype, read before this.archetype is replaced below.
            // Example: previous "Keys", field "Keys 2", matches and is replaced by the generated
            // name; a custom "My keys" does not match and is kept.
            Pattern pattern = Pattern.compile(this.archetype.display_name + "[ 0-9]*");
            Matcher isDefaultName = pattern.matcher(editCurrentName.getText().toString());

            if (isDefaultName.matches()) {
                editCurrentName.setText(newName);
            }
            txtArchetype.setText(archetype.display_name);
            archetypeId = archetype.id;
            this.archetype = archetype;
            // Picking the tile's original archetype again clears the flag.
            archetypeChanged = !archetypeId.equals(tile.getArchetype());
            tileIconHelper.loadTileIconForType(tile, archetypeId)
                    .resizeDimen(R.dimen.edit_tile_pic, R.dimen.edit_tile_pic)
                    .centerCrop()
                    .into(imgCurrentImage);

            if (editCurrentName != null) {
                // After 100 ms, puts the cursor at the end of the name and hides the soft
                // keyboard; the inner null check covers views unbound in the meantime.
                editCurrentName.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (editCurrentName != null) {
                            editCurrentName.requestFocus();
                            editCurrentName.setSelection(editCurrentName.getText().length());
                            GeneralUtils.hideSoftKeyboard(getActivity());
                        }
                    }
                }, 100);
            }
        }
    }

    /**
     * Every outcome is posted to handler and checked with isAdded, and every outcome closes the
     * activity: success with a toast, failure through showSaveError, error through
     * showGenericError.
     */
    private GenericCallListener createFinishListener() {
        return new GenericCallListener() {
            @Override
            public void onSuccess() {
                handler.post(() -> {
                    if (isAdded()) {
                        Toast.makeText(getActivity(), R.string.settings_edit_success, Toast.LENGTH_SHORT).show();
                        viewProgress.setVisibility(View.GONE);
                        getActivity().finish();
                    }
                });
            }

            @Override
            public void onFailure() {
                handler.post(() -> {
                    if (isAdded()) {
                        getActivity().runOnUiThread(() -> {
                            showSaveError();
                            getActivity().finish();
                        });
                    }
                });
            }

            @Override
            public void onError() {
                handler.post(() -> {
                    if (isAdded()) {
                        showGenericError();
                        getActivity().finish();
                    }
                });
            }
        };
    }

    /**
     * Used by the remove-image save. Unlike the finish listener, its callbacks do not post to
     * handler.
     */
    private GenericCallListener createSaveListener() {
        return new GenericCallListener() {
            @Override
            public void onSuccess() {
                if (isAdded()) {
                    // Name or archetype edits still pending after the image step are saved in a
                    // second call with a null file, which then finishes through the finish
                    // listener.
                    if (nameChanged || archetypeChanged) {
                        editTilePresenter.saveTile(editCurrentName.getText().toString().trim(),
                                null, archetypeId, createFinishListener());
                    } else {
                        viewProgress.setVisibility(View.GONE);
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (isAdded()) {
                    showSaveError();
                    getActivity().finish();
                }
            }

            @Override
            public void onError() {
                if (isAdded()) {
                    showGenericError();
                    getActivity().finish();
                }
            }
        };
    }

    @OnClick(R.id.linear_replace)
    public void replaceTile() {
        // The first listener only dismisses. The second records this tile's uuid on the
        // application as the one being replaced, then starts AddTileActivity with request code
        // 1111 if the fragment is still attached.
        replaceDialog = new BinaryActionsDialog(getActivity(), R.string.replace_dialog_title, R.string.cancel, R.string.replace_dialog_message,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replaceDialog.dismiss();
                    }
                }, R.string.replace_continue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TileApplication.getInstance().setReplacingTileUuid(tile.getTileUuid());
                if (isAdded()) {
                    AddTileActivity.start2(getActivity(), 1111);
                }
                replaceDialog.dismiss();
            }
        });
        replaceDialog.show();
    }

    @OnClick(R.id.linear_transfer)
    public void transferTile() {
        // Transfer, hide, reset, category and ringtone taps go straight to the presenter, which
        // answers through the EditTileView methods below.
        editTilePresenter.startTransfer(getContext());
    }

    @OnClick(R.id.view_hide_tile)
    public void hideTile() {
        editTilePresenter.hideTile();
    }

    // EditTileView

    @Override
    public void showProgress() {
        viewProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressAndFinish() {
        // isAdded guards callbacks that arrive after the fragment was detached, when getActivity
        // would be null.
        if (isAdded()) {
            viewProgress.setVisibility(View.GONE);
            finishWithResult();
        }
    }

    @Override
    public void showToastError() {
        if (isAdded()) {
            viewProgress.setVisibility(View.GONE);
            // Uses the transfer-start message, unlike showGenericError.
            Toast.makeText(getActivity(), R.string.transfer_start_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showGenericError() {
        if (isAdded()) {
            viewProgress.setVisibility(View.GONE);
            Toast.makeText(getActivity(), R.string.generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.linear_reset_tile)
    public void resetTile() {
        editTilePresenter.resetTile();
    }

    @OnClick(R.id.linear_category)
    public void changeArchetype() {
        editTilePresenter.changeArchetype();
    }

    @OnClick(R.id.customRingToneUI)
    public void customSongUILayoutClicked(){
        editTilePresenter.customSongClicked();
    }

    @Override
    public void showResetDialog(String nameOfThisTile, MaterialDialog.SingleButtonCallback controller) {
        // Replaces any earlier controller reference; dismissResetDialog and onDestroyView act on
        // the latest one.
        resetTileDialogController = ResetTileDialogController.create(getActivity(), nameOfThisTile, controller);
        resetTileDialogController.showDialog();
    }

    @Override
    public void showArchetypeList() {
        // The cast requires the host to be EditTileActivity; any other host throws
        // ClassCastException.
        EditTileActivity editTileActivity = (EditTileActivity) getActivity();
        editTileActivity.showArchetypeList(tile.getProduct());
    }

    @Override
    public void showCustomSong() {
        EditTileActivity editTileActivity = (EditTileActivity) getActivity();
        editTileActivity.showCustomSong(tile.getTileUuid());
    }

    @Override
    public void onDisassociated() {
        // Both disassociation outcomes, success and cancel, close the reset dialog and exit with
        // the result code.
        if(isAdded()) {
            dismissResetDialog();
            finishWithResult();
        }
    }

    @Override
    public void showDisassociationFailed(String tileName) {
        if (isAdded()) {
            dismissResetDialog();
            EditTileActivity editTileActivity = (EditTileActivity) getActivity();
            // Stays on screen and lets the activity show the failure message with the tile's name.
            editTileActivity.showDisassociationError(getString(R.string.disassociate_failed_dialog_message, tileName));
        }
    }

    @Override
    public void onDisassociateCancelled() {
        if(isAdded()) {
            dismissResetDialog();
            finishWithResult();
        }
    }

    @Override
    public void setHideTileVisible(boolean visible) {
        ViewUtils.setVisibilityAll(visible , viewHideTileBtn);
    }

    @Override
    public void setResetTileVisible(boolean visible) {
        ViewUtils.setVisibilityAll(visible , viewResetTile);
    }

    private void dismissResetDialog() {
        if(resetTileDialogController != null) {
            resetTileDialogController.dismiss();
        }
    }

    @Override
    public void showResetTileDialog() {
        // Passes finishWithResult as the controller's completion callback.
        resetTileDialogController = ResetTileDialogController.create(getActivity(), tilesDelegate, tile, () -> finishWithResult());
        resetTileDialogController.showDialog();
    }

    @Override
    public void showDisassociationMessage(int resId, String name) {
        EditTileActivity editTileActivity = (EditTileActivity) getActivity();
        editTileActivity.showDisassociationError(getString(resId, name));
    }

    @Override
    public void setResetTileText(int resId) {
        viewResetTile.setText(resId);
    }

    @Override
    public void onPhotoSelected() {
        if(!isAdded()){
            return;
        }
        // Marks the image as changed and previews the picked file; the file is only uploaded
        // during saveTile.
        imageChanged = true;
        Picasso.with(getActivity())
                .load(getPhotoFile())
                .resizeDimen(R.dimen.edit_tile_pic, R.dimen.edit_tile_pic)
                .centerCrop()
                .into(imgCurrentImage);
    }

    @Override
    public void showPhotoError() {
        if (isAdded()) {
            Toast.makeText(getActivity(), R.string.edit_photo_error, Toast.LENGTH_SHORT).show();
        }
    }

    public void unassociateTile() {
        // Finishes right after the unassociate request, without waiting for its outcome.
        tileBleClient.unassociate(tile.getTileUuid());
        finishWithResult();
    }

    public void finishWithResult() {
        // Result code 456 differs from the default canceled result of a plain finish(), so the
        // caller can tell these exits apart.
        getActivity().setResult(456);
        getActivity().finish();
    }

    @Override
    public void onSaveAction(DynamicActionBarView actionBar) {
        // The switch is stored first, so it is saved even when nothing else changed and the
        // activity simply closes.
        saveFindYourPhone();

        // Because hasChanges is false while saving, a second tap during a save just closes the
        // activity.
        if (hasChanges()) {
            saving = true;
            editTilePresenter.finishEditing(createFinishListener());
        } else {
            getActivity().finish();
        }
    }

    private void saveFindYourPhone() {
        // Writes the switch only when it differs from the state read in updateViews.
        if (findYourPhoneChanged){
            reverseRingManager.setReverseRingEnabled(tile.getTileUuid(), findYourPhoneSwitch.isChecked());
        }
    }

    @Override
    public void saveTile(GenericCallListener callback) {
        String name = editCurrentName.getText().toString().trim();
        File file = getPhotoFile();

        // The name is trimmed first, so "  " counts as empty; progress is hidden and the callback
        // gets onFailure.
        if (name.isEmpty()) {
            viewProgress.setVisibility(View.GONE);
            Toast.makeText(getActivity(), R.string.add_tile_name_error, Toast.LENGTH_SHORT).show();
            callback.onFailure();
            return;
        }

        if (imageChanged) {
            // True after onImageRemoved on a tile that still has a stored image URL; this path
            // uses createSaveListener, which saves any name or archetype change afterwards.
            if (TextUtils.isEmpty(originalImageUrl) && !TextUtils.isEmpty(tile.getImageUrl())) {
                editTilePresenter.saveWithoutImage(createSaveListener());
            } else {
                // Otherwise the picked file is decoded to a Bitmap through Picasso and saved
                // together with the name and archetype.
                bitmapTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        editTilePresenter.saveTileWithPhoto(bitmap, name, archetypeId, callback);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        if (isAdded()) {
                            showSaveError();
                        }
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
                picassoDiskBacked.load(file).into(bitmapTarget);
            }
        } else {
            // Without an image change the photo file is passed as it is and may be null.
            editTilePresenter.saveTile(name, file, archetypeId, callback);
        }
    }

    @Override
    public void showSaveError() {
        if (isAdded()) {
            // Resetting saving makes hasChanges true again, so the user can retry.
            saving = false;
            viewProgress.setVisibility(View.GONE);
            Toast.makeText(getActivity(), R.string.edit_name_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 602 is handled, the code sent from onChangePhotoTapped.
        switch (requestCode) {
            case 602: {
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    // Opens the picker on the first granted WRITE_EXTERNAL_STORAGE entry and
                    // stops; a denial does nothing.
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            openPhotoPicker();
                            return;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean hasImage() {
        // Example: after onImageRemoved, originalImageUrl is null, but the tile's stored URL is
        // unchanged until saved, so this still returns true.
        return !TextUtils.isEmpty(originalImageUrl) || !TextUtils.isEmpty(tile.getImageUrl());
    }

    @Override
    public void onImageRemoved() {
        if (!isAdded()) {
            return;
        }
        // The removal only becomes final on save, where the cleared originalImageUrl selects the
        // remove-image path in saveTile.
        imageChanged = true;
        originalImageUrl = null;
        // Shows the archetype's fallback icon so the preview matches a tile with no photo.
        tileIconHelper.loadTileIconWithFallback(tile, archetypeId)
                .resizeDimen(R.dimen.edit_tile_pic, R.dimen.edit_tile_pic)
                .centerCrop()
                .into(imgCurrentImage);
    }
}
