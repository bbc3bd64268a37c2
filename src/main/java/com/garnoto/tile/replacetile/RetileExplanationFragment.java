/*
 * Drives a retile screen that is switched into redirect mode, with two buttons and a running-low
 * count message. onCreate copies the NODE_ID and SOURCE arguments into the presenter and logs a
 * screen-reached event. onCreateView binds the layout, registers for running-low updates and
 * refreshes the delegate; onDestroyView unregisters. A checkout confirmation dialog is rebuilt on
 * each resume and torn down on each pause, so showDialog only has an effect while the fragment is
 * resumed. The presenter's view field points back at this fragment, and several callbacks route
 * through it.
 */
package com.garnoto.tile.replacetile;

import com.garnoto.tile.clicklisteners.IndexedClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.RenewalsActivity;
import com.garnoto.tile.databinding.FragRetileExplanationBinding;
import com.garnoto.tile.databinding.LayoutRetileDiscountBinding;
import com.garnoto.tile.databinding.LayoutRetileRedirectBinding;
import com.garnoto.tile.dialogs.ExitConfirmationWebDialog;
import com.garnoto.tile.listeners.TilesRenewalUIListener;
import com.garnoto.tile.managers.TilesRenewalObserver;
import com.garnoto.tile.responsibilities.TilesRenewalDelegate;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.DynamicActionBarView;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.utils.TileBundle;

import analytics.DcsEventLogger;

public class RetileExplanationFragment extends Hilt_RetileExplanationFragment
        implements RetileExplanationView, TilesRenewalUIListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in onCreateView. The setters and showRedirectOptions dereference it, so they must
     * run only after the view is created.
     */
    public FragRetileExplanationBinding binding;

    /**
     * Must be set before onCreate, which writes its view, nodeId and source fields immediately.
     */
    public RetileExplanationPresenter presenter;
    public TilesRenewalObserver renewalObserver;
    public TilesRenewalDelegate renewalDelegate;

    public String source;
    /**
     * Stays null when the NODE_ID argument is absent.
     */
    public String nodeId;

    /**
     * Non-null only between onResume and onPause.
     */
    public ExitConfirmationWebDialog confirmationDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is dereferenced without a check, so the fragment must be created with an
        // arguments bundle.
        if (getArguments().getString("NODE_ID") != null) {
            nodeId = getArguments().getString("NODE_ID");
        }

        source = getArguments().getString("SOURCE");

        // These fields must be set before trackAction runs, because every action event reads
        // nodeId and source from the presenter.
        presenter.view = this;
        presenter.nodeId = nodeId;
        presenter.source = source;

        // The reach event carries the same node id and source pair that is later attached to each
        // action event.
        DcsEvent dcsEvent = Dcs.INSTANCE.createEvent("DID_REACH_GET_NEW_TILES_SCREEN", "UserAction", "B", new TileBundle());
        TileBundle bundle = dcsEvent.getBundle();
        bundle.put("bad_tile_uuid", presenter.nodeId);
        DcsEventLogger.putAndLog(bundle, "source", presenter.source, dcsEvent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_retile_explanation, container, false);

        // Bind the layout's views; a missing required view fails with its resource name
        int viewId;
        // A failed lookup breaks out of its labeled block and lands on the throw after that block,
        // which reports the last id tried. Discount and redirect ids are resolved through their
        // own sub-layouts.
        missingId: {
            viewId = R.id.btn_replace_tile_already_have_replacement;
            AutoFitFontTextView btnReplaceTileAlreadyHaveReplacement = ViewBindings.findChildViewById(view, viewId);
            if (btnReplaceTileAlreadyHaveReplacement == null) {
                break missingId;
            }

            viewId = R.id.btn_replace_tile_buy;
            AutoFitFontTextView btnReplaceTileBuy = ViewBindings.findChildViewById(view, viewId);
            if (btnReplaceTileBuy == null) {
                break missingId;
            }

            viewId = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, viewId);
            if (image == null) {
                break missingId;
            }

            viewId = R.id.imageBottomGuide;
            Guideline imageBottomGuide = ViewBindings.findChildViewById(view, viewId);
            if (imageBottomGuide == null) {
                break missingId;
            }

            viewId = R.id.retile_discount;
            View discountView = ViewBindings.findChildViewById(view, viewId);
            if (discountView == null) {
                break missingId;
            }

            // The discount sub-layout must contain all five of these children, or binding fails.
            int discountViewId;
            discountMissingId: {
                discountViewId = R.id.exclusiveDiscounts;
                AutoFitFontTextView exclusiveDiscounts = ViewBindings.findChildViewById(discountView, discountViewId);
                if (exclusiveDiscounts == null) {
                    break discountMissingId;
                }

                discountViewId = R.id.getNewTile;
                AutoFitFontTextView getNewTile = ViewBindings.findChildViewById(discountView, discountViewId);
                if (getNewTile == null) {
                    break discountMissingId;
                }

                discountViewId = R.id.replace_tile_urb_upsell_tv;
                AutoFitFontTextView discountUpsell = ViewBindings.findChildViewById(discountView, discountViewId);
                if (discountUpsell == null) {
                    break discountMissingId;
                }

                discountViewId = R.id.running_low;
                AutoFitFontTextView discountRunningLow = ViewBindings.findChildViewById(discountView, discountViewId);
                if (discountRunningLow == null) {
                    break discountMissingId;
                }

                discountViewId = R.id.txt_last_one_year;
                AutoFitFontTextView txtLastOneYear = ViewBindings.findChildViewById(discountView, discountViewId);
                if (txtLastOneYear == null) {
                    break discountMissingId;
                }

                LayoutRetileDiscountBinding retileDiscount =
                        new LayoutRetileDiscountBinding((ConstraintLayout) discountView, discountUpsell);

                // A missing redirect container breaks out of the outer block, so its error names
                // the retile_redirect id, resolved through the root view.
                viewId = R.id.retile_redirect;
                View redirectView = ViewBindings.findChildViewById(view, viewId);
                if (redirectView == null) {
                    break missingId;
                }

                int redirectViewId;
                // The redirect sub-layout must hold both an upsell view and a running-low view;
                // the running-low view is the one kept for setRunningLowText.
                redirectMissingId: {
                    redirectViewId = R.id.replace_tile_urb_upsell_tv;
                    AutoFitFontTextView redirectUpsell = ViewBindings.findChildViewById(redirectView, redirectViewId);
                    if (redirectUpsell == null) {
                        break redirectMissingId;
                    }

                    redirectViewId = R.id.running_low;
                    AutoFitFontTextView redirectRunningLow = ViewBindings.findChildViewById(redirectView, redirectViewId);
                    if (redirectRunningLow == null) {
                        break redirectMissingId;
                    }

                    LayoutRetileRedirectBinding retileRedirect =
                            new LayoutRetileRedirectBinding((LinearLayout) redirectView, redirectRunningLow);
                    binding = new FragRetileExplanationBinding((ConstraintLayout) view,
                            btnReplaceTileAlreadyHaveReplacement, btnReplaceTileBuy, retileDiscount, retileRedirect);

                    presenter.view = this;

                    // Registration comes after binding is assigned, because showRunningLow ends by
                    // writing into binding.
                    renewalObserver.registerListener(this);
                    renewalDelegate.refresh();

                    // The two buttons share one listener type and are distinguished only by the
                    // indices 0 and 1.
                    binding.btnReplaceTileAlreadyHaveReplacement.setOnClickListener(new IndexedClickListener(this, 0));
                    binding.btnReplaceTileBuy.setOnClickListener(new IndexedClickListener(this, 1));

                    return binding.rootView;
                }
                String missingRedirectId = redirectView.getResources().getResourceName(redirectViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingRedirectId));
            }
            String missingDiscountId = discountView.getResources().getResourceName(discountViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingDiscountId));
        }
        String missingViewId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewId));
    }

    @Override
    public final void onDestroyView() {
        // Pairs with the registration in onCreateView, so running-low callbacks stop before
        // binding refers to a destroyed view.
        renewalObserver.unregisterListener(this);
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (confirmationDialog != null) {
            // The dialog's WebView is destroyed before the dialog is dismissed. The field is then
            // cleared, so showDialog does nothing until the next onResume.
            confirmationDialog.getWebView().destroy();
            confirmationDialog.dismiss();
            confirmationDialog = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new dialog is built on every resume, using the checkout URL for the
        // retile-buytilesatadiscount key and the renew_now title.
        confirmationDialog = new ExitConfirmationWebDialog(getActivity(),
                presenter.webUrlProvider.getCheckoutUrl("retile-buytilesatadiscount"),
                getString(R.string.renew_now));

        // Each resume forces redirect mode. presenter.view is this fragment, so this call reaches
        // showRedirectOptions below.
        presenter.view.showRedirectOptions();
    }

    @Override
    public final void setRunningLowText(String text) {
        // Only the redirect layout's running-low view receives the text.
        binding.retileRedirect.runningLowView.setText(text);
    }

    @Override
    public final void showRedirectOptions() {
        // Shows the redirect layout, hides the discount layout and gives both buttons
        // redirect-specific labels.
        ViewUtils.setVisible(true, binding.retileRedirect.rootView);
        ViewUtils.setVisible(false, binding.retileDiscount.rootView);
        binding.btnReplaceTileBuy.setText(R.string.retile_explanation_redirect_cta);
        binding.btnReplaceTileAlreadyHaveReplacement.setText(R.string.retile_explanation_redirect_cta2);
    }

    @Override
    public final void finishScreen() {
        getActivity().onBackPressed();
    }

    @Override
    public final void showRenewalMessage(String url) {
        // The cast requires the host activity to be a RenewalsActivity; isAdded skips the call
        // once the fragment is detached.
        if (isAdded()) {
            ((RenewalsActivity)getActivity()).openRenewal(url);
        }
    }

    @Override
    public final void onRightButtonImageReady(ImageView view) {
        // Routes through the presenter's view, which is this fragment, and ends in the activity's
        // onBackPressed.
        presenter.view.navigateBack();
    }

    @Override
    public final void navigateBack() {
        getActivity().onBackPressed();
    }

    @Override
    public final void showDialog() {
        if (confirmationDialog != null)
            confirmationDialog.show();
    }

    @Override
    public final void configureActionBar(DynamicActionBarView actionBarView) {
        actionBarView.setVisibility(View.VISIBLE);
        // The right button uses the inherited actionBarListener with the close drawable and the
        // close string resource.
        actionBarView.setRightButton(actionBarListener, R.drawable.actionbar_close_x, R.string.close);
        actionBarView.setActionBarTitle(getString(R.string.replace_tiles_title));
    }

    @Override
    public final void onActionBarUpdated(DynamicActionBarView closeButton) {
        // The back action is logged after onBackPressed; trackAction only reads presenter fields,
        // so it still runs.
        presenter.view.finishScreen();
        presenter.trackAction("back");
    }

    @Override
    public final void showRunningLow(int count) {
        // Callbacks that arrive while the fragment is not added are ignored, which avoids working
        // with a missing context.
        if (isAdded()) {
            Context context = getContext();
            // The plural form is chosen by count, and count is then formatted into it, so a count
            // of 3 selects the resource's form for 3 and substitutes 3 into its placeholder.
            String runningLowText = String.format(
                    context.getResources().getQuantityText(R.plurals.running_low, count).toString(), count);
            presenter.view.setRunningLowText(runningLowText);
        }
    }
}
