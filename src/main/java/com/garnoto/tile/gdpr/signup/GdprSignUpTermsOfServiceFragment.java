/*
 * Shows the terms of service in a web view, with accept and decline buttons, a required checkbox
 * and a promotions checkbox. Clicks go to GdprSignUpPresenter, which logs them and calls back
 * onAccepted or onDeclined here. Those calls are then forwarded to the host activity through
 * GdprSignUpUIDelegate. The order matters: onAttach sets the delegate, onCreate injects fields and
 * logs arrival, and onCreateView binds views and attaches the presenter, so that all three are
 * done before a button handler runs.
 */
package com.garnoto.tile.gdpr.signup;

import com.pelsaza.android.data.sharedprefs.types.Gdpr;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ActionBarSimpleBaseFragment;
import com.garnoto.tile.gdpr.GdprManager;
import com.garnoto.tile.gdpr.analytics.GdprAnalyticsLogger;
import com.garnoto.tile.gdpr.api.GdprApi;
import com.garnoto.tile.gdpr.common.GdprView;
import com.garnoto.tile.views.DynamicActionBarView;

import javax.inject.Inject;

public class GdprSignUpTermsOfServiceFragment extends ActionBarSimpleBaseFragment implements GdprView {

    public static final String TAG = GdprSignUpTermsOfServiceFragment.class.getName();

    @Inject
    GdprSignUpPresenter presenter;
    @Inject
    GdprAnalyticsLogger analyticsLogger;
    @Inject
    GdprManager gdprManager;

    @BindView(R.id.btn_accept)
    Button acceptButton;
    @BindView(R.id.btn_decline)
    Button declineButton;
    @BindView(R.id.check_required)
    CheckBox requiredCheck;
    @BindView(R.id.check_promotions)
    CheckBox promotionsCheck;
    @BindView(R.id.webview_tos)
    WebView tosWebView;

    /**
     * Set in onAttach from the host context. The onAccepted and onDeclined overrides below forward
     * to it.
     */
    private GdprSignUpUIDelegate uiDelegate;

    public static GdprSignUpTermsOfServiceFragment newInstance() {
        return new GdprSignUpTermsOfServiceFragment();
    }

    @Override
    protected void configureActionBar(DynamicActionBarView actionBarView) {
        actionBarView.addActionBarListener(actionBarListener);
        actionBarView.setVisibility(View.VISIBLE);
        // Uses the same title resource as the host activity's getActionBarTitle.
        actionBarView.setActionBarTitle(getString(R.string.tos_update));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the log call, because analyticsLogger is null until then.
        getComponent().inject(this);
        analyticsLogger.logDidReachScreen("sign_up");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tos_accept, container, false);
        ButterKnife.bind(this, view);

        // Attached after binding, so presenter callbacks find the views ready.
        presenter.attachView(this);

        String tosUrl = gdprManager.getTosUrl();
        // With no URL the web view is left without content.
        if (tosUrl != null) {
            tosWebView.loadUrl(tosUrl);
        }

        return view;
    }

    @Override
    public void onActionBarReady(DynamicActionBarView actionBarView) {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement GdprSignUpUIDelegate makes attach fail with a
            // ClassCastException that names the context.
            uiDelegate = (GdprSignUpUIDelegate) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement GdprUIDelegate");
        }
    }

    @OnCheckedChanged(R.id.check_required)
    public void onToggleRequiredCheck() {
        // Accept is enabled exactly when the required box is checked. For example, checking the
        // box and then unchecking it disables accept again.
        acceptButton.setEnabled(requiredCheck.isChecked());
    }

    @OnClick(R.id.btn_accept)
    public void onAcceptClicked() {
        // The promotions box decides the opt-in value. GdprApi maps its checked state to an opt-in
        // string, which the presenter logs and then hands back to onAccepted.
        boolean shouldSendEmails = promotionsCheck.isChecked();
        String optIn = GdprApi.getTosOptinForBoolean(shouldSendEmails);
        presenter.onAccepted(optIn);
    }

    @OnClick(R.id.btn_decline)
    public void onDeclineClicked() {
        // Declining asks for confirmation first. The first lambda dismisses the dialog and then
        // calls presenter.onDeclined. The second lambda only dismisses, which leaves the user on
        // this screen.
        new MaterialDialog.Builder(getContext())
                .ed(R.string.account_gdpr_decline_title)
                .u(getResources().getString(R.string.account_gdpr_decline_message))
                .ef(R.string.account_gdpr_decline_confirm)
                .eh(R.string.account_gdpr_decline_cancel)
                .a((dialog, which) -> {
                    dialog.dismiss();
                    presenter.onDeclined();
                })
                .b((dialog, which) -> dialog.dismiss())
                .pc().show();
    }

    @Override
    public void onAccepted(@Gdpr.OptIn String optInResponse) {
        // isAdded skips the forward when the fragment is no longer attached to an activity.
        if (isAdded()) {
            uiDelegate.onAccepted(optInResponse);
        }
    }

    @Override
    public void onDeclined() {
        if (isAdded()) {
            uiDelegate.onDeclined();
        }
    }
}
