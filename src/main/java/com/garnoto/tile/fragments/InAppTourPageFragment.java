/*
 * Shows one page of an in-app tour. newInstance stores the layout resource id in the fragment
 * arguments, so a page recreated by the system inflates the same layout.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class InAppTourPageFragment extends BaseFragment {
    private static final String EXTRA_LAYOUT_ID = "EXTRA_LAYOUT_ID";
    private int layoutId;

    public static InAppTourPageFragment newInstance(int layoutId) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_LAYOUT_ID, layoutId);

        InAppTourPageFragment fragment = new InAppTourPageFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is read in onCreate, so layoutId is set before onCreateView inflates it with that
        // value.
        layoutId = getArguments().getInt(EXTRA_LAYOUT_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutId, container, false);
    }

}
