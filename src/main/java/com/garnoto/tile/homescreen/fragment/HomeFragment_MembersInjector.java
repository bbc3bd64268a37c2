/*
 * Fills the dependency fields of a HomeFragment that already exists, drawing one object from each
 * of twelve Providers held since construction. injectMembers asks each Provider for a value and
 * hands it to a static setter, which writes one field of the fragment. The public static setters
 * let other code set a single field without a whole injector. The injector keeps no per-fragment
 * state, so one instance can fill many fragments, and each call gets whatever its Providers return
 * at that moment.
 */
package com.garnoto.tile.homescreen.fragment;

import com.garnoto.tile.geo.RegionIdentifierManager;
import com.garnoto.tile.homescreen.fragment.cards.tile.NodeCardMvp$Adapter;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TilesRenewalDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    /**
     * Each Provider is kept rather than its value, so get() runs anew on every injectMembers call;
     * each Provider feeds the field written by the matching inject method.
     */
    private final Provider<AccountDelegate> accountDelegateProvider;
    /**
     * Feeds the fragment's cardAdapter field, although the Provider, the parameter and the
     * setter's argument all use the name cardsAdapter.
     */
    private final Provider<NodeCardMvp$Adapter> cardsAdapterProvider;
    private final Provider<DateProvider> dateProviderProvider;
    private final Provider<HomeLayoutManager> homeLayoutManagerProvider;
    private final Provider<LirManager> lirManagerProvider;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    private final Provider<HomePresenter> homePresenterProvider;
    private final Provider<RegionIdentifierManager> regionIdentifierManagerProvider;
    private final Provider<HomeSpanSizeLookup> homeSpanSizeLookupProvider;
    private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
    private final Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider;
    private final Provider<HomeCardTouchHelper> homeCardTouchHelperProvider;

    /**
     * Only keeps references: no Provider is called here, so building the injector creates none of
     * the dependencies.
     */
    public HomeFragment_MembersInjector(
            Provider<AccountDelegate> accountDelegateProvider,
            Provider<NodeCardMvp$Adapter> cardsAdapterProvider,
            Provider<DateProvider> dateProviderProvider,
            Provider<HomeLayoutManager> homeLayoutManagerProvider,
            Provider<LirManager> lirManagerProvider,
            Provider<PersistenceDelegate> persistenceDelegateProvider,
            Provider<HomePresenter> homePresenterProvider,
            Provider<RegionIdentifierManager> regionIdentifierManagerProvider,
            Provider<HomeSpanSizeLookup> homeSpanSizeLookupProvider,
            Provider<SubscriptionDelegate> subscriptionDelegateProvider,
            Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider,
            Provider<HomeCardTouchHelper> homeCardTouchHelperProvider) {
        this.accountDelegateProvider = accountDelegateProvider;
        this.cardsAdapterProvider = cardsAdapterProvider;
        this.dateProviderProvider = dateProviderProvider;
        this.homeLayoutManagerProvider = homeLayoutManagerProvider;
        this.lirManagerProvider = lirManagerProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.homePresenterProvider = homePresenterProvider;
        this.regionIdentifierManagerProvider = regionIdentifierManagerProvider;
        this.homeSpanSizeLookupProvider = homeSpanSizeLookupProvider;
        this.subscriptionDelegateProvider = subscriptionDelegateProvider;
        this.tilesRenewalDelegateProvider = tilesRenewalDelegateProvider;
        this.homeCardTouchHelperProvider = homeCardTouchHelperProvider;
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // Fields are set in this fixed order, one Provider call each; if a get() throws, the
        // fields set before it stay set and the later ones keep their old values.
        injectAccountDelegate(instance, accountDelegateProvider.get());
        injectAdapter(instance, cardsAdapterProvider.get());
        injectDateProvider(instance, dateProviderProvider.get());
        injectLayoutManager(instance, homeLayoutManagerProvider.get());
        injectLirManager(instance, lirManagerProvider.get());
        injectPersistenceDelegate(instance, persistenceDelegateProvider.get());
        // Only stores the presenter; this injector does not call bindView, so attaching the
        // fragment as the presenter's view happens elsewhere.
        injectPresenter(instance, homePresenterProvider.get());
        injectRegionIdentifierManager(instance, regionIdentifierManagerProvider.get());
        injectSpanSizeLookup(instance, homeSpanSizeLookupProvider.get());
        injectSubscriptionDelegate(instance, subscriptionDelegateProvider.get());
        injectTilesRenewalDelegate(instance, tilesRenewalDelegateProvider.get());
        injectCardTouchHelper(instance, homeCardTouchHelperProvider.get());
    }

    /**
     * Writes the field directly, so HomeFragment must keep accountDelegate visible to this
     * package; the same holds for every setter below.
     */
    public static void injectAccountDelegate(HomeFragment homeFragment, AccountDelegate accountDelegate) {
        homeFragment.accountDelegate = accountDelegate;
    }

    /**
     * Stores the value in cardAdapter, the field name that differs from the parameter name.
     */
    public static void injectAdapter(HomeFragment homeFragment, NodeCardMvp$Adapter cardsAdapter) {
        homeFragment.cardAdapter = cardsAdapter;
    }

    public static void injectDateProvider(HomeFragment homeFragment, DateProvider dateProvider) {
        homeFragment.dateProvider = dateProvider;
    }

    /**
     * Takes Object and casts, so a value that is not a HomeLayoutManager fails here with
     * ClassCastException rather than at compile time; null passes the cast and is stored as null.
     */
    public static void injectLayoutManager(HomeFragment homeFragment, Object homeLayoutManager) {
        homeFragment.layoutManager = (HomeLayoutManager) homeLayoutManager;
    }

    public static void injectLirManager(HomeFragment homeFragment, LirManager lirManager) {
        homeFragment.lirManager = lirManager;
    }

    public static void injectPersistenceDelegate(HomeFragment homeFragment, PersistenceDelegate persistenceDelegate) {
        homeFragment.persistenceDelegate = persistenceDelegate;
    }

    public static void injectPresenter(HomeFragment homeFragment, HomePresenter homePresenter) {
        homeFragment.homePresenter = homePresenter;
    }

    public static void injectRegionIdentifierManager(HomeFragment homeFragment, RegionIdentifierManager regionIdentifierManager) {
        homeFragment.regionIdentifierManager = regionIdentifierManager;
    }

    /**
     * Same cast as injectLayoutManager: a wrong type throws ClassCastException, and null is stored
     * as is.
     */
    public static void injectSpanSizeLookup(HomeFragment homeFragment, Object homeSpanSizeLookup) {
        homeFragment.spanSizeLookup = (HomeSpanSizeLookup) homeSpanSizeLookup;
    }

    public static void injectSubscriptionDelegate(HomeFragment homeFragment, SubscriptionDelegate subscriptionDelegate) {
        homeFragment.subscriptionDelegate = subscriptionDelegate;
    }

    public static void injectTilesRenewalDelegate(HomeFragment homeFragment, TilesRenewalDelegate tilesRenewalDelegate) {
        homeFragment.tilesRenewalDelegate = tilesRenewalDelegate;
    }

    public static void injectCardTouchHelper(HomeFragment homeFragment, HomeCardTouchHelper homeCardTouchHelper) {
        homeFragment.cardTouchHelper = homeCardTouchHelper;
    }
}
