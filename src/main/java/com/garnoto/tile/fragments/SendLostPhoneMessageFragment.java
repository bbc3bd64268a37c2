/*
 * Lost-mode screen that shows the message and phone number the user is about to send, and sends it
 * when Done is pressed. It must run inside LostModeActivity, because sending and the connection
 * check both cast the host activity. Views are bound with ButterKnife in onCreateView and released
 * in onDestroyView.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.LostModeActivity;
import com.garnoto.tile.views.DynamicActionBarView;

public class SendLostPhoneMessageFragment extends ActionBarBaseFragment {

    @BindView(R.id.txt_phone_number)
    TextView txtPhoneNumber;

    @BindView(R.id.txt_message)
    TextView txtMessage;

    @BindView(R.id.txt_done_details)
    TextView txtDoneDetails;

    /**
     * Kept so onDestroyView can release the bound views.
     */
    public Unbinder unbinder;

    /**
     * Done hands the actual sending to the activity.
     */
    @Override
    public final void onActionBarRightClick(DynamicActionBarView actionBarView) {
        ((LostModeActivity) getActivity()).sendLostMessage();
    }

    @Override
    public final void onBackClicked(DynamicActionBarView actionBarView) {
        getActivity().onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_send_lost_message, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Both extras are read from an arguments bundle that must not be null; an empty phone
        // number keeps the layout's own text.
        String phoneNumber = getArguments().getString("EXTRA_PHONE_NUMBER");
        String messageText = getArguments().getString("EXTRA_MESSAGE");

        if (!TextUtils.isEmpty(phoneNumber)) {
            txtPhoneNumber.setText(phoneNumber);
        }
        txtMessage.setText(messageText);
        LostModeActivity lostModeActivity = ((LostModeActivity) getActivity());
        // The tile must be in the node cache; when no one else is connected to it, the done
        // details switch to the disconnected wording.
        if (!lostModeActivity.nodeCache.getTileById(lostModeActivity.tileId).isSomeoneElseConnected()) {
            txtDoneDetails.setText(getString(R.string.done_details_disconnected));
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the three text fields, so they must not be used after the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public final void configureActionBar(DynamicActionBarView actionBarView) {
        actionBarView.setVisibility(View.VISIBLE);
        actionBarView.formatActionBar(ActionBarBaseFragment.defaultActionBarFormat);
        actionBarView.setBtnRightText(getString(R.string.done));
    }
}
