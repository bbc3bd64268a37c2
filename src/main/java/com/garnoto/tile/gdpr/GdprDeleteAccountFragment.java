/*
 * Second GDPR screen, offered after the user declines the terms. A tap on delete goes to the
 * presenter, which calls onDeclined on the view it holds; here onDeclined shows a busy overlay and
 * asks the presenter to record the decline. The presenter answers through showProgress,
 * hideProgress or showError, each of which acts only while the fragment is still added and hides
 * the overlay again; showProgress also finishes the host activity. The host must implement
 * GdprUIDelegate, which onAttach enforces.
 */
package com.garnoto.tile.gdpr;

import com.pelsaza.android.data.sharedprefs.types.Gdpr;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ActionBarSimpleBaseFragment;
import com.garnoto.tile.gdpr.api.GdprApi;
import com.garnoto.tile.gdpr.common.GdprView;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.DynamicActionBarView;

public class GdprDeleteAccountFragment extends ActionBarSimpleBaseFragment implements
        GdprView {

    public static final String TAG = GdprDeleteAccountFragment.class.getName();

    /**
     * Set by injection in onCreate; onCreateView dereferences it, so injection must come first.
     */
    GdprPresenter presenter;

    @BindView(R.id.busy_view) View busyView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;

    private GdprUIDelegate uiDelegate;

    public static GdprDeleteAccountFragment newInstance() {
        return new GdprDeleteAccountFragment();
    }

    @Override
    protected void configureActionBar(DynamicActionBarView view) {
        view.setActionBarButtons(rightButton);
        view.setVisibility(View.VISIBLE);
        view.setActionBarTitle(getString(R.string.gdpr___cancel_title));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gdpr_delete_account, container, false);
        ButterKnife.bind(this, view);

        // From here on the presenter's view callbacks reach this fragment.
        presenter.attachView(this);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast is rethrown with a message that names the context.
            uiDelegate = (GdprUIDelegate) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement GdprUIDelegate");
        }
    }

    @OnClick(R.id.button_delete_account)
    public void deleteMyAccountButtonClicked() {
        // Goes through the presenter rather than straight to onDeclined: deleteAccount calls
        // onDeclined on whichever view the presenter holds, which is this fragment after
        // onCreateView attached it.
        presenter.deleteAccount();
    }

    @Override
    public void onAccepted(@Gdpr.OptIn String optin) {
        // does nothing
    }

    @Override
    public void onDeclined() {
        // The overlay is shown before the request starts; each of the three result callbacks below
        // hides it again.
        ViewUtils.setVisibility(View.VISIBLE, progressBar, busyView);
        presenter.declineGdpr();
    }

    @Override
    public void showProgress() {
        // Results can arrive after the fragment is detached, when getActivity and getContext may
        // return null; isAdded skips the work then.
        if (isAdded()) {
            getActivity().finish();
            ViewUtils.setVisibility(View.GONE, progressBar, busyView);
        }
    }

    @Override
    public void hideProgress() {
        if (isAdded()) {
            Toast.makeText(getContext(), R.string.account_deletion_initiated, Toast.LENGTH_SHORT).show();
            ViewUtils.setVisibility(View.GONE, progressBar, busyView);
        }
    }

    @Override
    public void showError() {
        if (isAdded()) {
            Toast.makeText(getContext(), R.string.global_unknown_error, Toast.LENGTH_SHORT).show();
            ViewUtils.setVisibility(View.GONE, progressBar, busyView);
        }
    }

    @Override
    public void onActionBarBackPressed(DynamicActionBarView actionBarView) {
        if (isAdded()) {
            // Forwards the action-bar back button to the host, which ignores back only while the
            // terms fragment is visible.
            uiDelegate.onBackPressed();
        }
    }
}
