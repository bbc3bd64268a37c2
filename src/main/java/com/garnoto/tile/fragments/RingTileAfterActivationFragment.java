/*
 * Shows a newly activated tile and lets the user ring it, with RingTileAfterActivationManager as
 * the delegate that holds the logic and calls back through AfterActivationTileListener. onCreate
 * reads the tile UUID and optional archetype code and builds the manager. onCreateView binds the
 * views, creates the ringing animation helper and a TileDetailWidget over them, and asks the
 * delegate to load the tile image. The delegate then switches the screen between waiting, ringing,
 * connected, connecting and out-of-range states, each setting the widget state, texts and action
 * bar. onResume and onPause forward to the delegate.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.garnoto.tile.activities.AddTileActivity;
import com.garnoto.tile.animationHelpers.RingingTileAnimationHelper;
import com.garnoto.tile.listeners.AfterActivationTileListener;
import com.garnoto.tile.managers.RingTileAfterActivationManager;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.responsibilities.RingTileAfterActivationDelegate;
import com.garnoto.tile.smartviews.FallbackFontTextView;
import com.garnoto.tile.smartviews.TileDetailWidget;
import com.garnoto.tile.tables.Archetype;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.BrokenCircleView;
import com.garnoto.tile.views.DynamicActionBarView;

import java.util.EnumSet;

public class RingTileAfterActivationFragment extends ActionBarRightXBaseFragment implements AfterActivationTileListener {

    public static final String TAG = RingTileAfterActivationFragment.class.getName();

    private static final String ARG_TILE_UUID = "ARG_TILE_UUID";
    /**
     * Key under which newInstance stores the archetype code; onCreate reads it back with the same
     * constant.
     */
    private static final String ARG_ARCHETYPE_CODE = "EXTRA_ARCHETYPE_CODE";

    AutoFitFontTextView descriptionTextBox;

    TextView btnMain;

    BrokenCircleView brokenCircleView;

    TextView txtTileName;

    FallbackFontTextView txtLocation;

    TextView txtLastSeenAgo;

    ImageView imgTileIcon;

    ProgressBar progressBar;

    private DynamicActionBarView actionBarView;

    private String tileUuid;

    /**
     * Assigned once in onCreate, before onCreateView, onResume or any click can use it.
     */
    RingTileAfterActivationDelegate ringDelegate;
    private RingingTileAnimationHelper ringingAnimationHelper;

    private TileDetailWidget tileDetailWidget;

    /**
     * The archetype code may be null or empty, in which case the manager receives a null
     * Archetype.
     */
    public static RingTileAfterActivationFragment newInstance(String tileUuid, String archetype) {
        Bundle args = new Bundle();
        args.putString(ARG_TILE_UUID, tileUuid);
        args.putString(ARG_ARCHETYPE_CODE, archetype);

        RingTileAfterActivationFragment fragment = new RingTileAfterActivationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tileUuid = getArguments().getString(ARG_TILE_UUID);
        String archetypeCode = getArguments().getString(ARG_ARCHETYPE_CODE);

        // The host must be an AddTileActivity, whose delegates feed the archetype lookup and the
        // manager.
        AddTileActivity addTileActivity = (AddTileActivity) getActivity();
        // Example: an empty or null code skips the lookup and yields null, while any other code is
        // resolved through the archetype delegate.
        Archetype archetype = TextUtils.isEmpty(archetypeCode) ? null :
                addTileActivity.getArchetypeDelegate().getArchetypeByCode(archetypeCode);
        // The manager gets the application context, this tile's UUID and archetype, and this
        // fragment as the listener it reports state to.
        ringDelegate = new RingTileAfterActivationManager(getActivity().getApplicationContext(),
                addTileActivity.getTilesDelegate(),
                addTileActivity.getAnalyticsDelegate(),
                tileUuid,
                archetype,
                this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ringDelegate.onResume();
    }

    @Override
    public void onPause() {
        // The delegate is paused first and the ringing animation is then stopped; the helper
        // exists by now because onCreateView runs before onPause.
        ringDelegate.onPause();
        ringingAnimationHelper.stopAnimation();
        super.onPause();
    }

    @Override
    protected void setupActionBar(DynamicActionBarView actionBarView) {
        // Kept so that updateActionBar can change the flags later; until this runs,
        // updateActionBar does nothing.
        this.actionBarView = actionBarView;
        actionBarView.setActionBarTitle(getString(2131230781));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903165, container, false);
        new RingTileAfterActivationFragment$$ViewInjector<RingTileAfterActivationFragment>().inject(this, view);
        // The helper animates imgTileIcon, so it can only be made after injection.
        ringingAnimationHelper = new RingingTileAnimationHelper(imgTileIcon);

        // The widget works over the bound views, shares the animation helper and shows the name
        // that ringDelegate.getName() returns.
        tileDetailWidget = new TileDetailWidget(imgTileIcon, btnMain, progressBar,
                brokenCircleView, txtTileName, ringingAnimationHelper,
                ringDelegate.getName());

        txtLocation.setTextColor(ViewUtils.getColor(getContext(), 2131689489));
        txtTileName.setTextColor(ViewUtils.getColor(getContext(), 2131689489));
        descriptionTextBox.setTextColor(ViewUtils.getColor(getContext(), 2131689489));
        txtLastSeenAgo.setTextColor(ViewUtils.getColor(getContext(), 2131689503));
        // Loading the image is left to the delegate, which fills imgTileIcon.
        ringDelegate.loadTileImage(getResources(), imgTileIcon);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        new RingTileAfterActivationFragment$$ViewInjector<RingTileAfterActivationFragment>().reset(this);
    }

    /**
     * Click target wired by the injector on btnMain; the delegate handles the ring and reports
     * progress back through the show methods.
     */
    public void ringTileButtonClicked() {
        ringDelegate.ringTile();
    }

    /**
     * Puts the widget into waiting for the ring command's response, keeps both location lines
     * visible and shows no X in the action bar.
     */
    @Override
    public void showWaitingForRing() {
        tileDetailWidget.setDetailState(DetailStateDelegate.TileDetailState.WAITING_RING_CMD_RESPONSE);
        txtLocation.setText(2131231171);
        txtLastSeenAgo.setText(2131231195);
        // keep showing location text items
        txtLocation.setVisibility(View.VISIBLE);
        txtLastSeenAgo.setVisibility(View.VISIBLE);
        updateActionBar(false);
    }

    /**
     * The flags are first set to title plus chevron; when hasX is true, a second call passes a set
     * that also holds X_OUT_RIGHT. The title is set again after the flags, and only showOutOfRange
     * passes true.
     */
    private void updateActionBar(boolean hasX) {
        if (actionBarView != null) {
            actionBarView.setActionBarFlags(EnumSet.of(DynamicActionBarView.ActionBarFlag.TITLE_TEXT,
                    DynamicActionBarView.ActionBarFlag.CHEVRON));
            if (hasX) {
                actionBarView.setActionBarFlags(EnumSet.of(DynamicActionBarView.ActionBarFlag.TITLE_TEXT,
                        DynamicActionBarView.ActionBarFlag.X_OUT_RIGHT, DynamicActionBarView.ActionBarFlag.CHEVRON));
            }
            actionBarView.setActionBarTitle(getString(2131230781));
        }
    }

    @Override
    public void showRinging() {
        // State callbacks can arrive after detach, so isAdded() keeps them from touching views or
        // resources then.
        if (isAdded()) {
            tileDetailWidget.setDetailState(DetailStateDelegate.TileDetailState.CONNECTED_AND_RINGING);
            txtLocation.setText(2131231171);
            txtLastSeenAgo.setText(2131231195);
            // keep showing location text items
            descriptionTextBox.setText(getString(2131231435));
            txtLocation.setVisibility(View.VISIBLE);
            txtLastSeenAgo.setVisibility(View.VISIBLE);
            updateActionBar(false);
        }
    }

    @Override
    public void showConnected() {
        if (isAdded()) {
            tileDetailWidget.setDetailState(DetailStateDelegate.TileDetailState.CONNECTED);
            txtLocation.setText(2131231171);
            txtLastSeenAgo.setText(2131231195);
            // keep showing location text items
            descriptionTextBox.setText(getString(2131231346, ringDelegate.getName()));
            txtLocation.setVisibility(View.VISIBLE);
            txtLastSeenAgo.setVisibility(View.VISIBLE);
            updateActionBar(false);
        }
    }

    @Override
    public void showOutOfRange() {
        if (isAdded()) {
            // Out of range: the ring button turns invisible, both location lines leave the layout
            // with GONE, the circle's non-segment color changes and the action bar gains the right
            // X.
            tileDetailWidget.setDetailState(DetailStateDelegate.TileDetailState.OOR_FAR);
            // hide ring button
            btnMain.setVisibility(View.INVISIBLE);
            descriptionTextBox.setText((getString(2131231029)));
            txtLocation.setText(2131231118);
            txtLocation.setVisibility(View.GONE);
            brokenCircleView.setNonSegmentColor(ViewUtils.getColor(getContext(), 2131689505));
            txtLastSeenAgo.setText(2131231195);
            txtLastSeenAgo.setVisibility(View.GONE);
            updateActionBar(true);
        }
    }

    @Override
    public void showConnecting() {
        if (isAdded()) {
            // Connecting uses its own strings for both location lines and keeps them visible while
            // the description matches the out-of-range one.
            tileDetailWidget.setDetailState(DetailStateDelegate.TileDetailState.CONNECTING);
            descriptionTextBox.setText((getString(2131231029)));
            txtLastSeenAgo.setText(2131231436);
            txtLocation.setText(2131230912);
            // keep showing location textboxes
            txtLocation.setVisibility(View.VISIBLE);
            txtLastSeenAgo.setVisibility(View.VISIBLE);
            updateActionBar(false);
        }
    }

    @Override
    public void pauseAnimation() {
        // Animation start and stop requests are ignored while the fragment is detached.
        if (isAdded()) ringingAnimationHelper.stopAnimation();
    }

    @Override
    public void startAnimation() {
        if (isAdded()) ringingAnimationHelper.startAnimation();
    }

    /**
     * Closing finishes the whole activity, not only this fragment.
     */
    @Override
    public void closeScreen() {
        if (isAdded()) getActivity().finish();
    }

    @Override
    public void onBackClicked(DynamicActionBarView actionBarView) {
        if (isAdded()) getActivity().onBackPressed();
    }

    /**
     * The left X, right X and chevron clicks do nothing here; only the right action click reaches
     * the delegate.
     */
    @Override
    public void onActionBarXOutLeftClicked(DynamicActionBarView actionBarView) {

    }

    @Override
    public void onActionBarXOutRightClicked(DynamicActionBarView actionBarView) {

    }

    @Override
    public void onActionBarRightClick(DynamicActionBarView actionBarView) {
        // Passed to the delegate's onRightActionClicked, which decides what the right action does.
        ringDelegate.onRightActionClicked();
    }

    @Override
    public void onActionBarChevronClicked(DynamicActionBarView actionBarView) {

    }
}
