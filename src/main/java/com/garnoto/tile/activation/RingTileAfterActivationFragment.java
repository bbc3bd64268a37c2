/*
 * Screen shown after a tile is activated that lets the user ring it and follow the connection
 * state. A RingTileAfterActivationManager created in onCreate drives the BLE work and reports back
 * through the AfterActivationTileListener callbacks. Each callback posts to the injected handler
 * and then checks isAdded before it changes the detail widget, description, location, last-seen
 * text and action bar. onCreate must run before onCreateView, because the view setup reads the
 * delegate's name, and onResume and onPause forward to the delegate. Portfolio text on the product
 * group replaces the default strings, and groups not made in house get titles formatted with their
 * display name.
 */
package com.garnoto.tile.activation;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.animationHelpers.RingingTileAnimationHelper;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.fragments.ActionBarRightXBaseFragment;
import com.garnoto.tile.helpers.TileIconHelper;
import com.garnoto.tile.listeners.AfterActivationTileListener;
import com.garnoto.tile.managers.RingTileAfterActivationManager;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.RingTileAfterActivationDelegate;
import com.garnoto.tile.smartviews.FallbackFontTextView;
import com.garnoto.tile.smartviews.TileDetailWidget;
import com.garnoto.tile.tables.Archetype;
import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.BrokenCircleView;
import com.garnoto.tile.views.DynamicActionBarView;

import java.util.EnumSet;

import javax.inject.Inject;

public class RingTileAfterActivationFragment extends ActionBarRightXBaseFragment implements AfterActivationTileListener {

    /**
     * Uses the fully qualified class name, which stays unique across packages.
     */
    public static final String TAG = RingTileAfterActivationFragment.class.getName();

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_TILE_UUID = "ARG_TILE_UUID";
    private static final String EXTRA_ARCHETYPE_CODE = "EXTRA_ARCHETYPE_CODE";

    @BindView(R.id.description_text_box) AutoFitFontTextView descriptionTextBox;
    @BindView(R.id.btn_main) TextView btnMain;
    @BindView(R.id.broken_circle_view) BrokenCircleView brokenCircleView;
    @BindView(R.id.txt_tile_name) TextView txtTileName;
    @BindView(R.id.txt_location) FallbackFontTextView txtLocation;
    @BindView(R.id.txt_last_seen_ago) TextView txtLastSeenAgo;
    @BindView(R.id.img_tile_icon) ImageView imgTileIcon;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    /**
     * Not injected: it is built by hand in onCreate because it needs the fragment arguments and
     * the host activity's activation listener.
     */
    RingTileAfterActivationDelegate ringTileAfterActivationDelegate;
    @Inject TileIconHelper tileIconHelper;
    @Inject ProductArchetypeDelegate productArchetypeDelegate;
    @Inject TileBleClient tileBleClient;
    @Inject AddTileTypeManager addTileTypeManager;
    @Inject Handler handler;
    @Inject TilesListeners tilesListeners;

    private RingingTileAnimationHelper ringingTileAnimationHelper;
    private Unbinder unbinder;
    private TileDetailWidget tileDetailWidget;
    protected String tileUuid;
    private DynamicActionBarView actionBarView;
    private ProductGroup productGroup;

    /**
     * Stores both values in the arguments bundle, so they survive fragment recreation, where
     * fields set directly would be lost.
     */
    public static RingTileAfterActivationFragment newInstance(String tileUuid, String productCode) {
        RingTileAfterActivationFragment fragment = new RingTileAfterActivationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TILE_UUID, tileUuid);
        args.putString(EXTRA_ARCHETYPE_CODE, productCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because productArchetypeDelegate and addTileTypeManager are
        // used a few lines below.
        getFragmentComponent().inject(this);
        tileUuid = getArguments().getString(ARG_TILE_UUID);
        String archetypeCode = getArguments().getString(EXTRA_ARCHETYPE_CODE);
        // Precondition: the host activity must be an AddTileActivity, otherwise this cast throws.
        AddTileActivity addTileActivity = ((AddTileActivity) getActivity());
        // The group is resolved from the manager's activating product code rather than from the
        // archetype argument. Every later use checks productGroup for null first.
        productGroup = productArchetypeDelegate.getProductGroupById(addTileTypeManager.getActivatingProductCode());

        // The archetype stays null when the argument is missing or empty, and it is passed to the
        // manager as null in that case.
        Archetype archetype = null;
        if (!TextUtils.isEmpty(archetypeCode)) {
            archetype = productArchetypeDelegate.getArchetypeById(archetypeCode);
        }
        // Gets the application context instead of the activity, together with the fragment as its
        // listener.
        ringTileAfterActivationDelegate = new RingTileAfterActivationManager(getActivity().getApplicationContext(), addTileActivity.getTileActivationListener(), tileUuid, archetype, this, tileIconHelper, tileBleClient, tilesListeners);
    }

    @Override
    public void onResume() {
        super.onResume();
        ringTileAfterActivationDelegate.onResume();
    }

    @Override
    public void onPause() {
        ringTileAfterActivationDelegate.onPause();
        // The animation helper is created in onCreateView, so this relies on the view having been
        // created before the first pause.
        ringingTileAnimationHelper.stopRinging();
        super.onPause();
    }

    @Override
    protected void configureActionBar(DynamicActionBarView actionBarView) {
        this.actionBarView = actionBarView;
        // A group that is not made in house gets a title formatted with its display name; a null
        // group or a made-in-house one gets the fixed title.
        actionBarView.setActionBarTitle(isNotManufactured() ? getString(2131821417, productGroup.display_name)
                : getString(2131820544));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(2131493027, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The helper must exist before the widget, which takes it as a constructor argument.
        ringingTileAnimationHelper = new RingingTileAnimationHelper(imgTileIcon);
        // Reads the delegate's name, which is why the delegate has to be built in onCreate
        // beforehand.
        tileDetailWidget = new TileDetailWidget(imgTileIcon, btnMain, progressBar, brokenCircleView, txtTileName, ringingTileAnimationHelper, ringTileAfterActivationDelegate.getName());
        txtLocation.setTextColor(ViewUtils.getColor(getContext(), 2131099681));
        txtTileName.setTextColor(ViewUtils.getColor(getContext(), 2131099681));
        descriptionTextBox.setTextColor(ViewUtils.getColor(getContext(), 2131099681));
        txtLastSeenAgo.setTextColor(ViewUtils.getColor(getContext(), 2131099696));
        ringTileAfterActivationDelegate.setTileImage(getResources(), imgTileIcon);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so posted callbacks must not reach views after this point.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_main)
    public void ringTileButtonClicked() {
        ringTileAfterActivationDelegate.onRingTileStarted();
    }

    @Override
    public void onRingCommandSent() {
        // Posting hands the work to the handler's looper, whichever thread the manager calls from,
        // and isAdded drops updates that arrive after the fragment is detached.
        handler.post(() -> {
            if (isAdded()) {
                tileDetailWidget.setLoudDetailState(DetailStateDelegate.TileDetailState.WAITING_RING_CMD_RESPONSE);
                txtLocation.setText(2131821205);
                setLastSeenAgoText(View.VISIBLE, 2131821234);
                txtLocation.setVisibility(View.VISIBLE);
                updateActionBar(false);
            }
        });
    }

    /**
     * Title text and chevron are always set. Only when xcted is true is the right image button
     * added, which happens only from onOutOfRange. The title is then recomputed with the same rule
     * as configureActionBar.
     */
    private void updateActionBar(boolean xcted) {
        if (actionBarView != null) {
            actionBarView.setActionBarFlags(EnumSet.of(DynamicActionBarView.ActionBarFlag.TITLE_TEXT,
                    DynamicActionBarView.ActionBarFlag.CHEVRON));
            if (xcted)
                actionBarView.formatRightImageActionBar(EnumSet.of(DynamicActionBarView.ActionBarFlag.TITLE_TEXT,
                        DynamicActionBarView.ActionBarFlag.RIGHT_BUTTON_IMAGE,
                        DynamicActionBarView.ActionBarFlag.CHEVRON), 2131230989, 2131820745);
            final String title = isNotManufactured() ? getString(2131821417, productGroup.display_name)
                    : getString(2131820544);
            actionBarView.setActionBarTitle(title);
        }
    }

    @Override
    public void onConnectedAndRinging() {
        handler.post(() -> {
            if (isAdded()) {
                tileDetailWidget.setLoudDetailState(DetailStateDelegate.TileDetailState.CONNECTED_AND_RINGING);
                // The portfolio's post-find instruction wins when it is non-empty; otherwise the
                // default text is chosen by whether the group is made in house.
                if (productGroup != null && productGroup.portfolio_resources != null && !TextUtils.isEmpty(productGroup.portfolio_resources.post_activation_post_find_instruction)) {
                    descriptionTextBox.setText(productGroup.portfolio_resources.post_activation_post_find_instruction);
                } else {
                    setTextWithDisplayName(descriptionTextBox, getString(2131821736), getString(2131821734));
                }
                txtLocation.setText(2131821205);
                txtLocation.setVisibility(View.VISIBLE);
                setLastSeenAgoText(View.VISIBLE, 2131821234);
                updateActionBar(false);
            }
        });
    }

    @Override
    public void onConnected() {
        handler.post(() -> {
            if (isAdded()) {
                tileDetailWidget.setLoudDetailState(DetailStateDelegate.TileDetailState.CONNECTED);
                txtLocation.setText(2131821205);
                setLastSeenAgoText(View.VISIBLE, 2131821234);
                // Before the find, the portfolio pre-find instruction is preferred; the default is
                // formatted with the delegate's tile name.
                if (productGroup != null && productGroup.portfolio_resources != null && !TextUtils.isEmpty(productGroup.portfolio_resources.post_activation_pre_find_instruction)) {
                    descriptionTextBox.setText(productGroup.portfolio_resources.post_activation_pre_find_instruction);
                } else {
                    descriptionTextBox.setText(getString(2131821569, ringTileAfterActivationDelegate.getName()));
                }
                txtLocation.setVisibility(View.VISIBLE);
                updateActionBar(false);
            }
        });
    }

    @Override
    public void onOutOfRange() {
        handler.post(() -> {
            if (isAdded()) {
                tileDetailWidget.setLoudDetailState(DetailStateDelegate.TileDetailState.OOR_FAR);
                setTextWithDisplayName(descriptionTextBox, getString(2131821004), getString(2131821003));
                // INVISIBLE keeps the button's space in the layout, while the location text uses
                // GONE and collapses.
                btnMain.setVisibility(View.INVISIBLE);
                txtLocation.setText(2131821131);
                txtLocation.setVisibility(View.GONE);

                // Switches the circle's non-segment colour for the out-of-range look. No other
                // callback here sets it back.
                brokenCircleView.setNonSegmentColor(ViewUtils.getColor(getContext(), 2131099698));
                setLastSeenAgoText(View.GONE, 2131821234);
                updateActionBar(true);
            }
        });
    }

    /**
     * The second parameter is a string resource id. The text must be set first, because the
     * content description is formatted from the text just applied.
     */
    private void setLastSeenAgoText(int visibility, int establishing_connection) {
        txtLastSeenAgo.setText(establishing_connection);
        txtLastSeenAgo.setContentDescription(getString(2131821132, txtLastSeenAgo.getText()));
        txtLastSeenAgo.setVisibility(visibility);
    }

    /**
     * Tapping the title does nothing on this screen.
     */
    @Override
    public void onTitleClicked(DynamicActionBarView dynamicActionBarView) {

    }

    @Override
    public void onConnecting() {
        handler.post(() -> {
            if (isAdded()) {
                tileDetailWidget.setLoudDetailState(DetailStateDelegate.TileDetailState.CONNECTING);
                setTextWithDisplayName(descriptionTextBox, getString(2131821004), getString(2131821003));
                // The last-seen line also takes the display-name variant while connecting, unlike
                // the other states, which use a fixed resource.
                setTextWithDisplayName(txtLastSeenAgo, getString(2131821737), getString(2131821735));
                txtLocation.setText(2131820806);
                txtLocation.setVisibility(View.VISIBLE);
                txtLastSeenAgo.setVisibility(View.VISIBLE);
                updateActionBar(false);
            }
        });
    }

    @Override
    public void onStopRinging() {
        handler.post(() -> {
            if (isAdded()) {
                ringingTileAnimationHelper.stopRinging();
            }
        });
    }

    @Override
    public void onStartRinging() {
        handler.post(() -> {
            if (isAdded()) {
                ringingTileAnimationHelper.startRinging();
            }
        });
    }

    @Override
    public void onFinishActivation() {
        handler.post(() -> {
            if (isAdded()) {
                ((AddTileActivity) getActivity()).showPartnerSubscription(tileUuid);
            }
        });
    }

    @Override
    public void onActionBarLeftClick(DynamicActionBarView dynamicActionBarView) {
        // Skips the back press when the fragment is detached, since getActivity could then be
        // null.
        if (isAdded()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onActionBarRightClick(DynamicActionBarView dynamicActionBarView) {
        // The close button shows only after updateActionBar(true); the manager decides what
        // closing does.
        ringTileAfterActivationDelegate.closeButtonClicked();
    }

    /**
     * A null group counts as made in house, so every caller falls back to the general strings.
     */
    private boolean isNotManufactured() {
        return (productGroup != null && !productGroup.tile_manufactured);
    }

    private void setTextWithDisplayName(TextView view, String generalString, String manufacturedString) {
        // For a group with tile_manufactured false and display_name "Wallet", the third argument
        // is formatted with "Wallet". In every other case the second argument is used unchanged.
        view.setText(isNotManufactured() ? String.format(manufacturedString, productGroup.display_name) : generalString);
    }
}
