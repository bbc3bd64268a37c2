/*
 * Shows the user's renewable tiles and offers two ways to renew. The renew-now button opens a
 * checkout web dialog. Renewing a single tile disconnects it, records its UUID in the shared
 * activation state and launches AddTileActivity. The checkout dialog is built once in onCreate and
 * outlives each view, while the list adapter is refilled on every onResume. The right action-bar
 * button flips the adapter's renew mode.
 */
package com.garnoto.tile.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.activation.AddTileActivity;
import com.garnoto.tile.adapters.RenewalsAdapter;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.dialogs.CheckoutWebDialog;
import com.garnoto.tile.dialogs.WebDialog;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.MainActivityDelegate;
import com.garnoto.tile.utils.NetworkUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.DynamicActionBarView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class RenewalsFragment extends ActionBarRightIcnBaseFragment implements RenewalsAdapter.RenewalsListListener {

    public static final String TAG = RenewalsFragment.class.getName();

    /**
     * Created in onCreate and reused for every renew-now press; it is dismissed, not discarded,
     * when the view is destroyed.
     */
    private WebDialog checkoutDialog;
    private RenewalsAdapter renewalsAdapter;
    private Unbinder unbinder;

    AppPoliciesDelegate appPoliciesDelegate;
    DateProvider dateProvider;
    TileBleClient bleClient;

    @BindView(R.id.renewNowButton) AutoFitFontTextView renewNowButton;
    @BindView(R.id.list) ListView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: the adapter below needs dateProvider, and getCheckoutUrl
        // reads appPoliciesDelegate, and both are null until inject runs.
        getFragmentComponent().inject(this);
        renewalsAdapter = new RenewalsAdapter(getActivity(), this, dateProvider);
        checkoutDialog = new CheckoutWebDialog(getActivity(), getCheckoutUrl(), getString(2131231334),
                new WebDialog.UrlListener() {
                    @Override
                    public void onUrlLoaded(String url) {
                        // Logs the purchase when a loaded page is the fixed confirmation address
                        // or carries ordercompleted=1. For example, ordercompleted=0 or a missing
                        // parameter logs nothing, because the constant is compared with equals and
                        // a null result simply fails.
                        String orderComplete = NetworkUtils.getQueryParameter(url, "ordercompleted");
                        if ("https://www.store.example/order-confirmation".equals(url) || "1".equals(orderComplete)) {
                            ((MainActivityDelegate) getActivity()).getAnalyticsDelegate()
                                    .logPurchaseComplete(AnalyticsDelegate.PurchaseScreen.RENEWAL);
                        }
                    }
                });

        // Show the dialog once and dismiss it on the next pass of the message loop.
        checkoutDialog.show();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                checkoutDialog.dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2130903192, container, false);
        unbinder = ButterKnife.bind(this, v);
        list.setAdapter(renewalsAdapter);
        // When the tiles manager reports that renewals cannot be bought, only the button label
        // changes; the click handler still opens checkout.
        if (!((MainActivityDelegate) getActivity()).getTilesManager().canPurchaseRenewals()) {
            renewNowButton.setText(getString(2131231343));
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so the list reflects the manager's tiles at that moment rather
        // than at creation.
        List<Tile> tiles = ((MainActivityDelegate) getActivity()).getTilesManager().getTiles();
        tiles = filterActiveTiles(tiles);
        renewalsAdapter.setTiles(tiles);
        renewalsAdapter.notifyDataSetChanged();
    }

    private String getCheckoutUrl() {
        return appPoliciesDelegate.getCheckoutUrl();
    }

    @OnClick(R.id.renewNowButton)
    public void renewNow() {
        ((MainActivityDelegate) getActivity()).getAnalyticsDelegate().logRenewNowClicked(false);
        ((MainActivityDelegate) getActivity()).getEventTracker().trackCheckoutUrl(getCheckoutUrl());
        // The dialog keeps the URL read in onCreate, while the tracking call above reads the URL
        // anew.
        checkoutDialog.show();
    }

    @Override
    protected void configureActionBar(DynamicActionBarView dynamicActionBarView) {
        dynamicActionBarView.setVisibility(View.VISIBLE);
        dynamicActionBarView.formatRightImageActionBar(EnumSet.of(DynamicActionBarView.ActionBarFlag.CHEVRON,
                DynamicActionBarView.ActionBarFlag.TITLE_TEXT, DynamicActionBarView.ActionBarFlag.RIGHT_BUTTON_IMAGE),
                2130837869, 2131231491);
        dynamicActionBarView.setActionBarTitle(getString(2131231009));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog lives across views, so it is only dismissed here; after unbind the bound
        // fields stay null until the next onCreateView.
        ViewUtils.dismissDialog(checkoutDialog);
        unbinder.unbind();
    }

    @Override
    public void onRenewTile(Tile tile) {
        ((MainActivityDelegate) getActivity()).getAnalyticsDelegate().logRenewalsAction();
        // Disconnects first, then stores the UUID, then starts the activity with request code 0.
        disconnectTile(tile);
        TileApplication.getActivationState().setTileUuid(tile.getTileUuid());
        startActivityForResult(new Intent(getActivity(), AddTileActivity.class), 0);
    }

    @Override
    public void onActionBarLeftClick(DynamicActionBarView dynamicActionBarView) {
        getActivity().onBackPressed();
    }

    @Override
    public void onActionBarRightClick(DynamicActionBarView dynamicActionBarView) {
        ((MainActivityDelegate) getActivity()).getAnalyticsDelegate().logRenewalsAction();
        // Each press inverts renew mode, and notifyDataSetChanged redraws the rows for the new
        // mode.
        renewalsAdapter.setRenewMode(!renewalsAdapter.isRenewMode());
        renewalsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTitleClicked(DynamicActionBarView dynamicActionBarView) {}

    /**
     * Builds a new list that keeps only tiles whose isTile() is true, in input order; an empty
     * input gives an empty list and a null input throws.
     */
    private List<Tile> filterActiveTiles(List<Tile> tiles) {
        List<Tile> filteredTiles = new ArrayList<>();
        for (Tile tile : tiles) {
            if (tile.isTile()) {
                filteredTiles.add(tile);
            }
        }
        return filteredTiles;
    }

    private void disconnectTile(Tile tile) {
        // Tiles that are not connected are skipped, so no disconnect request is sent for them.
        if (tile.isConnected()) {
            bleClient.disconnect(getActivity(), tile.getTileUuid());
        }
    }
}
