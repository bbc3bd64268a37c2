/*
 * Shows the introduction screen of a short tour. Its single next button hands control to the
 * hosting activity to start the mini tour, and it sets the action bar title from a string
 * resource.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.responsibilities.FmpMiniTourDelegate;
import com.garnoto.tile.views.DynamicActionBarView;

public class FmpTourIntroFragment extends ActionBarTitleBaseFragment {

    public static final String TAG = FmpTourIntroFragment.class.getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131492990, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * The hosting activity must implement FmpMiniTourDelegate; if it does not, the cast in this
     * method throws a ClassCastException when next is tapped.
     */
    @OnClick(R.id.next)
    public void next() {
        ((FmpMiniTourDelegate) getActivity()).showMiniTour();
    }

    @Override
    protected void setupTitle(DynamicActionBarView actionBar) {
        // Called by the base class to fill in the title; here the title comes from a fixed string
        // resource.
        actionBar.setActionBarTitle(getString(2131820950));
    }

    @Override
    public void onActionBarLeftClick(DynamicActionBarView actionBar) {

    }
}
