/*
 * Lets the user edit the lost-mode message, prefilled from the fragment's arguments, and on the
 * action bar's right button moves forward. That step copies the edited text into the hosting
 * LostModeActivity, saves it against the activity's tile id through the activity's message
 * delegate, and replaces the frame with SendLostPhoneMessageFragment on the back stack.
 * ButterKnife fills the message field in onCreateView and clears it in onDestroyView, so the field
 * can only be used between those two calls.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bundlepairs.BundlePairs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.LostModeActivity;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Second step of lost mode: the message for the finder, prefilled from EXTRA_MESSAGE. Next keeps
 * the message in LostModeActivity (and stores it for the tile) and opens the confirmation step,
 * SendLostPhoneMessageFragment. It must be hosted by LostModeActivity, which it casts to.
 */
public class EditLostPhoneMessageFragment extends ActionBarBaseFragment {

    @BindView(R.id.edit_text_message)
    EditText editTextMessage;

    public Unbinder unbinder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_edit_lost_message, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The arguments bundle must be set before the view is made, as EnterPhoneNumberFragment
        // does with both strings; without a bundle this line throws a NullPointerException.
        editTextMessage.setText(getArguments().getString("EXTRA_MESSAGE"));
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the field and throws if it runs twice, so each onCreateView must be
        // matched by exactly one onDestroyView.
        unbinder.unbind();
    }

    @Override
    public final void onActionBarRightClick(DynamicActionBarView actionBarView) {
        LostModeActivity lostModeActivity = (LostModeActivity) getActivity();
        // The text goes onto the activity first, so the later steps read it from there and keep it
        // when the user goes back.
        lostModeActivity.message = editTextMessage.getText().toString();
        lostModeActivity.lostModeMessageDelegate.saveLostModeMessage(lostModeActivity.tileId, lostModeActivity.message);
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        // The first two animations play on this forward step; the last two play when back pops
        // this transaction.
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        Fragment fragment = new SendLostPhoneMessageFragment();
        fragment.setArguments(BundlePairs.withStrings("EXTRA_PHONE_NUMBER", lostModeActivity.phoneNumber, "EXTRA_MESSAGE", lostModeActivity.message));
        // Replace removes this step's view, and the back stack entry under the same class-name tag
        // lets back bring it back.
        ft.replace(R.id.frame, fragment, "com.garnoto.tile.fragments.SendLostPhoneMessageFragment");
        ft.addToBackStack("com.garnoto.tile.fragments.SendLostPhoneMessageFragment");
        ft.commit();
    }

    @Override
    public final void onBackClicked(DynamicActionBarView actionBarView) {
        // The activity's back handling pops the fragment back stack, so the user returns to the
        // phone number step.
        getActivity().onBackPressed();
    }

    @Override
    public final void configureActionBar(DynamicActionBarView actionBarView) {
        actionBarView.setVisibility(View.VISIBLE);
        actionBarView.formatActionBar(ActionBarBaseFragment.defaultActionBarFormat);
        // The right button is labelled Next and leads to onActionBarRightClick.
        actionBarView.setBtnRightText(getString(R.string.next));
    }
}
