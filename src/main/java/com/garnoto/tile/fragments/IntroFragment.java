/*
 * Runs the intro screen. It injects dependencies, inflates and binds the layout, and attaches
 * itself to the intro presenter as its view. The log in, watch video, buy a tile and endpoint
 * links each lead somewhere different. The buy link and the endpoint link are shown only when
 * their feature managers allow it. A checkout web dialog is built each time the view is created,
 * and onDestroyView dismisses it before the bound views are released.
 */
package com.garnoto.tile.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.IntroVideoActivity;
import com.garnoto.tile.dialogs.CheckoutWebDialog;
import com.garnoto.tile.dialogs.EndpointDialog;
import com.garnoto.tile.dialogs.WebDialog;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.featureflags.MarketingFeatureManager;
import com.garnoto.tile.mvpviews.TileIntroView;
import com.garnoto.tile.utils.LocalizationUtils;
import com.garnoto.tile.utils.NetworkUtils;
import com.garnoto.tile.utils.ViewUtils;

import javax.inject.Inject;

public class IntroFragment extends BaseIntroFragment implements TileIntroView {

    public static final String TAG = IntroFragment.class.getName();

    @BindView(R.id.txt_buy_a_tile)
    TextView txtBuyATile;

    @BindView(R.id.txt_watch_video)
    TextView txtWatchVideo;

    @BindView(R.id.txt_endpoint)
    TextView txtEndpoint;

    @BindView(R.id.login)
    View viewLogIn;

    @Inject
    DebugOptionsFeatureManager debugOptionsFeatureManager;

    @Inject
    MarketingFeatureManager marketingFeatureManager;

    private WebDialog checkoutDialog;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run first, because debugOptionsFeatureManager, marketingFeatureManager
        // and the inherited delegates used below are still null until it does.
        getAppComponent().inject(this);
        View rootView = inflater.inflate(R.layout.fragment_intro, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields and their
        // click listeners.
        unbinder = ButterKnife.bind(this, rootView);

        // Each of the four links drops to half opacity while pressed, which gives visible touch
        // feedback.
        float disableAlpha = .5f;
        ViewUtils.setPressedAlpha(viewLogIn, disableAlpha);
        ViewUtils.setPressedAlpha(viewSignUp, disableAlpha);
        ViewUtils.setPressedAlpha(txtWatchVideo, disableAlpha);
        ViewUtils.setPressedAlpha(txtBuyATile, disableAlpha);

        // The checkout address is chosen from the context and the app policies, and the dialog
        // receives it together with the sub-links string.
        String checkoutUrl = LocalizationUtils.getCheckoutUrl(getContext(), appPoliciesDelegate);
        String subLinks = getString(R.string.buy_more_tiles_sub_links);
        checkoutDialog = new CheckoutWebDialog(getActivity(), checkoutUrl,
                subLinks, new WebDialog.UrlListener() {
            @Override
            public void onUrlLoaded(String url) {
                String isComplete = NetworkUtils.getQueryParameter(url, "ordercompleted");
                // a completed order needs no further handling here
                if (!"https://www.store.example/order-confirmation".equals(url)) {
                    if ("1".equals(isComplete)) {
                    }
                }
            }
        });

        // When the debug switch is off, the endpoint link is removed from the layout, so
        // onEndpointClick cannot be reached by tapping it.
        if (debugOptionsFeatureManager.isEndpointSwitchEnabled()) {
            txtEndpoint.setVisibility(View.VISIBLE);
        } else {
            txtEndpoint.setVisibility(View.GONE);
        }

        // The marketing flag decides whether the buy link is visible.
        ViewUtils.setVisible(marketingFeatureManager.isBuyTileLinkEnabled(), txtBuyATile);

        // The presenter is attached last, so every bound view and injected field is already set
        // when it receives this view.
        introViewPresenter.attachView(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start and replaces each link's text with an underlined copy of its
        // current text.
        underlineText(txtBuyATile);
        underlineText(txtWatchVideo);
    }

    @Override
    public void onResume() {
        super.onResume();
        tileEventAnalyticsDelegate.logIntroScreenShown();
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before super and unbind run, so it closes while the fragment's
        // views still exist.
        ViewUtils.dismissSafely(checkoutDialog);
        super.onDestroyView();
        // From here on the @BindView fields are null until onCreateView binds them again.
        unbinder.unbind();
    }

    @OnClick(R.id.login)
    public void logIn() {
        tileEventAnalyticsDelegate.logLogInClicked();
        // The click is logged in every case, but the screen change is skipped once the fragment is
        // no longer added to its activity.
        if (isAdded()) {
            introActivityDelegate.showWelcomeScreen();
        }
    }

    @OnClick(R.id.txt_watch_video)
    public void watchFullVideo() {
        startActivity(new Intent(getActivity(), IntroVideoActivity.class));
    }

    @OnClick(R.id.txt_buy_a_tile)
    public void buyMoreTiles() {
        tileEventAnalyticsDelegate.logBuyMoreTilesClicked("login_screen");
        // Reuses the dialog built in onCreateView, so it opens the checkout address that was
        // chosen at that time.
        checkoutDialog.show();
    }

    private void underlineText(TextView textView) {
        String textString = textView.getText().toString();
        SpannableString spannableString = new SpannableString(textString);
        // The span covers index 0 up to the text length. For example, an 11-character label is
        // underlined from 0 to 11, and an empty label gets an empty 0-to-0 span.
        spannableString.setSpan(new UnderlineSpan(), 0, textString.length(), 0);
        textView.setText(spannableString);
    }

    @OnClick(R.id.txt_endpoint)
    public void onEndpointClick() {
        // A new dialog is created on every tap from the fragment's context; no reference to it is
        // kept.
        EndpointDialog endpointDialog = new EndpointDialog(getContext());
        endpointDialog.pd();
    }

}
