/*
 * Shows a dialog after a premium purchase that either launches Smart Alerts setup or simply
 * closes. onCreateView injects the LeftBehindLauncher and styles the window, onViewCreated binds
 * the two click handlers through ButterKnife, and onDestroyView releases that binding. The view
 * must therefore have been created before it is destroyed, or unbinder is still null.
 */
package com.garnoto.tile.premium;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.di.DaggerDialogFragment;
import com.garnoto.tile.di.DaggerTileApplicationComponent;
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;

import javax.inject.Inject;

public class PremiumPurchasedModal extends DaggerDialogFragment {

    @Inject public LeftBehindLauncher leftBehindLauncher;
    public Unbinder unbinder;

    @OnClick public void onSetupSmartAlertsClick() {
        // The launcher receives the context and a fixed source string, and the dialog is dismissed
        // right after the launch call.
        leftBehindLauncher.launchSmartAlertsSetup(getContext(), "premium_purchased_modal");
        dismiss();
    }

    @OnClick public void onCloseClick() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        ((DaggerTileApplicationComponent.ActivityComponentImpl.FragmentComponentImpl) getFragmentComponent()).inject(this);

        // A transparent background with wrap-content width and height leaves the inflated layout
        // to decide the dialog's visible shape and size.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        return inflater.inflate(R.layout.dialog_premium_purchased_modal, container, false);
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
