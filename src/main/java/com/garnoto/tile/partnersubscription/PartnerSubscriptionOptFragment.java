/*
 * Screen asking the user to opt in to or out of a partner's email subscription for one tile. The
 * tile UUID travels in the fragment arguments. When the view is created, the presenter is injected
 * and bound with that UUID, and button taps are forwarded to it. The presenter reports back
 * through the view methods, which either fill in the partner name or close the host activity.
 */
package com.garnoto.tile.partnersubscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ActionBarTitleRightXBaseFragment;
import com.garnoto.tile.views.DynamicActionBarView;

public class PartnerSubscriptionOptFragment extends ActionBarTitleRightXBaseFragment implements PartnerSubscriptionOptStatusView {

    public static final String TAG = "com.garnoto.tile.partnersubscription.PartnerSubscriptionOptFragment";

    PartnerSubscriptionOptPromptPresenter presenter;

    @BindView(R.id.partnerDescription)
    TextView descriptionText;

    @BindView(R.id.partnerLegal)
    TextView partnerLegalText;

    private String tileUuid;

    /**
     * Use this method instead of the constructor. onCreate reads the tile UUID from the arguments
     * set here and would throw if the fragment had no arguments.
     */
    public static PartnerSubscriptionOptFragment newInstance(String tileUuid) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_TILE_UUID", tileUuid);
        PartnerSubscriptionOptFragment frag = new PartnerSubscriptionOptFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tileUuid = getArguments().getString("ARG_TILE_UUID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.screen_partner_subscription_opt, container, false);
        ButterKnife.bind(this, rootView);
        // Injection comes after view binding and before the presenter is bound, so the presenter
        // exists when bind receives this view and the UUID.
        getAppComponent().inject(this);
        presenter.bind(this, tileUuid);
        return rootView;
    }

    @Override
    protected void configureActionBar(DynamicActionBarView actionBarView) {
        actionBarView.setActionBarTitle(getString(R.string.partner_subscription_title));
    }

    @Override
    public void onActionBarRightClick(DynamicActionBarView actionBarView) {
        // The right-hand X closes the screen through the same path the presenter uses.
        showDefaultText();
    }

    @OnClick(R.id.optIn)
    public void optIn() {
        presenter.optIn();
    }

    @OnClick(R.id.optOut)
    public void optOut() {
        presenter.optOut();
    }

    @Override
    public void showDefaultText() {
        if (isAdded()) {
            // Finishes the whole host activity, not just this fragment, and does nothing if the
            // fragment is no longer attached.
            getActivity().finish();
        }
    }

    @Override
    public void showProductName(String partnerName) {
        descriptionText.setText(getString(R.string.partner_subscription_description, partnerName));
        // The legal text names the app first and the partner second, in that argument order.
        String tileProductName = getString(R.string.app_name);
        partnerLegalText.setText(getString(R.string.partner_subscription_legal_description, tileProductName, partnerName));
    }
}
