/*
 * Shows a screen with a web option and an app option, both of which hand control to the host
 * activity. The host activity must implement FmpMiniTourDelegate. onCreateView() inflates the
 * layout and binds the two option views and their click handlers. In the action bar, the title is
 * set, the back button goes back, and the right X closes the whole activity.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.responsibilities.FmpMiniTourDelegate;
import com.garnoto.tile.views.DynamicActionBarView;

public class TryFmpFragment extends ActionBarRightXBaseFragment {

    public static final String TAG = TryFmpFragment.class.getName();

    @BindView(R.id.viewFmpWeb) View viewFmpWeb;
    @BindView(R.id.viewFmpApp) View viewFmpApp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492991, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * FmpMiniTourDelegate.
     */
    @OnClick(R.id.viewFmpWeb)
    public void launchFmpWeb(){
        ((FmpMiniTourDelegate) getActivity()).launchFmpWeb();
    }

    /**
     * The app option only dismisses the mini tour and launches nothing.
     */
    @OnClick(R.id.viewFmpApp)
    public void launchFmpApp() {
        ((FmpMiniTourDelegate) getActivity()).dismissMiniTour();
    }

    @Override
    protected void setupActionBar(DynamicActionBarView actionBarView) {
        super.setupActionBar(actionBarView);
        actionBarView.setActionBarTitle(getString(2131821658));
    }

    @Override
    public void onBackClicked(DynamicActionBarView actionBarView) {
        getActivity().onBackPressed();
    }

    @Override
    public void onActionBarRightClick(DynamicActionBarView actionBarView) {
        getActivity().finish();
    }

}
