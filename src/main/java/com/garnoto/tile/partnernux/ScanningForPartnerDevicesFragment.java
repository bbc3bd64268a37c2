/*
 * Screen shown while the app scans for partner devices. Scanning runs only while the fragment is
 * resumed, and the presenter supplies the description text once the view is created. The presenter
 * must be injected in onCreate, before onCreateView hands this fragment to it.
 */
package com.garnoto.tile.partnernux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;

public class ScanningForPartnerDevicesFragment extends IntroDelegateFragment implements ScanningForPartnerDevicesView {

    public static final String TAG = "com.garnoto.tile.partnernux.ScanningForPartnerDevicesFragment";

    ScanningForPartnerDevicesPresenter presenter;

    @BindView(R.id.description)
    TextView description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.screen_scanning_for_partner, container, false);
        ButterKnife.bind(this, rootView);
        presenter.takeView(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopScanning in onPause, so scanning stops whenever the screen leaves the
        // foreground.
        presenter.startScanning();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopScanning();
    }

    @OnClick(R.id.noDeviceFound)
    public void noDeviceFound() {
        // The click can arrive after the fragment is detached, and this guard keeps the result
        // from being sent then.
        if (isAdded()) {
            activityDelegate.onIntroResult("ACCEPTED");
        }
    }

    @Override
    public void showDescription(String deviceType) {
        // String.valueOf turns a null argument into the text "null" instead of throwing.
        description.setText(getString(R.string.partner_no_device_description, String.valueOf(deviceType)));
    }
}
