/*
 * Hosts the home screen: a RecyclerView of cards driven by the card adapter, layout manager, span
 * lookup and touch helper, plus a banner and a nudge view for hidden tiles. onCreateView binds
 * views, injects dependencies, wires the list and attaches the presenter. It then registers with
 * the hosting MainActivity as its banner controller and sends two analytics events. Lifecycle
 * callbacks forward to the presenter, adapter and banner. onDestroyView undoes the activity
 * registration and unbinds the views.
 */
package com.garnoto.tile.homescreen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.MainActivity;
import com.garnoto.tile.fragments.BaseFragment;
import com.garnoto.tile.geo.RegionIdentifierManager;
import com.garnoto.tile.homescreen.fragment.cards.tile.NodeCardMvp$Adapter;
import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.MainActivityDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TilesBannerControllerDelegate;
import com.garnoto.tile.responsibilities.TilesRenewalDelegate;
import com.garnoto.tile.smartviews.TilesBannerSmartView;
import com.garnoto.tile.subscription.Subscription;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.utils.TileBundle;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.core.time.DateProvider;

public class HomeFragment extends BaseFragment implements
        HomeMvp$View,
        TilesBannerControllerDelegate {

    public NodeCardMvp$Adapter cardAdapter;

    public HomeLayoutManager layoutManager;

    public HomeSpanSizeLookup spanSizeLookup;

    public HomePresenter homePresenter;

    public TilesRenewalDelegate tilesRenewalDelegate;

    public PersistenceDelegate persistenceDelegate;

    public AccountDelegate accountDelegate;

    public HomeCardTouchHelper cardTouchHelper;

    public SubscriptionDelegate subscriptionDelegate;

    public RegionIdentifierManager regionIdentifierManager;

    public LirManager lirManager;

    public DateProvider dateProvider;

    @BindView
    public TilesBannerSmartView tilesBannerSmartView;

    @BindView
    public RecyclerView recyclerView;

    @BindView
    public View viewSeeUnhideTiles;

    public Unbinder unbinder;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home, container, false);
        // Views are bound before injection, and injection runs before setupRecyclerView, which
        // uses the injected adapter, layout manager, span lookup and touch helper.
        unbinder = ButterKnife.bind(this, view);
        getComponent().inject(this);

        setupRecyclerView(recyclerView);

        // Setup presenter
        homePresenter.attachView(this);

        // The hosting activity must be both a MainActivityDelegate and a MainActivity, or these
        // casts throw.
        tilesBannerSmartView.setMainActivityDelegate((MainActivityDelegate) requireActivity());
        ((MainActivity) requireActivity()).setBannerControllerDelegate(this);

        // Dcs analytics event to track user Home Screen.
        Dcs.INSTANCE.createEvent("DID_REACH_HOME_SCREEN_LIST_SCREEN", "UserAction", "B", new TileBundle()).send();

        // The tier stays null when there is no subscription or no tier, and it is then sent as
        // null in the event.
        Subscription subscription = subscriptionDelegate.getSubscription();
        String subscriptionTier = null;
        if (subscription != null) {
            Enum<?> tier = subscription.getTier();
            if (tier != null) {
                subscriptionTier = tier.toString();
            }
        }

        boolean isLirVisible = lirManager.isLirFeatureVisible();
        // Check if LIR features are visible or not.
        DcsEvent dcsEvent = Dcs.INSTANCE.createEvent("DID_SHOW_LIR_FEATURES", "TileApp", "B", new TileBundle());
        dcsEvent.putBoolean("is_lir_ui_visible", isLirVisible);
        dcsEvent.putString("subscription_tier", subscriptionTier);
        dcsEvent.putBoolean("is_in_the_usa", regionIdentifierManager.isInUsa());
        dcsEvent.send();

        return view;
    }

    public final void setupRecyclerView(RecyclerView recyclerView) {
        // The span lookup gets both the adapter and the layout manager before it is installed on
        // that manager.
        spanSizeLookup.setAdapter(cardAdapter);
        spanSizeLookup.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(spanSizeLookup);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(cardAdapter.getRecyclerAdapter());
        // The adapter is registered as move listener before the helper is attached, so the first
        // drag is already reported.
        cardTouchHelper.setItemMoveListener(cardAdapter);
        cardTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Does nothing while the views are unbound.
     */
    public void applyTopInset(int statusHeight) {
        if (recyclerView == null) return;

        int margin = getContext().getResources().getDimensionPixelOffset(R.dimen.home_card_margin_half);
        // Only the part of the status bar that overlaps the list adds to the padding. Example: a
        // status height of 60, the list at y 20 and a half margin of 8 give a top padding of 8 +
        // 40 = 48. The list then scrolls by -48, back toward the top.
        int inset = Math.max(statusHeight - (int) recyclerView.getY(), 0);
        margin += inset;
        recyclerView.setPadding(
                recyclerView.getPaddingLeft(),
                margin,
                recyclerView.getPaddingRight(),
                recyclerView.getPaddingBottom());
        recyclerView.scrollBy(0, -margin);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // homePresenter.onStop runs here too, not only in onStop.
        homePresenter.onStop();
        // The activity is touched only while the fragment is still added, since requireActivity
        // throws otherwise.
        if (isAdded()) {
            ((MainActivity) requireActivity()).setBannerControllerDelegate(null);
        }
        tilesBannerSmartView.onDestroy();
        // Unbinding comes last because the lines above still use bound views.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        homePresenter.onResume();
        // Resuming the adapter rebuilds the header and refreshes each card presenter.
        cardAdapter.onResume();
        tilesBannerSmartView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        tilesBannerSmartView.onPause();
        cardAdapter.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        homePresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        homePresenter.onStop();
    }

    @Override
    public void onPromoCardDismissed() {
        cardAdapter.dismissPromoCard();
    }

    @Override
    public void updateBanner() {
        tilesBannerSmartView.update();
    }

    @Override
    public void requestBannerRefresh() {
        runOnUiThread(this::refreshBanner);
    }

    private void refreshBanner() {
        tilesBannerSmartView.refresh();
        cardAdapter.refresh();
    }

    @Override
    public void onPromoCardAction(PromoCard card, String buttonClicked) {
        cardAdapter.bindPromoCard(card, buttonClicked);
    }

    @Override
    public void showUnhideTilesNudge(boolean dueForHideTilesNudge) {
        // GONE rather than INVISIBLE, so the hidden nudge takes no layout space.
        viewSeeUnhideTiles.setVisibility(dueForHideTilesNudge ? View.VISIBLE : View.GONE);
    }
}
