/*
 * Screen shown after activation that lets the user ring the partner product. onCreate injects
 * dependencies and takes the host activity as the intro delegate. onCreateView reads the tile id
 * from the arguments and attaches the presenter with it, and resume and pause are passed on to the
 * presenter. The presenter drives the single main button through the view callbacks, most of which
 * post their UI changes to the injected handler. Moving on launches login and then finishes the
 * partner flow on the BLE client.
 */
package com.garnoto.tile.partnernux;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.fragments.BaseFragment;
import com.garnoto.tile.responsibilities.IntroActivityDelegate;

import javax.inject.Inject;

public class PostActivationRingPartnerProductFragment extends BaseFragment implements PostActivationRingPartnerProductView {

    public static final String TAG = "com.garnoto.tile.partnernux.PostActivationRingPartnerProductFragment";

    @BindView(2131296875)
    ImageView partnerProductImage;

    @BindView(2131296876)
    TextView productName;

    @BindView(2131296842)
    TextView deviceReadyToBeRungTextView;

    @BindView(2131296372)
    TextView btnMain;

    @BindView(2131296880)
    ProgressBar progressBar;

    @Inject
    TileBleClient tileBleClient;

    @Inject
    Handler handler;

    @Inject
    PostActivationRingPartnerProductPresenter presenter;

    IntroActivityDelegate activityDelegate;

    private String tileUuid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onCreateView and the view callbacks, which use the presenter,
        // handler and tileBleClient.
        getAppComponent().inject(this);
        activityDelegate = (IntroActivityDelegate) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.p_fragment_ring_partner_product, container, false);
        // An arguments bundle is required because getArguments is dereferenced here. A bundle
        // without "ARG_TILE_UUID" gives getString a null, which is handed to the presenter as the
        // tile id.
        tileUuid = getArguments().getString("ARG_TILE_UUID");
        ButterKnife.bind(this, view);
        presenter.attachView(this, tileUuid);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter pauses before the base fragment, the reverse of onResume's order.
        presenter.onPause();
        super.onPause();
    }

    @OnClick
    public void ringButtonClicked() {
        presenter.ringTile();
    }

    @Override
    public void showLoading() {
        // Loading clears the label and disables the button while the progress bar shows, so taps
        // cannot start a second ring until a result callback runs resetButton.
        handler.post(() -> {
            btnMain.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            btnMain.setText("");
            btnMain.setEnabled(false);
        });
    }

    protected void setDefaultButtonText(int buttonTextId) {
        setButtonBackgroundAndText(R.drawable.p_selector_intro_button, buttonTextId);
    }

    protected void setErrorButtonText(int buttonTextId) {
        setButtonBackgroundAndText(R.drawable.p_selector_intro_button_error, buttonTextId);
    }

    @Override
    public void showRingFailure() {
        handler.post(() -> {
            btnMain.setVisibility(View.VISIBLE);
            setErrorButtonText(R.string.cannot_find_a_connected_device);
            resetButton();
        });
    }

    /**
     * resetButton re-enables the button and hides the progress bar but does not change its
     * visibility or text, so each caller sets those itself.
     */
    private void resetButton() {
        btnMain.setEnabled(true);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showRingSuccess() {
        handler.post(() -> {
            btnMain.setVisibility(View.VISIBLE);
            setDefaultButtonText(R.string.ring_partner_product);
            resetButton();
        });
    }

    @Override
    public void showLoadingState() {
        // showLoading already posts to the handler, so going through here queues its work one more
        // handler turn later.
        handler.post(this::showLoading);
    }

    @Override
    public void showButtonHidden() {
        handler.post(() -> {
            // INVISIBLE hides the button but keeps its layout space, unlike GONE.
            btnMain.setVisibility(View.INVISIBLE);
            resetButton();
        });
    }

    @Override
    public void onRingStarted() {

    }

    @Override
    public void onRingStopped() {

    }

    @Override
    public void navigateToNext() {
        handler.post(() -> {
            // Login is launched before the BLE client is told to finish the partner flow.
            activityDelegate.launchLogIn();
            tileBleClient.finishPartnerNux();
        });
    }

    @Override
    public void setDeviceName(String deviceName) {
        // Unlike the callbacks above, this method and setProductType change views directly rather
        // than through the handler, so they must be called on the thread that owns the views.
        productName.setText(deviceName);
    }

    @Override
    public void setProductType(String productType) {
        deviceReadyToBeRungTextView.setText(getString(R.string.its_ready_to_be_rung, productType));
    }

    // helper method

    private void setButtonBackgroundAndText(int backgroundId, int textId) {
        btnMain.setBackgroundResource(backgroundId);
        btnMain.setText(textId);
    }
}
