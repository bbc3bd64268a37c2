/*
 * Introductory smart-alert modal built on BaseSmartAlertModal. onCreateView fills in the modal's
 * text, image and buttons and builds a SmartAlertIntroPresenter, and the two buttons only forward
 * clicks to it. The presenter replies through the view methods, which move the host
 * SmartAlertsActivity to zone feedback, open its settings, show a three-button tip dialog or
 * finish the activity. introDialog is the one piece of state those callbacks share.
 */
package com.garnoto.tile.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.activities.SmartAlertsActivity;
import com.garnoto.tile.di.BaseTileApplicationComponent;
import com.garnoto.tile.mvpviews.SmartAlertIntroView;
import com.garnoto.tile.presenters.SmartAlertIntroPresenter;
import com.garnoto.tile.utils.ViewUtils;

public class SmartAlertIntroModal extends BaseSmartAlertModal implements SmartAlertIntroView {

    public static final String TAG = SmartAlertIntroModal.class.getName();

    private SmartAlertIntroPresenter presenter;

    private Dialog introDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903325, container, false);
        ButterKnife.bind(this, view);

        TileApplication.getInstance();
        final BaseTileApplicationComponent applicationComponent = TileApplication.getAppComponent();
        // Created before the view is returned, so any click the binding delivers reaches a
        // non-null presenter.
        presenter = new SmartAlertIntroPresenter(this, applicationComponent.eventTracker(),
                applicationComponent.analyticsDelegate());
        setupModal();
        return view;
    }

    @OnClick({R.id.btn_circle_yellow})
    public void onContinueClicked() {
        presenter.onContinueClicked();
    }

    @OnClick({R.id.btnClose})
    public void onXOutClicked() {
        presenter.onXOutClicked();
    }

    private void setupModal() {
        setPrimaryButtonText(getContext().getString(2131230941));
        setSecondaryButtonText(null);
        setTitle(2131231463);
        showMessage(getContext().getString(2131231462));
        setSubMessage(getContext().getString(2131231461));
        setImage(2130838013);
        setCloseButtonVisible(true);
    }

    /**
     * Casts getContext(), so the modal must be hosted by SmartAlertsActivity.
     */
    @Override
    public void openNextScreen() {
        ((SmartAlertsActivity) getContext()).showZoneFeedback();
    }

    @Override
    public void showImage(int resource) {

        // Any open tip dialog is dismissed before settings open; resource is resolved as a string
        // and passed to openSettings together with false.
        showFirstPage();

        final SmartAlertsActivity smartAlertsActivity = (SmartAlertsActivity) getActivity();
        smartAlertsActivity.openSettings(getContext().getString(resource), false);
    }

    @Override
    public void showTipDialog() {
        // Each of the three buttons forwards to a different presenter callback; the dialog is kept
        // in introDialog so later view calls can dismiss it.
        introDialog = new MaterialDialog.Builder(getContext())
                .dP(2131231455)
                .dR(2131231619)
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.onSecondPageClicked();
                    }
                })
                .dT(2131231252)
                .b(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.onFirstPageClicked();
                    }
                })
                .dS(2131231409)
                .c(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.onModalShown();
                    }
                })
                .ok();
        introDialog.show();
    }

    @Override
    public void showFirstPage() {
        // showFirstPage only dismisses the tip dialog, and showImage and showSecondPage both rely
        // on this.
        ViewUtils.dismissDialog(introDialog);
    }

    @Override
    public void showSecondPage() {
        showFirstPage();
        // The dialog is dismissed before finish, so it is not left showing over a finishing
        // activity.
        getActivity().finish();
    }
}
