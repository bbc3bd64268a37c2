/*
 * Hosts the sign-up terms fragment and turns its outcome into an activity result. onCreate
 * inflates the layout, injects dependencies, binds views and attaches a new
 * GdprSignUpTermsOfServiceFragment, which later reports back through GdprSignUpUIDelegate.
 * Accepting returns RESULT_OK with the opt-in string stored under optInExtraKey. Declining returns
 * RESULT_CANCELED. Both finish the activity. Back presses do nothing, so the back key cannot
 * dismiss this screen.
 */
package com.garnoto.tile.gdpr.signup;

import com.pelsaza.android.data.sharedprefs.types.Gdpr;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.ActionBarBaseActivity;
import com.garnoto.tile.gdpr.api.GdprApi;
import com.garnoto.tile.views.DynamicActionBarView;

public class GdprSignUpActivity extends ActionBarBaseActivity implements GdprSignUpUIDelegate {

    public static final String TAG = "com.garnoto.tile.gdpr.signup.GdprSignUpActivity";
    /**
     * Key under which the caller finds the opt-in string in the returned intent.
     */
    final private String optInExtraKey = "GDPR_MARKETING_OPTIN";

    @BindView(R.id.fl_alert_view)
    FrameLayout frameToast;
    @BindView(R.id.view_action_bar)
    DynamicActionBarView actionBarView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tos_sign_up_activity);

        getAppComponent().inject(this);
        // Binding needs the content view to be set already, so it comes after setContentView.
        ButterKnife.bind(this);

        // A new fragment is built on each onCreate. Its onAttach requires this activity to
        // implement GdprSignUpUIDelegate, which is how onAccepted and onDeclined below get called.
        GdprSignUpTermsOfServiceFragment gdprSignUpTermsOfServiceFragment = GdprSignUpTermsOfServiceFragment.newInstance();
        dE()
                .dK().b(
                        R.id.main_container,
                        gdprSignUpTermsOfServiceFragment,
                        GdprSignUpTermsOfServiceFragment.TAG)
                .commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Storing the new intent makes onAccepted and onDeclined return it as the result, rather
        // than the intent that first started the activity.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public DynamicActionBarView getActionBarView() {
        return actionBarView;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.tos_update);
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored on this screen.
    }

    @Override
    public void onAccepted(@Gdpr.OptIn final String optInResponse) {
        Intent intent = getIntent();
        // The result reuses the current intent, so any extras it already holds go back to the
        // caller along with the opt-in.
        intent.putExtra(optInExtraKey, optInResponse);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDeclined() {
        setResult(Activity.RESULT_CANCELED, getIntent());
        finish();
    }
}
