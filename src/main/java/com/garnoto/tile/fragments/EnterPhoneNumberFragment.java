/*
 * Lets the user enter the contact phone number on the custom phone pad, prefilled from the
 * fragment's arguments. The right action bar button copies the text to the hosting
 * LostModeActivity and saves it for the activity's tile id. It then pushes
 * EditLostPhoneMessageFragment with that number and the activity's current message, so a message
 * kept earlier is carried forward. ButterKnife binds the field and the pad in onCreateView and
 * releases them in onDestroyView.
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
import com.garnoto.tile.views.PhonePad;

/**
 * First step of lost mode: the contact phone number, typed on the phone pad and prefilled from
 * EXTRA_PHONE_NUMBER. Next keeps the number in LostModeActivity and opens the message step. It
 * must be hosted by LostModeActivity, which it casts to.
 */
public class EnterPhoneNumberFragment extends ActionBarBaseFragment {

    @BindView(R.id.edit_text_phone_number)
    EditText editTextPhoneNumber;

    @BindView(R.id.view_phone_pad)
    PhonePad viewPhonePad;

    public Unbinder unbinder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_enter_phone_number, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The arguments bundle must be present, or this throws; a missing key gives null.
        editTextPhoneNumber.setText(getArguments().getString("EXTRA_PHONE_NUMBER"));
        // The pad types into this field, so it needs the bound field and must come after
        // ButterKnife.bind.
        viewPhonePad.setEditText(editTextPhoneNumber);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public final void onActionBarRightClick(DynamicActionBarView actionBarView) {
        LostModeActivity lostModeActivity = (LostModeActivity) getActivity();
        // The number is taken exactly as typed; this step does not check its format.
        lostModeActivity.phoneNumber = editTextPhoneNumber.getText().toString();
        lostModeActivity.lostModeMessageDelegate.savePhoneNumber(lostModeActivity.tileId, lostModeActivity.phoneNumber);
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        Fragment fragment = new EditLostPhoneMessageFragment();
        // The message comes from the activity, not from this screen, so the next step shows
        // whatever message was last kept there.
        fragment.setArguments(BundlePairs.withStrings("EXTRA_PHONE_NUMBER", lostModeActivity.phoneNumber, "EXTRA_MESSAGE", lostModeActivity.message));
        ft.replace(R.id.frame, fragment, "com.garnoto.tile.fragments.EditLostPhoneMessageFragment");
        // Because of the back stack entry, back from the message step restores this screen with
        // its own view rebuilt.
        ft.addToBackStack("com.garnoto.tile.fragments.EditLostPhoneMessageFragment");
        // commit only schedules the transaction, which runs later on the main thread.
        ft.commit();
    }

    @Override
    public final void onBackClicked(DynamicActionBarView actionBarView) {
        // Back goes through the activity, which pops the fragment back stack or leaves lost mode
        // when it is empty.
        getActivity().onBackPressed();
    }

    @Override
    public final void configureActionBar(DynamicActionBarView actionBarView) {
        actionBarView.setVisibility(View.VISIBLE);
        actionBarView.formatActionBar(ActionBarBaseFragment.defaultActionBarFormat);
        // The right button, labelled Next, leads to onActionBarRightClick.
        actionBarView.setBtnRightText(getString(R.string.next));
    }
}
