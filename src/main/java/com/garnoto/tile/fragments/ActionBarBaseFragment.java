package com.garnoto.tile.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnoto.tile.activities.ActionBarBaseActivity;
import com.garnoto.tile.listeners.ActionBarListener;
import com.garnoto.tile.nux.login.NuxLoginFragmentInteractionListener;
import com.garnoto.tile.views.DynamicActionBarView;

import java.util.EnumSet;

/**
 * A fragment that drives its activity's action bar: once its view exists it listens to the bar
 * and lets the subclass format it; a tap on the back chevron goes back.
 */
public abstract class ActionBarBaseFragment extends BaseFragment implements ActionBarListener {

    /**
     * The default bar: a back chevron and a title.
     */
    public static final EnumSet<DynamicActionBarView.ActionBarFlag> DEFAULT_ACTION_BAR_CONFIG =
            EnumSet.of(DynamicActionBarView.ActionBarFlag.CHEVRON, DynamicActionBarView.ActionBarFlag.TITLE_TEXT);

    // The same default under the names the callers use.
    public static final EnumSet<DynamicActionBarView.ActionBarFlag> DEFAULT_ACTION_BAR_FORMAT = DEFAULT_ACTION_BAR_CONFIG;
    /**
     * Back chevron and title with a text button on the right (the callers set its text).
     */
    public static final EnumSet<DynamicActionBarView.ActionBarFlag> ACTION_BAR_FORMAT =
            EnumSet.of(DynamicActionBarView.ActionBarFlag.CHEVRON, DynamicActionBarView.ActionBarFlag.TITLE_TEXT,
                    DynamicActionBarView.ActionBarFlag.RIGHT_BUTTON);
    public static final EnumSet<DynamicActionBarView.ActionBarFlag> ACTION_BAR_FLAGS = DEFAULT_ACTION_BAR_CONFIG;
    public static final EnumSet<DynamicActionBarView.ActionBarFlag> DEFAULT_FLAGS = DEFAULT_ACTION_BAR_CONFIG;
    public static final EnumSet<DynamicActionBarView.ActionBarFlag> DEFAULT_BUTTONS = DEFAULT_ACTION_BAR_CONFIG;
    public static final EnumSet<DynamicActionBarView.ActionBarFlag> DEFAULT_ACTION_BAR_BUTTONS = DEFAULT_ACTION_BAR_CONFIG;
    // Its four callers set the right text button's text and act on its click.
    public static final EnumSet<DynamicActionBarView.ActionBarFlag> defaultActionBarFormat = ACTION_BAR_FORMAT;
    public static final EnumSet<DynamicActionBarView.ActionBarFlag> defaultActionBarConfig = DEFAULT_ACTION_BAR_CONFIG;

    /**
     * Back chevron and title with the search image on the right (formatSearchActionBar needs the
     * right image).
     */
    public static final EnumSet<DynamicActionBarView.ActionBarFlag> ACTION_BAR_SEARCH_AND_BACK_FLAGS =
            EnumSet.of(DynamicActionBarView.ActionBarFlag.CHEVRON, DynamicActionBarView.ActionBarFlag.TITLE_TEXT,
                    DynamicActionBarView.ActionBarFlag.RIGHT_BUTTON_IMAGE);

    /**
     * The bar set that subclasses hand to the bar; the default until a subclass changes it.
     */
    protected EnumSet<DynamicActionBarView.ActionBarFlag> actionBarFlags = DEFAULT_ACTION_BAR_CONFIG;

    private DynamicActionBarView attachedActionBarView;

    /**
     * The listener that bar buttons report to: this fragment.
     */
    protected final ActionBarListener actionBarListener = this;
    protected final ActionBarListener titleActionBarListener = this;

    public ActionBarBaseFragment() {
        super();
    }

    public ActionBarBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The action bar of the hosting activity, or null when the activity has none.
     */
    @Nullable
    public DynamicActionBarView getActionBarView() {
        Activity activity = getActivity();
        if (activity instanceof ActionBarBaseActivity) {
            return ((ActionBarBaseActivity) activity).getSmartActionBar();
        }
        if (activity instanceof NuxLoginFragmentInteractionListener) {
            return ((NuxLoginFragmentInteractionListener) activity).getActionBarView();
        }
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DynamicActionBarView actionBarView = getActionBarView();
        attachedActionBarView = actionBarView;
        if (actionBarView != null) {
            actionBarView.addListener(this);
            configureActionBar(actionBarView);
        }
    }

    @Override
    public void onDestroyView() {
        // The bar the listener was added to: a view-binding getActionBarView() is cleared by now.
        DynamicActionBarView actionBarView = attachedActionBarView;
        attachedActionBarView = null;
        if (actionBarView != null) {
            actionBarView.removeListener(this);
        }
        super.onDestroyView();
    }

    /**
     * Formats the bar for this fragment; by default through setupActionBar.
     */
    protected void configureActionBar(DynamicActionBarView actionBarView) {
        setupActionBar(actionBarView);
    }

    /**
     * By default through initActionBar.
     */
    protected void setupActionBar(DynamicActionBarView actionBarView) {
        initActionBar(actionBarView);
    }

    /**
     * By default sets up each part of the bar in turn.
     */
    protected void initActionBar(DynamicActionBarView actionBarView) {
        setupBackButton(actionBarView);
        setupLeftButton(actionBarView);
        setupSearchButton(actionBarView);
        setupRightButton(actionBarView);
        setupRightIcon(actionBarView);
    }

    protected void setupBackButton(DynamicActionBarView actionBarView) {
    }

    protected void setupLeftButton(DynamicActionBarView actionBarView) {
    }

    protected void setupSearchButton(DynamicActionBarView actionBarView) {
    }

    protected void setupRightButton(DynamicActionBarView actionBarView) {
    }

    protected void setupRightIcon(DynamicActionBarView actionBarView) {
    }

    /**
     * Shows title on the host's bar (none when the host has no bar).
     */
    public void setTitle(String title) {
        DynamicActionBarView actionBarView = getActionBarView();
        if (actionBarView != null) {
            actionBarView.setActionBarTitle(title);
        }
    }

    /**
     * The bar reports a tap on its back chevron here.
     */
    @Override
    public void onActionBarClicked(@NonNull DynamicActionBarView actionBar) {
        onActionBarLeftClick(actionBar);
    }

    /**
     * The bar reports a tap on its right button (DynamicActionBarView.onRightButtonClicked) here.
     */
    @Override
    public void onActionBarViewAttached(@NonNull DynamicActionBarView actionBarView) {
        onActionBarRightClick(actionBarView);
    }

    /**
     * The bar reports a tap on its right image here.
     */
    @Override
    public void onRightButtonImageReady(@NonNull ImageView rightButtonImage) {
        onActionBarRightClick(getActionBarView());
    }

    /**
     * The bar reports a tap on its X here.
     */
    @Override
    public void onActionBarUpdated(@NonNull DynamicActionBarView actionBarView) {
        onActionBarRightClick(actionBarView);
    }

    /**
     * A tap on the right side of the bar (its right image or its X); nothing by default.
     */
    protected void onActionBarRightClick(DynamicActionBarView actionBar) {
    }

    protected void onActionBarLeftClick(DynamicActionBarView actionBar) {
        onActionBarBackClicked(actionBar);
    }

    protected void onActionBarBackClicked(DynamicActionBarView actionBar) {
        onActionBarBackPressed(actionBar);
    }

    protected void onActionBarBackPressed(DynamicActionBarView actionBar) {
        onBackClicked(actionBar);
    }

    /**
     * Goes back in the hosting activity.
     */
    protected void onBackClicked(DynamicActionBarView actionBar) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
