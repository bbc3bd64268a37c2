/*
 * Shows a static Trusted Places info screen with a close icon in the action bar and a feedback
 * button. Closing goes back through the host activity, and the feedback button opens settings only
 * when the host is a TrustedPlacesActivity.
 */
package com.garnoto.tile.keysmartalert.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ActionBarRightIcnBaseFragment;
import com.garnoto.tile.keysmartalert.TrustedPlacesActivity;
import com.garnoto.tile.views.DynamicActionBarView;

public class TrustedPlacesInfoFragment extends ActionBarRightIcnBaseFragment {

    public static final String TAG = TrustedPlacesInfoFragment.class.getSimpleName();

    public static Fragment newInstance() {
        return new TrustedPlacesInfoFragment();
    }

    @Override
    protected void setupActionBar(DynamicActionBarView dynamicActionBarView) {
        dynamicActionBarView.initRightIconActionBar(rightIcnActionBarListener, R.drawable.ic_cross_large_white, R.string.close);
        dynamicActionBarView.setActionBarTitle(getString(R.string.trusted_places_info_title));
    }

    /**
     * Back and title taps do nothing on this screen; only the right icon acts.
     */
    @Override
    public void onActionBarBackClicked(DynamicActionBarView dynamicActionBarView) {

    }

    @Override
    public void onActionBarTitleClicked(DynamicActionBarView dynamicActionBarView) {

    }

    @Override
    public void onActionBarRightIconClicked(DynamicActionBarView dynamicActionBarView) {
        // Back navigation is skipped if the fragment is no longer attached to an activity.
        if (isAdded()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trusted_places_info, container, false);
        // Binding connects the feedbackButton click to sendFeedback.
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.feedbackButton)
    public void sendFeedback() {
        if (isAdded()) {
            FragmentActivity tempActivity = getActivity();
            // Any other host activity ignores the tap, so no cast is attempted.
            if (tempActivity instanceof TrustedPlacesActivity) {
                ((TrustedPlacesActivity) tempActivity).openSettings("About Trusted Places Screen", false);
            }
        }
    }

}
