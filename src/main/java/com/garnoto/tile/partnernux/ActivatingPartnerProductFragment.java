/*
 * Setup screen for a partner product. It binds its widgets, hands itself to an injected presenter,
 * and exposes setters the presenter uses to fill in the title, progress text, brand image and
 * visibility. onCreate injects the presenter. onCreateView then binds the views before attaching
 * the presenter and asking it to show its state, because the presenter's calls write straight into
 * the bound widgets. A tap on the not-now link goes to the presenter, which answers with
 * closeScreen.
 */
package com.garnoto.tile.partnernux;

import android.os.Bundle;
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
import com.garnoto.tile.utils.ViewUtils;

import javax.inject.Inject;

public class ActivatingPartnerProductFragment extends IntroDelegateFragment implements ActivatingPartnerProductView {

    public static final String TAG = "com.garnoto.tile.partnernux.ActivatingPartnerProductFragment";

    @BindView(R.id.activating_tile_title) TextView activatingTileTitle;
    @BindView(R.id.partner_brand_image) ImageView partnerBrandImage;
    @BindView(R.id.activating_progress_textview) TextView activatingProgressTextview;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.not_now_setup_later) TextView notNowSetupLater;

    @Inject ActivatingPartnerProductPresenter presenter;

    public ActivatingPartnerProductFragment(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner_name_activation_layout, container, false);
        // Binding must come before attachView and showSetupState, or the setters below would hit
        // null widget fields.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        // getArguments() must return a bundle here; a fragment created without arguments fails at
        // this call. The product code is read under the key ARG_PRODUCT_CODE.
        presenter.setProductCode(getArguments().getString("ARG_PRODUCT_CODE"));
        presenter.showSetupState();
        return view;
    }

    @OnClick(R.id.not_now_setup_later)
    public void notNowClicked() {
        presenter.notNowClicked();
    }

    @Override
    public void closeScreen() {
        // isAdded keeps a click that arrives after the fragment has been detached from reaching
        // the activity delegate.
        if (isAdded()) {
            activityDelegate.closeIntro();
        }
    }

    @Override
    public void setTitle(int titleRes) {
        // Takes a string resource id, not literal text, matching the ids the presenter passes.
        activatingTileTitle.setText(titleRes);
    }

    @Override
    public void setProgressText(int progressTextRes) {
        activatingProgressTextview.setText(progressTextRes);
    }

    @Override
    public void setNotNowVisible(boolean isVisible) {
        ViewUtils.setVisible(isVisible, notNowSetupLater);
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        ViewUtils.setVisible(isVisible, progressBar);
    }

    @Override
    public void setBrandImage(int resId) {
        partnerBrandImage.setImageResource(resId);
    }

}
