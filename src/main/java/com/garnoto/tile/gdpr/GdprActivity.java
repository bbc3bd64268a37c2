/*
 * Hosts the GDPR consent flow: each onCreate inflates the layout, injects dependencies, binds the
 * view fields and hands a new terms-of-service fragment to the fragment manager under its TAG.
 * When the user declines, onDeclined is reached through GdprUIDelegate and passes a delete-account
 * fragment to the fragment manager the same way, plus an extra call that uses that fragment's TAG.
 * Back presses are ignored while the terms fragment is visible, so the user cannot leave that
 * screen with the back key.
 */
package com.garnoto.tile.gdpr;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.ActionBarBaseActivity;
import com.garnoto.tile.views.DynamicActionBarView;

public class GdprActivity extends ActionBarBaseActivity implements GdprUIDelegate {

    public static final String TAG = GdprActivity.class.getName();

    @BindView(R.id.frame_toast) FrameLayout frameToast;
    @BindView(R.id.action_bar_frame) DynamicActionBarView actionBarView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, because the binding looks up frame_toast and
        // action_bar_frame in it and throws if either is missing.
        setContentView(R.layout.activity_gdpr);
        getComponent().inject(this);
        ButterKnife.bind(this);

        // Runs on every onCreate, whether or not savedInstanceState is null.
        showTermsOfServiceFragment();
    }

    @Override
    public DynamicActionBarView getActionBarView() {
        return actionBarView;
    }

    @Override
    protected String getActionBarTitle() {
        // The activity contributes no title; each fragment sets its own in configureActionBar.
        return getString(R.string.empty);
    }

    @Override
    public void onBackPressed() {
        // The lookup yields null if no fragment with that tag has been added.
        GdprTermsOfServiceFragment termsFragment =
                (GdprTermsOfServiceFragment) getSupportFragmentManager().findFragmentByTag(GdprTermsOfServiceFragment.TAG);
        // Back is swallowed only while the terms fragment is both present and visible; every other
        // case takes the default activity handling.
        if (termsFragment != null && termsFragment.isVisible()) {
            // do nothing
        } else {
            super.onBackPressed();
        }
    }

    public void showTermsOfServiceFragment() {
        GdprTermsOfServiceFragment termsOfServiceFragment = GdprTermsOfServiceFragment.newInstance();

        getSupportFragmentManager()
                .dK()
                .b(R.id.container, termsOfServiceFragment, GdprTermsOfServiceFragment.TAG)
                .commit();
    }

    /**
     * Reached from GdprTermsOfServiceFragment.onDeclined through the GdprUIDelegate cast that
     * fragment makes in onAttach.
     */
    @Override
    public void onDeclined() {
        GdprDeleteAccountFragment deleteAccountFragment = GdprDeleteAccountFragment.newInstance();

        getSupportFragmentManager()
                .dK()
                .b(R.id.container, deleteAccountFragment, GdprDeleteAccountFragment.TAG)
                .i(GdprDeleteAccountFragment.TAG)
                .commit();
    }
}
