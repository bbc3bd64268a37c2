/*
 * Shows one of two informational screens, chosen by a flag passed at creation. Depending on the
 * flag it shows either a pair of web buttons or a send-download-link row, and it sets the matching
 * image, title and texts. Taps on either send row open a share intent built from a string
 * resource. The action bar's left button goes back, and the right button closes the whole
 * activity.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.ShareUtils;
import com.garnoto.tile.views.DynamicActionBarView;

public class FmpAppWebFragment extends ActionBarRightXBaseFragment {

    public static final String TAG = FmpAppWebFragment.class.getName();

    private static final String BUNDLE_IS_WEB_UI = "IS_WEB_UI";

    /**
     * Read from the arguments in onCreate and used later by configureForMode to pick between the
     * two screen variants.
     */
    private boolean webUi;

    @BindView(R.id.img) ImageView img;
    @BindView(R.id.view_web_buttons) View viewWebButtons;
    @BindView(R.id.view_send_url) View viewSendUrl;
    @BindView(R.id.view_send_download_link) View viewSendDownloadLink;
    @BindView(R.id.txt) TextView txt;
    @BindView(R.id.txt_description) TextView txtDescription;

    /**
     * Callers should use this factory, because onCreate reads the flag from the arguments bundle
     * and expects that bundle to exist.
     */
    public static FmpAppWebFragment newInstance(boolean isWebUi) {
        Bundle args = new Bundle();
        args.putBoolean(BUNDLE_IS_WEB_UI, isWebUi);
        FmpAppWebFragment fragment = new FmpAppWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment was not created through newInstance, getArguments() returns null and
        // this line throws.
        webUi = getArguments().getBoolean(BUNDLE_IS_WEB_UI);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131492988, container, false);
        // The bound fields are only filled in after this call, so configureForMode depends on the
        // view having been created first.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void configureForMode(DynamicActionBarView actionBar) {
        super.configureForMode(actionBar);
        if (webUi) {
            img.setImageResource(2131230940);
            viewSendDownloadLink.setVisibility(View.GONE);
            viewWebButtons.setVisibility(View.VISIBLE);
            actionBar.setActionBarTitle(GeneralUtils.getString(2131820795));
            txt.setText(2131821574);
            txtDescription.setText(2131821166);
        } else {
            img.setImageResource(2131230939);
            viewSendDownloadLink.setVisibility(View.VISIBLE);
            viewWebButtons.setVisibility(View.GONE);
            actionBar.setActionBarTitle(GeneralUtils.getString(2131821566));
            txt.setText(2131820863);
            txtDescription.setText(2131821165);
        }
    }

    @OnClick(R.id.view_send_url)
    public void sendUrl() {
        startIntent(ShareUtils.createShareIntent(getString(2131820954)));
    }

    @OnClick(R.id.view_send_download_link)
    public void sendDownloadLink() {
        startIntent(ShareUtils.createShareIntent(getString(2131820951)));
    }

    @Override
    public void onActionBarLeftClick(DynamicActionBarView actionBar) {
        // The left button behaves like the system back button and so returns to the previous
        // screen on the back stack.
        getActivity().onBackPressed();
    }

    @Override
    public void onActionBarRightClick(DynamicActionBarView actionBar) {
        // The right button skips the back stack and finishes the whole hosting activity.
        getActivity().finish();
    }
}
