/*
 * Shows a static info screen. onCreateView inflates and binds its layout, setupActionBar makes the
 * shared action bar visible and gives it a title, and the left action-bar button hands control to
 * the activity's back handling.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class FmpInfoFragment extends ActionBarBaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_fmp_info_frag, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void setupActionBar(DynamicActionBarView actionBar) {
        actionBar.setVisibility(View.VISIBLE);
        actionBar.formatActionBar(DEFAULT_FLAGS);
        actionBar.setActionBarTitle(getString(R.string.fmp_info_cant_connect));
    }

    @Override
    public final void onActionBarLeftClick(DynamicActionBarView actionBar) {
        getActivity().onBackPressed();
    }
}
