/*
 * Location access step of the partner setup flow. The allow button goes to the presenter, which
 * opens location settings, reports access as granted, or calls back into requestLocationPermission
 * here. That method shows an explanatory dialog, and once the dialog is dismissed it issues the
 * system permission request with request code 600. The result returns through
 * onRequestPermissionsResult to the presenter, which answers with onLocationGranted or
 * skipClicked. Skip completes the intro with the value ACCEPTED.
 */
package com.garnoto.tile.partnernux;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.constants.TileConstants;
import com.garnoto.tile.dialogs.BinaryActionsDialog;
import com.garnoto.tile.listeners.PermissionDialogReciever;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.ViewUtils;

import javax.inject.Inject;

public class AskForLocationFragment extends IntroDelegateFragment implements AskForLocationView {

    public static final String TAG = "com.garnoto.tile.partnernux.AskForLocationFragment";

    @Inject AskForLocationPresenter presenter;

    /**
     * Holds the explanation dialog so it can be dismissed together with the view. It stays null
     * until onDialogShown assigns it.
     */
    private BinaryActionsDialog binaryActionsDialog;

    public AskForLocationFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_for_location, container, false);
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the view it was shown over.
        ViewUtils.dismiss(binaryActionsDialog);
    }

    @OnClick(R.id.allow_location_button)
    public void allowLocationPermission() {
        presenter.onAllowLocationClicked();
    }

    @Override
    public void requestLocationPermission() {
        GeneralUtils.showPermissionDialog(
                this,
                R.string.ask_for_bg_location_title,
                R.string.ask_for_bg_location_msg,
                R.string.ask_for_bg_location_allow,
                R.string.permission_dialog_exit_title,
                Manifest.permission.ACCESS_FINE_LOCATION,
                new PermissionDialogReciever() {

                    @Override
                    public void onPermissionResult(String permission) {
                        onLocationGranted();
                    }

                    @Override
                    public void onDialogShown(BinaryActionsDialog dialog) {
                        // The dialog is stored before show() so onDestroyView can dismiss it even
                        // while it is still on screen.
                        binaryActionsDialog = dialog;
                        binaryActionsDialog.show();
                    }

                    @Override
                    public void onPermissionDialogDismissed() {
                        // Request code 600 must match the case the presenter checks; a result with
                        // any other code is ignored there.
                        requestPermissions(GeneralUtils.getPermissionsArray(TileConstants.LOCATION_PERMISSIONS), 600);
                    }
                });
    }

    @Override
    public void onLocationGranted() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first, then the presenter decides the outcome from the permission and result
        // arrays.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    @OnClick(R.id.skip_for_now)
    public void skipClicked() {
        // isAdded keeps a skip that arrives after the fragment is detached, such as one triggered
        // by a late permission result, from reaching the activity delegate.
        if (isAdded()) {
            activityDelegate.onIntroComplete("ACCEPTED");
        }
    }
}
