/*
 * Fills every injected field of LeftHomeWithoutXActivity from 23 providers, one per dependency,
 * given in a fixed order to the constructor or to create. inject rejects a null target, then fills
 * the BaseActivity fields, then the SignedInBaseActivity fields, then the activity's own presenter
 * and logger, so superclass state is in place before the subclass fields. Most fields go through
 * static helpers on the superclasses' injectors, which receive the provider itself. carDelegate,
 * presenter and logger are instead assigned directly from provider.get().
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import com.garnoto.tile.activities.BaseActivity_MembersInjector;
import com.garnoto.tile.activities.SignedInBaseActivity_MembersInjector;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.homescreen.BetaFeatureManager;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXLogger;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.garnoto.tile.managers.BleLoggingManager;
import com.garnoto.tile.managers.BranchManager;
import com.garnoto.tile.managers.HeadsetInUseManager;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.managers.LogoutManager;
import com.garnoto.tile.managers.TestLoggingManager;
import com.garnoto.tile.notification.LocationPermissionsRequestDelegate;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.responsibilities.MediaResourceDelegate;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.SoundDelegate;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftHomeWithoutXActivity_MembersInjector implements MembersInjector<LeftHomeWithoutXActivity> {
    /**
     * No provider is resolved in the constructor. Values are produced only when inject runs,
     * either here through get or inside the helpers that receive the provider.
     */
    private final Provider<BranchManager> branchManagerProvider;
    private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;
    private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;
    private final Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider;
    private final Provider<SoundDelegate> soundDelegateProvider;
    private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;
    private final Provider<AccountDelegate> accountDelegateProvider;
    private final Provider<CarDelegate> carDelegateProvider;
    private final Provider<LoggingManager> loggingManagerProvider;
    private final Provider<BleLoggingManager> bleLoggingManagerProvider;
    private final Provider<TestLoggingManager> testLoggingManagerProvider;
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    private final Provider<LogoutManager> logoutManagerProvider;
    private final Provider<BetaFeatureManager> betaFeatureManagerProvider;
    private final Provider<TileToastDelegate> tileToastDelegateProvider;
    private final Provider<MediaResourceDelegate> mediaResourceDelegateProvider;
    private final Provider<NetworkDelegate> networkDelegateProvider;
    private final Provider<HeadsetInUseManager> headsetInUseManagerProvider;
    private final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;
    private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
    private final Provider<SmartAlertNavPresenter> smartAlertNavPresenterProvider;
    private final Provider<LeftHomeWithoutXLogger> leftHomeWithoutXLoggerProvider;

    /**
     * Parameter position decides the field: provider is the BranchManager source and provider23
     * the LeftHomeWithoutXLogger source. Because each Provider carries a different type argument,
     * passing two of them in swapped positions fails to compile rather than misassigning.
     */
    public LeftHomeWithoutXActivity_MembersInjector(Provider<BranchManager> provider, Provider<AppPoliciesDelegate> provider2, Provider<ProductArchetypeDelegate> provider3, Provider<LocationPermissionsRequestDelegate> provider4, Provider<SoundDelegate> provider5, Provider<AppStateTrackerDelegate> provider6, Provider<AccountDelegate> provider7, Provider<CarDelegate> provider8, Provider<LoggingManager> provider9, Provider<BleLoggingManager> provider10, Provider<TestLoggingManager> provider11, Provider<AuthenticationDelegate> provider12, Provider<PersistenceDelegate> provider13, Provider<LogoutManager> provider14, Provider<BetaFeatureManager> provider15, Provider<TileToastDelegate> provider16, Provider<MediaResourceDelegate> provider17, Provider<NetworkDelegate> provider18, Provider<HeadsetInUseManager> provider19, Provider<LocationHistoryFeatureDelegate> provider20, Provider<SubscriptionDelegate> provider21, Provider<SmartAlertNavPresenter> provider22, Provider<LeftHomeWithoutXLogger> provider23) {
        this.branchManagerProvider = provider;
        this.appPoliciesDelegateProvider = provider2;
        this.productArchetypeDelegateProvider = provider3;
        this.locationPermissionsRequestDelegateProvider = provider4;
        this.soundDelegateProvider = provider5;
        this.appStateTrackerDelegateProvider = provider6;
        this.accountDelegateProvider = provider7;
        this.carDelegateProvider = provider8;
        this.loggingManagerProvider = provider9;
        this.bleLoggingManagerProvider = provider10;
        this.testLoggingManagerProvider = provider11;
        this.authenticationDelegateProvider = provider12;
        this.persistenceDelegateProvider = provider13;
        this.logoutManagerProvider = provider14;
        this.betaFeatureManagerProvider = provider15;
        this.tileToastDelegateProvider = provider16;
        this.mediaResourceDelegateProvider = provider17;
        this.networkDelegateProvider = provider18;
        this.headsetInUseManagerProvider = provider19;
        this.locationHistoryFeatureDelegateProvider = provider20;
        this.subscriptionDelegateProvider = provider21;
        this.smartAlertNavPresenterProvider = provider22;
        this.leftHomeWithoutXLoggerProvider = provider23;
    }

    /**
     * A static factory that only wraps the constructor, with the same 23 parameters in the same
     * order, and returns the result typed as MembersInjector.
     */
    public static MembersInjector<LeftHomeWithoutXActivity> create(Provider<BranchManager> provider, Provider<AppPoliciesDelegate> provider2, Provider<ProductArchetypeDelegate> provider3, Provider<LocationPermissionsRequestDelegate> provider4, Provider<SoundDelegate> provider5, Provider<AppStateTrackerDelegate> provider6, Provider<AccountDelegate> provider7, Provider<CarDelegate> provider8, Provider<LoggingManager> provider9, Provider<BleLoggingManager> provider10, Provider<TestLoggingManager> provider11, Provider<AuthenticationDelegate> provider12, Provider<PersistenceDelegate> provider13, Provider<LogoutManager> provider14, Provider<BetaFeatureManager> provider15, Provider<TileToastDelegate> provider16, Provider<MediaResourceDelegate> provider17, Provider<NetworkDelegate> provider18, Provider<HeadsetInUseManager> provider19, Provider<LocationHistoryFeatureDelegate> provider20, Provider<SubscriptionDelegate> provider21, Provider<SmartAlertNavPresenter> provider22, Provider<LeftHomeWithoutXLogger> provider23) {
        LeftHomeWithoutXActivity_MembersInjector leftHomeWithoutXActivity_MembersInjector = new LeftHomeWithoutXActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23);
        return leftHomeWithoutXActivity_MembersInjector;
    }

    /**
     * This is the MembersInjector entry point, and it delegates to inject so both names behave the
     * same.
     */
    @Override
    public void injectMembers(LeftHomeWithoutXActivity leftHomeWithoutXActivity) {
        inject(leftHomeWithoutXActivity);
    }

    public void inject(LeftHomeWithoutXActivity leftHomeWithoutXActivity) {
        // The null check runs before any provider is touched, so a null target causes no provider
        // to be resolved at all.
        if (leftHomeWithoutXActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each BaseActivity helper gets the provider, not a value, and sets the matching field on
        // the activity.
        BaseActivity_MembersInjector.injectBranchManager(leftHomeWithoutXActivity, this.branchManagerProvider);
        BaseActivity_MembersInjector.injectAppPoliciesDelegate(leftHomeWithoutXActivity, this.appPoliciesDelegateProvider);
        BaseActivity_MembersInjector.injectProductArchetypeDelegate(leftHomeWithoutXActivity, this.productArchetypeDelegateProvider);
        BaseActivity_MembersInjector.injectLocationPermissionsRequestDelegate(leftHomeWithoutXActivity, this.locationPermissionsRequestDelegateProvider);
        BaseActivity_MembersInjector.injectSoundDelegate(leftHomeWithoutXActivity, this.soundDelegateProvider);
        BaseActivity_MembersInjector.injectAppStateTrackerDelegate(leftHomeWithoutXActivity, this.appStateTrackerDelegateProvider);
        BaseActivity_MembersInjector.injectAccountDelegate(leftHomeWithoutXActivity, this.accountDelegateProvider);
        // carDelegate is written directly with a value fetched here, not through a BaseActivity
        // helper, though it sits among them.
        leftHomeWithoutXActivity.carDelegate = this.carDelegateProvider.get();
        BaseActivity_MembersInjector.injectLoggingManager(leftHomeWithoutXActivity, this.loggingManagerProvider);
        BaseActivity_MembersInjector.injectBleLoggingManager(leftHomeWithoutXActivity, this.bleLoggingManagerProvider);
        BaseActivity_MembersInjector.injectTestLoggingManager(leftHomeWithoutXActivity, this.testLoggingManagerProvider);
        BaseActivity_MembersInjector.injectAuthenticationDelegate(leftHomeWithoutXActivity, this.authenticationDelegateProvider);
        BaseActivity_MembersInjector.injectPersistenceDelegate(leftHomeWithoutXActivity, this.persistenceDelegateProvider);
        BaseActivity_MembersInjector.injectLogoutManager(leftHomeWithoutXActivity, this.logoutManagerProvider);
        // SignedInBaseActivity fields come after all BaseActivity fields, in the same
        // provider-passing style.
        SignedInBaseActivity_MembersInjector.injectBetaFeatureManager(leftHomeWithoutXActivity, this.betaFeatureManagerProvider);
        SignedInBaseActivity_MembersInjector.injectTileToastDelegate(leftHomeWithoutXActivity, this.tileToastDelegateProvider);
        SignedInBaseActivity_MembersInjector.injectMediaResourceDelegate(leftHomeWithoutXActivity, this.mediaResourceDelegateProvider);
        SignedInBaseActivity_MembersInjector.injectNetworkDelegate(leftHomeWithoutXActivity, this.networkDelegateProvider);
        SignedInBaseActivity_MembersInjector.injectHeadsetInUseManager(leftHomeWithoutXActivity, this.headsetInUseManagerProvider);
        SignedInBaseActivity_MembersInjector.injectLocationHistoryFeatureDelegate(leftHomeWithoutXActivity, this.locationHistoryFeatureDelegateProvider);
        SignedInBaseActivity_MembersInjector.injectSubscriptionDelegate(leftHomeWithoutXActivity, this.subscriptionDelegateProvider);
        // presenter and logger are set last. onCreate calls presenter.attachView right after
        // injection, so a null from this provider would fail there.
        leftHomeWithoutXActivity.presenter = this.smartAlertNavPresenterProvider.get();
        leftHomeWithoutXActivity.logger = this.leftHomeWithoutXLoggerProvider.get();
    }
}
