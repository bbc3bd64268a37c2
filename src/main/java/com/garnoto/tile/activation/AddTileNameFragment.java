/*
 * Collects a name for a newly found tile and saves it in the way chosen by the flow that the
 * hosting AddTileActivity reports. Creating the view prefills the text from the activity and keeps
 * the done button enabled only while the trimmed text is non-empty. The done click and the
 * keyboard's next action both lead to next(). next() hides the keyboard and passes the raw text to
 * saveTileName. saveTileName shows a loading dialog, then either has the activity's tile updater
 * rename the tile or has AddTileTypeManager activate it with the default archetype. Callbacks
 * check isAdded() before touching the activity, and onDestroyView removes the watcher, dismisses
 * the dialog and unbinds the views.
 */
package com.garnoto.tile.activation;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.dialogs.LoadingDialog;
import com.garnoto.tile.fragments.ActionBarSimpleBaseFragment;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.DynamicActionBarView;

import javax.inject.Inject;

/**
 * Must be hosted by AddTileActivity, because onCreateView and saveTileName cast getActivity() to
 * it.
 */
public class AddTileNameFragment extends ActionBarSimpleBaseFragment {

    public static final String TAG = AddTileNameFragment.class.getName();

    @BindView(R.id.ll_add_tile_name_fragment)
    LinearLayout linearLayout;
    @BindView(R.id.edittext_tile_name)
    EditText editTileName;
    @BindView(R.id.btn_done)
    TextView btnDone;

    @Inject
    AddTileTypeManager addTileTypeManager;
    /**
     * Holds the dialog from the latest save so callbacks and onDestroyView can dismiss it; each
     * save replaces it with a new dialog.
     */
    private Dialog loadingDialog;
    /**
     * Read from the arguments in onCreate; next() does nothing while this is null.
     */
    private String tileUuid;
    private Unbinder unbinder;

    /**
     * Stores the uuid under "ARG_TILE_UUID", the key onCreate reads back; a fragment created
     * without this method has no arguments for onCreate to read.
     */
    public static AddTileNameFragment newInstance(String tileUuid) {
        Bundle b = new Bundle();
        b.putString("ARG_TILE_UUID", tileUuid);

        AddTileNameFragment addTileNameFragment = new AddTileNameFragment();
        addTileNameFragment.setArguments(b);
        return addTileNameFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tileUuid = getArguments().getString("ARG_TILE_UUID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_name_tile, container, false);
        // Injection fills addTileTypeManager, which saveTileName uses for the SINGLE, MULTIPLE and
        // BRANDS flows.
        getFragmentComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);
        // A name passed in by the activity is prefilled; an empty or null name leaves the field
        // blank.
        String tileNameFromIntent = ((AddTileActivity) getActivity()).getTileName();
        if (!TextUtils.isEmpty(tileNameFromIntent)) {
            editTileName.setText(tileNameFromIntent);
        }
        editTileName.addTextChangedListener(textWatcher);
        editTileName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes the action only for IME_ACTION_NEXT with a non-blank name; returning
                // false otherwise lets the editor's default handling run.
                if (isTileNameEntered() && actionId == EditorInfo.IME_ACTION_NEXT) {
                    next();
                    return true;
                }
                return false;
            }
        });
        editTileName.requestFocus();
        // Needed because the watcher was attached after the prefill setText, so it never saw the
        // initial text.
        updateDoneButton();
        return view;
    }

    /**
     * Set action bar properties.
     */
    @Override
    public void setupActionBar(DynamicActionBarView customView) {
        customView.setActionBarButtons(actionBarButtons);
        customView.setActionBarTitle(getResources().getString(R.string.add_tile_name_title));
    }

    /**
     * Goes back when the action bar button is clicked.
     */
    @Override
    public void onActionBarButtonClicked(DynamicActionBarView customView) {
        Activity activity = getActivity();
        // Leaving the screen goes through the activity's own back handling.
        activity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watcher is removed before unbind() nulls editTileName, after which the view can no
        // longer be reached from here.
        if (editTileName != null) {
            editTileName.removeTextChangedListener(textWatcher);
        }
        // Closes a dialog still open from an unfinished save, so it does not outlive the view.
        ViewUtils.dismissDialog(loadingDialog);
        unbinder.unbind();
    }

    /**
     *
     * @return true if tile Name is not blank
     */
    private boolean isTileNameEntered() {
        // Trimming makes "   " count as empty while " Keys " passes; it also returns false once
        // unbind has nulled the field.
        return editTileName != null && editTileName.getText().toString().trim().length() > 0;
    }

    /**
     * Enabled and activated always change together, so the button's look matches whether it
     * accepts clicks.
     */
    private void updateDoneButton() {
        if (isTileNameEntered()) {
            btnDone.setEnabled(true);
            btnDone.setActivated(true);
        } else {
            btnDone.setEnabled(false);
            btnDone.setActivated(false);
        }
    }

    /**
     * Created with the fragment, so the same instance is added in onCreateView and removed in
     * onDestroyView.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every edit re-checks the name, so clearing the text disables the button at once.
            updateDoneButton();
        }
    };

    /**
     * Reached from the done button through the view binding and from the keyboard's next action;
     * the text is saved untrimmed, so " Keys " is sent with its spaces.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.btn_done)
    public void next() {
        if (isTileNameEntered() && tileUuid != null) {
            final String tileName = editTileName.getText().toString();
            editTileName.clearFocus();
            GeneralUtils.hideKeyboard(getActivity());
            saveTileName(tileName);
        }
    }

    private void saveTileName(final String tileName) {
        // The dialog is shown before the flow is chosen, and each call replaces the earlier dialog
        // reference.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        if (isAdded()) {
            // DEFAULT renames the tile through the activity's tile updater; SINGLE, MULTIPLE and
            // BRANDS activate it through the manager with the default archetype.
            switch (((AddTileActivity) getActivity()).getFlowToGoThrough()) {
                case DEFAULT:
                    GenericCallListener listener = new GenericCallListener() {
                        @Override
                        public void onSuccess() {
                            // On success the activity gets a null archetype, unlike the SINGLE,
                            // MULTIPLE and BRANDS branch, which passes the default one.
                            if (isAdded()) {
                                ((AddTileActivity) getActivity()).
                                        onTileAssociated(tileUuid, null);
                                ViewUtils.dismissDialog(loadingDialog);
                            }
                        }

                        @Override
                        public void onFailure() {
                            if (isAdded()) {
                                ViewUtils.dismissDialog(loadingDialog);
                                Toast.makeText(getActivity(), R.string.associate_tile_failed, Toast.LENGTH_SHORT).show();
                                ((AddTileActivity) getActivity()).
                                        onTileAssociated(tileUuid, null);
                            }
                        }

                        @Override
                        public void onError() {
                            // An error only closes the dialog and shows a message, so the user
                            // stays on this screen and can press done again.
                            if (isAdded()) {
                                ViewUtils.dismissDialog(loadingDialog);
                                Toast.makeText(getActivity(), R.string.try_again_later,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    };
                    ((AddTileActivity) getActivity()).getTileUpdater().updateTileName(
                            tileUuid, tileName, null, true, listener);
                    break;
                case SINGLE:
                case MULTIPLE:
                case BRANDS:
                    // Shared by the SINGLE, MULTIPLE and BRANDS flows.
                    GenericCallListener genericCallListener = new GenericCallListener() {
                        @Override
                        public void onSuccess() {
                            // The archetype handed to the activity is the same default archetype
                            // sent to activateWithArchetype below.
                            if (isAdded()) {
                                ((AddTileActivity) getActivity()).
                                        onTileAssociated(tileUuid, addTileTypeManager.getDefaultArchetype());
                                ViewUtils.dismissDialog(loadingDialog);
                            }
                        }

                        @Override
                        public void onFailure() {
                            // Failure and error differ only in the message shown; both leave the
                            // user on this screen.
                            if (isAdded()) {
                                ViewUtils.dismissDialog(loadingDialog);
                                Toast.makeText(getActivity(),
                                        getResources().getString(R.string.failure_add_tile_msg), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError() {
                            if (isAdded()) {
                                ViewUtils.dismissDialog(loadingDialog);
                                Toast.makeText(getActivity(),
                                        getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG).show();
                            }
                        }
                    };
                    // The manager renames the tile whose uuid was set through its own setTileUuid,
                    // not this fragment's tileUuid, and it calls the server only when that uuid is
                    // set and the default archetype is a leaf.
                    addTileTypeManager.activateWithArchetype(
                            tileName,
                            addTileTypeManager.getDefaultArchetype(),
                            genericCallListener);
                    break;
                default:
                    break;
            }
        }
    }
}
