/*
 * First GDPR screen: shows the terms page in a WebView and lets the user accept or decline. Accept
 * is enabled while the required checkbox is checked; it posts through the presenter, with the
 * promotions checkbox turned into an opt-in value. Success finishes the host activity, and
 * failures show a toast. Decline opens a confirmation dialog whose confirm button calls
 * presenter.deleteAccount, which comes back to onDeclined and from there to the host's onDeclined.
 * Each creation logs a screen-reach event under "home".
 */
package com.garnoto.tile.gdpr;

import com.pelsaza.android.data.sharedprefs.types.Gdpr;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ActionBarSimpleBaseFragment;
import com.garnoto.tile.gdpr.analytics.GdprAnalyticsLogger;
import com.garnoto.tile.gdpr.api.GdprApi;
import com.garnoto.tile.gdpr.common.GdprView;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.views.DynamicActionBarView;

public class GdprTermsOfServiceFragment extends ActionBarSimpleBaseFragment implements
        GdprView {

    public static final String TAG = GdprTermsOfServiceFragment.class.getName();

    GdprAnalyticsLogger analyticsLogger;
    GdprPresenter presenter;
    GdprManager gdprManager;

    @BindView(R.id.webview_tos) WebView tosWebView;
    @BindView(R.id.checkbox_required) CheckBox requiredCheck;
    @BindView(R.id.checkbox_promotions) CheckBox promotionsCheck;
    @BindView(R.id.button_accept) Button acceptButton;
    @BindView(R.id.button_decline) Button declineButton;

    private GdprUIDelegate uiDelegate;
    private String screenName;

    public static GdprTermsOfServiceFragment newInstance() {
        return new GdprTermsOfServiceFragment();
    }

    @Override
    protected void configureActionBar(DynamicActionBarView view) {
        view.setActionBarButtons(rightIconTerms);
        view.setVisibility(View.VISIBLE);
        view.setActionBarTitle(getString(R.string.empty));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before injection and logging; the presenter logs its accept and decline actions
        // under the same "home" literal.
        screenName = "home";
        // Must come before the next line, which uses the injected analyticsLogger.
        getComponent().inject(this);
        analyticsLogger.logDidReachScreen(screenName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gdpr_term_of_service, container, false);
        ButterKnife.bind(this, view);

        presenter.attachView(this);
        // The URL is null while app policies have not loaded; the WebView then loads nothing.
        String tosUrl = gdprManager.getTosUrl();
        if (tosUrl != null) {
            tosWebView.loadUrl(tosUrl);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            uiDelegate = (GdprUIDelegate) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement GdprUIDelegate");
        }
    }

    @OnCheckedChanged(R.id.checkbox_required)
    public void onToggleRequiredCheck() {
        // Tracks the checkbox on each toggle; until the first toggle the button keeps the state
        // set in the layout.
        acceptButton.setEnabled(requiredCheck.isChecked());
    }

    @OnClick(R.id.button_accept)
    public void onAcceptClicked() {
        // The promotions checkbox is turned into the opt-in string that is then posted with
        // "ACCEPTED".
        onAccepted(GdprApi.getTosOptinForBoolean(promotionsCheck.isChecked()));
    }

    @OnClick(R.id.button_decline)
    public void onDeclineClicked() {
        // Only the confirm button continues, dismissing the dialog and then calling deleteAccount;
        // the other button just dismisses it.
        new MaterialDialog.Builder(getContext())
                .ed(R.string.gdpr_delete_account_title)
                .u(getResources().getString(R.string.gdpr___unable_to_accept))
                .ef(R.string.gdpr_delete_account_button)
                .eh(R.string.gdpr_delete_account_confirmation_cancel)
                .a((dialog, which) -> {
                    dialog.dismiss();
                    presenter.deleteAccount();
                })
                .b((dialog, which) -> dialog.dismiss())
                .pc()
                .show();
    }

    /**
     * Left empty, so the action-bar back button does nothing here, in line with the host ignoring
     * the back key while this fragment is visible.
     */
    @Override
    public void onActionBarBackPressed(DynamicActionBarView actionBarView) {
    }

    @Override
    public void onAccepted(@Gdpr.OptIn String optin) {
        presenter.acceptGdpr(optin, new GenericCallListener() {

            @Override
            public void onSuccess() {
                // Each callback checks isAdded, because the response can arrive after the fragment
                // is detached, when getActivity and getContext may be null.
                if (isAdded()) {
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure() {
                if (isAdded()) {
                    Toast.makeText(getContext(), R.string.global_unknown_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                if (isAdded()) {
                    Toast.makeText(getContext(), R.string.global_unknown_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDeclined() {
        // Reached through presenter.deleteAccount once the user confirms the dialog, and passed to
        // the host only while this fragment is added.
        if (isAdded()) {
            uiDelegate.onDeclined();
        }
    }
}
