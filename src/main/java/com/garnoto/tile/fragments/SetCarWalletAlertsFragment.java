/*
 * Lets the user turn driving alerts on or off and pick a wallet Tile and a car Tile, all through
 * the CarWalletDelegate taken from SmartAlertsActivity. onCreateView binds the views and calls
 * populateViews, which reloads both tile lists, syncs the two switches, fills two radio groups
 * whose button ids equal list indices, and shows or hides the settings block. Toggling driving
 * alerts writes to the delegate and redraws the screen. If a car or wallet Tile is lacking, it
 * opens a dialog, and closing that dialog switches alerts back off. Selections and toggles are
 * also reported to analytics.
 */
package com.garnoto.tile.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;


import com.garnoto.tile.activities.BaseActivity;
import com.garnoto.tile.activities.SmartAlertsActivity;
import com.garnoto.tile.dialogs.BinaryActionsDialog;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.responsibilities.CarWalletDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.utils.LocalizationUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.DynamicActionBarView;

import java.util.ArrayList;
import java.util.List;

public class SetCarWalletAlertsFragment extends ActionBarSimpleBaseFragment {
    public static final String TAG = SetCarWalletAlertsFragment.class.getName();

    /**
     * Set by the view injector in onCreateView and null before that.
     */
    Switch drivingAlertSwitch;
    TextView drivingAlertDescription;

    LinearLayout alertSettingsLayout;
    Switch notifyOnSilentSwitch;
    TextView notifyOnSilentDescription;
    RadioGroup walletTilesGroup;
    RadioGroup carTilesGroup;

    /**
     * Stays null when the fragment was not added during onCreateView. The populate and toggle
     * methods then return early.
     */
    private CarWalletDelegate carWalletDelegate;
    /**
     * Index i in each list is also the id of the i-th radio button in its group, so a checked id
     * reads straight back into the list.
     */
    private List<Tile> walletTiles;
    private List<Tile> carTiles;
    /**
     * Kept so that onDestroy can dismiss a dialog that is still showing.
     */
    private Dialog binaryActionsDialog;
    private String tileUuid;

    /**
     * The uuid travels in the arguments Bundle, which onCreate reads back. The fragment needs to
     * be created here so that this Bundle exists.
     */
    public static SetCarWalletAlertsFragment newInstance(String tileUuid) {
        Bundle args = new Bundle();
        args.putString("ARG_TILE_UUID", tileUuid);
        SetCarWalletAlertsFragment fragment = new SetCarWalletAlertsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        tileUuid = args.getString("ARG_TILE_UUID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903167, container, false);
        new SetCarWalletAlertsFragment$$ViewInjector<SetCarWalletAlertsFragment>().inject(this, view);
        // The cast assumes that the host is a SmartAlertsActivity.
        if (isAdded()) {
            carWalletDelegate = ((SmartAlertsActivity) getActivity()).getCarWalletDelegate();
        }
        // The lists are created before populateViews, which refills them in place.
        walletTiles = new ArrayList<>();
        carTiles = new ArrayList<>();
        populateViews();
        return view;
    }

    @Override
    public void onDestroy() {
        ViewUtils.dismissDialog(binaryActionsDialog);
        super.onDestroy();
    }

    private void populateViews() {
        if (carWalletDelegate == null || !isAdded()) {
            return;
        }
        // Clearing and then calling addAll keeps the same list objects that the radio group
        // listeners read from.
        walletTiles.clear();
        walletTiles.addAll(carWalletDelegate.getNearbyTiles());
        carTiles.clear();
        carTiles.addAll(carWalletDelegate.getCarWalletTiles());

        // setChecked fires the switch listeners set by the injector whenever the state actually
        // changes, so these lines can run the toggle handlers.
        drivingAlertSwitch.setChecked(carWalletDelegate.isCarWalletEnabled());
        notifyOnSilentSwitch.setChecked(carWalletDelegate.isCarWalletActive());

        // Sets the description with a clickable part whose clicks run learnMoreSpan.
        ViewUtils.setTextWithClickableSpan(getActivity(), drivingAlertDescription, getString(2131230958), getString(2131231120), learnMoreSpan, 2131689480, 2131689494);

        setupRadioGroups();

        updateAlertSettingsVisibility();
    }

    private void setupRadioGroups() {
        if (walletTiles == null || carTiles == null || carWalletDelegate == null) {
            return;
        }
        // Rebuilding clears each group first. If a listener is still attached from an earlier
        // setup, that clear reports id -1, which the checkedId >= 0 test below ignores.
        populateRadioGroup(walletTilesGroup, walletTiles);
        populateRadioGroup(carTilesGroup, carTiles);
        walletTilesGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the list index assigned in populateRadioGroup.
                if (checkedId >= 0 && walletTiles != null && walletTiles.get(checkedId) != null) {
                    if (isAdded()) {
                        // Analytics is sent only while the fragment is attached, but the delegate
                        // update below runs either way.
                        TileEventAnalyticsDelegate.AnalyticSmartAlertSelectionObject analyticsObject = new TileEventAnalyticsDelegate.AnalyticSmartAlertSelectionObject();
                        analyticsObject.archetype = walletTiles.get(checkedId).getArchetype();
                        analyticsObject.name = walletTiles.get(checkedId).getName();
                        analyticsObject.tileUuid =  walletTiles.get(checkedId).getTileUuid();
                        analyticsObject.type = "Wallet";
                        ((BaseActivity) getActivity()).getTileEventAnalyticsDelegate().trackSmartAlertSelection(analyticsObject);
                    }
                    carWalletDelegate.removeWalletDevice(walletTiles.get(checkedId).getTileUuid());
                }
            }
        });
        carTilesGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId >= 0 && carTiles != null && carTiles.get(checkedId) != null) {
                    if (isAdded()) {
                        TileEventAnalyticsDelegate.AnalyticSmartAlertSelectionObject analyticsObject = new TileEventAnalyticsDelegate.AnalyticSmartAlertSelectionObject();
                        analyticsObject.archetype = carTiles.get(checkedId).getArchetype();
                        analyticsObject.name = carTiles.get(checkedId).getName();
                        analyticsObject.tileUuid = carTiles.get(checkedId).getTileUuid();
                        analyticsObject.type = "Car";
                        ((BaseActivity) getActivity()).getTileEventAnalyticsDelegate().trackSmartAlertSelection(analyticsObject);
                    }
                    carWalletDelegate.addWalletDevice(carTiles.get(checkedId).getTileUuid());
                }
            }
        });
        // RadioGroup.check calls the listeners just installed, so restoring the stored selection
        // also resends it to the delegate and to analytics. For example, with wallet uuids [a, b]
        // and a stored address b, button 1 is checked and b is passed on again.
        checkSelectedTile(walletTilesGroup, walletTiles, carWalletDelegate.getCarWalletAddress());
        checkSelectedTile(carTilesGroup, carTiles, carWalletDelegate.getCarWalletName());
        // Fall back to the first Tile of each group when nothing is selected yet
        if (walletTilesGroup.getCheckedRadioButtonId() == -1 && !walletTiles.isEmpty()) {
            // Id 0 is the first button because ids are list indices.
            walletTilesGroup.check(0);
        }
        if (carTilesGroup.getCheckedRadioButtonId() == -1 && !carTiles.isEmpty()) {
            carTilesGroup.check(0);
        }
    }

    private RadioButton createRadioButton(String text, int id) {
        // Inflated with no parent, so the RadioGroup LayoutParams are set explicitly below.
        RadioButton radioButton = (RadioButton) getActivity().getLayoutInflater().inflate(2130903238,null);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        radioButton.setText(text);
        radioButton.setLayoutParams(params);
        // The id is the tile's list index, not a generated view id. It only has to be unique
        // within its group.
        radioButton.setId(id);
        return radioButton;
    }

    private void populateRadioGroup(RadioGroup radioGroup, List<Tile> tiles) {
        // Without an activity no buttons can be inflated, so the group is left as it is.
        if (getActivity() == null) {
            return;
        }
        radioGroup.removeAllViews();
        radioGroup.clearCheck();
        for (int i = 0; i < tiles.size(); i++) {
            radioGroup.addView(createRadioButton(tiles.get(i).getName(), i));
        }
    }

    private void checkSelectedTile(RadioGroup radioGroup, List<Tile> tileList, String uuid) {
        for (int i = 0; i < tileList.size(); i++) {
            // Each matching entry is checked in turn, so with duplicate uuids the last match stays
            // checked.
            if (tileList.get(i).getTileUuid().equals(uuid)) {
                radioGroup.check(i);
            }
        }
    }


    private void updateAlertSettingsVisibility() {
        if (carWalletDelegate == null) {
            return;
        }
        if (carWalletDelegate.isCarWalletEnabled()) {
            alertSettingsLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the block's space in the layout, so the screen does not shift when
            // alerts are toggled.
            alertSettingsLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void onDrivingAlertToggled(Switch s) {
        if (carWalletDelegate == null) {
            return;
        }
        // Stores the new state first so that populateViews reads it back.
        carWalletDelegate.setCarWalletEnabled(s.isChecked());
        populateViews();
        // Turning alerts on checks for car Tiles before nearby Tiles, so a user who lacks both is
        // asked for a car first. When both are present, the enable is logged with the two counts
        // instead.
        if (s.isChecked()) {
            // Alerts need both a car Tile and a wallet Tile; prompt for whichever is missing
            if (carWalletDelegate.getCarWalletTiles().isEmpty()) {
                showBinaryActionsDialog(2131230786, 2131230868, 2131230791, "CAR");
            } else if (carWalletDelegate.getNearbyTiles().isEmpty()) {
                showBinaryActionsDialog(2131230790, 2131231423, 2131230798, "WALLET");
            } else {
                ((SmartAlertsActivity) getActivity()).getAnalyticsDelegate().logDrivingAlertsEnabled(carWalletDelegate.getCarWalletTiles().size(), carWalletDelegate.getNearbyTiles().size());
                ((SmartAlertsActivity) getActivity()).getTileEventAnalyticsDelegate().trackDrivingAlertsEnabled(carWalletDelegate.getCarWalletName(), carWalletDelegate.getCarWalletAddress(), carWalletDelegate.getCarWalletTiles().size(), carWalletDelegate.getNearbyTiles().size());
            }
            // Runs only in the on case. Turning alerts off has already redrawn the screen through
            // populateViews.
            updateAlertSettingsVisibility();
        }
    }

    private ClickableSpan learnMoreSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            ((SmartAlertsActivity) getActivity()).getAnalyticsDelegate().logLearnMoreClicked("Set Smart Alerts");
            ((SmartAlertsActivity) getActivity()).getTileEventAnalyticsDelegate().trackLearnMore(carWalletDelegate.getCarWalletName(), carWalletDelegate.getCarWalletAddress(), "set_smart_alerts");
            // After the click is logged, an unchecked switch opens the driving alerts setup and a
            // checked one opens the support article in a web page.
            if (drivingAlertSwitch != null) {
                if (isAdded()) {
                    if (!drivingAlertSwitch.isChecked()) {
                        ((SmartAlertsActivity) getActivity()).showDrivingAlertsSetup(true);
                    } else {
                        ((SmartAlertsActivity) getActivity()).showWebPage(getString(2131231328), LocalizationUtils.getSupportUrl() + "articles/223266888?app=1");
                    }
                }
            }
        }
    };

    public void onNotifyOnSilentToggled(Switch s) {
        if (carWalletDelegate == null) {
            return;
        }
        // Unlike the driving toggle, this does not repopulate. It stores the flag, logs it to both
        // analytics delegates and refreshes visibility.
        carWalletDelegate.setCarWalletActive(s.isChecked());
        ((SmartAlertsActivity) getActivity()).getAnalyticsDelegate().logNotifyOnSilentToggled(s.isChecked());
        ((SmartAlertsActivity) getActivity()).getTileEventAnalyticsDelegate().trackNotifyOnSilentToggled(carWalletDelegate.getCarWalletName(), carWalletDelegate.getCarWalletAddress(), s.isChecked());

        updateAlertSettingsVisibility();
    }

    private void showBinaryActionsDialog(int titleString, int bodyString, int rightButtonText, String type) {
        if (!isAdded()) {
            return;
        }
        // The negative button adds nothing beyond what the dialog itself does on a click.
        final View.OnClickListener negativeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };

        // The final copy lets the click listener capture type.
        final String finalType = type;
        // Logs the click and starts adding a Tile of the requested type, "CAR" or "WALLET".
        final View.OnClickListener positiveClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SmartAlertsActivity) getActivity()).getAnalyticsDelegate().logAddTileClicked("Set Smart Alerts");
                ((SmartAlertsActivity) getActivity()).getTileEventAnalyticsDelegate().trackAddTileClicked(carWalletDelegate.getCarWalletName(), carWalletDelegate.getCarWalletAddress(), !carWalletDelegate.getCarWalletTiles().isEmpty(), !carWalletDelegate.getNearbyTiles().isEmpty(), "set_smart_alerts");
                ((SmartAlertsActivity) getActivity()).startAddTile(finalType);
            }
        };
        binaryActionsDialog = new BinaryActionsDialog(getContext(),
                titleString,
                bodyString,
                2131230833,
                negativeClickListener,
                rightButtonText,
                positiveClickListener);
        // Leaving the dialog in any way turns the driving alert switch back off
        binaryActionsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Unchecking fires onDrivingAlertToggled with false, which stores the disabled
                // state and repopulates the screen.
                drivingAlertSwitch.setChecked(false);
            }
        });
        binaryActionsDialog.show();
    }

    @Override
    protected void setupActionBar(DynamicActionBarView actionBarView) {
        actionBarView.setNavigationButton(NAVIGATION_IMAGE);
        actionBarView.setActionBarTitle(getResources().getString(2131231300));
    }

    @Override
    public void onActionBarLeftClick(DynamicActionBarView actionBarView) {
        // The left action bar button behaves like back.
        getActivity().onBackPressed();
    }
}
