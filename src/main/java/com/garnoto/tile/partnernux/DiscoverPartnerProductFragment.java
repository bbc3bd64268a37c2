/*
 * Screen shown after a partner product is discovered, offering back, skip and add-devices actions.
 * onCreate injects the presenter, and onCreateView binds the widgets before attaching the
 * presenter. Skip and add-devices taps go to the presenter, which answers through showSkip or
 * showAddDevices. Back skips the presenter and uses the hosting activity's own back handling.
 */
package com.garnoto.tile.partnernux;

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

import javax.inject.Inject;

public class DiscoverPartnerProductFragment extends IntroDelegateFragment implements DiscoverPartnerProductView {

    public static final String TAG = "com.garnoto.tile.partnernux.DiscoverPartnerProductFragment";

    @BindView(R.id.skip_button)
    TextView skipButton;
    @BindView(R.id.add_devices_button)
    TextView addDevicesButton;
    @BindView(R.id.partner_product_image)
    ImageView partnerProductImage;
    @BindView(R.id.partner_product_name)
    TextView partnerProductName;
    @BindView(R.id.partnerBrandImage)
    ImageView partnerBrandImage;
    @BindView(R.id.partner_product_discovered_description)
    TextView partnerProductDiscoveredDescription;

    @Inject DiscoverPartnerProductPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_discover_partner_product, container, false);
        ButterKnife.bind(this, v);
        presenter.attachView(this);
        return v;
    }

    @OnClick(R.id.discovered_devices_back_button)
    public void onBackClicked() {
        // getActivity() is only non-null while the fragment is attached, which holds while its
        // bound views can be tapped.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.skip_button)
    public void onSkipClicked() {
        presenter.skipClicked();
    }

    @OnClick(R.id.add_devices_button)
    public void onAddDeviceClicked() {
        presenter.onAddDevicesClicked();
    }

    @Override
    public void showSkip() {
        // isAdded keeps a late presenter callback from reaching the delegate after detachment.
        // Completion is reported with ACCEPTED, the same value the location screen's skip sends.
        if(isAdded()) {
            activityDelegate.onIntroComplete("ACCEPTED");
        }
    }

    @Override
    public void showAddDevices() {

    }
}
