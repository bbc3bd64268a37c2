/*
 * Wires the community stats screen's dependencies into an activity instance, using one Provider
 * per dependency. The static create method and the constructor take the 22 providers in a fixed
 * positional order and store each in its own field. injectFields then fills the activity in three
 * groups: fields owned by the BaseActivity injector, then those owned by the SignedInBaseActivity
 * injector, and two fields it sets itself. The car delegate is the exception to that grouping,
 * since it is assigned in the middle of the BaseActivity group. injectMembers is the untyped entry
 * point that casts and delegates to injectFields.
 */
package com.garnoto.tile.community;

import com.garnoto.tile.activities.BaseActivity_MembersInjector;
import com.garnoto.tile.activities.SignedInBaseActivity_MembersInjector;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.homescreen.BetaFeatureManager;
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
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.SoundDelegate;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityStatsActivity_MembersInjector implements MembersInjector {
    /**
     * One final provider per dependency, fixed at construction. Each is consulted only when
     * injectFields runs, so building the injector does not build any dependency.
     */
    private final Provider<AccountDelegate> accountDelegateProvider;
    private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;
    private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<BetaFeatureManager> betaFeatureManagerProvider;
    private final Provider<BleLoggingManager> bleLoggingManagerProvider;
    private final Provider<BranchManager> branchManagerProvider;
    private final Provider<CarDelegate> carDelegateProvider;
    private final Provider<HeadsetInUseManager> headsetInUseManagerProvider;
    private final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;
    private final Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider;
    private final Provider<LogoutManager> logoutManagerProvider;
    private final Provider<LoggingManager> loggingManagerProvider;
    private final Provider<MediaResourceDelegate> mediaResourceDelegateProvider;
    private final Provider<NetworkDelegate> networkDelegateProvider;
    private final Provider<NotificationCenterDelegate> notificationCenterDelegateProvider;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;
    private final Provider<SoundDelegate> soundDelegateProvider;
    private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
    private final Provider<TestLoggingManager> testLoggingManagerProvider;
    private final Provider<TileToastDelegate> tileToastDelegateProvider;

    /**
     * Untyped MembersInjector entry point. Anything other than a CommunityStatsActivity fails the
     * cast with ClassCastException before any field is touched.
     */
    @Override
    public void injectMembers(Object obj) {
        injectFields((CommunityStatsActivity) obj);
    }

    /**
     * Parameters are matched by position, not by name: the eighth argument becomes
     * carDelegateProvider and the last becomes notificationCenterDelegateProvider. Each parameter
     * has a distinct Provider type, so passing them in the wrong order does not compile, but any
     * new dependency must be added at the same position here, in create and in injectFields.
     */
    public CommunityStatsActivity_MembersInjector(Provider<BranchManager> branchManagerProvider, Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider, Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider, Provider<SoundDelegate> soundDelegateProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<AccountDelegate> accountDelegateProvider, Provider<CarDelegate> provider, Provider<LoggingManager> provider2, Provider<BleLoggingManager> provider3, Provider<TestLoggingManager> provider4, Provider<AuthenticationDelegate> provider5, Provider<PersistenceDelegate> provider6, Provider<LogoutManager> provider7, Provider<BetaFeatureManager> provider8, Provider<TileToastDelegate> provider9, Provider<MediaResourceDelegate> provider10, Provider<NetworkDelegate> provider11, Provider<HeadsetInUseManager> provider12, Provider<LocationHistoryFeatureDelegate> provider13, Provider<SubscriptionDelegate> provider14, Provider<NotificationCenterDelegate> provider15) {
        this.branchManagerProvider = branchManagerProvider;
        this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
        this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
        this.locationPermissionsRequestDelegateProvider = locationPermissionsRequestDelegateProvider;
        this.soundDelegateProvider = soundDelegateProvider;
        this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
        this.accountDelegateProvider = accountDelegateProvider;
        // The numbered parameters continue the same order, with provider2 to provider15 mapping to
        // the logging, authentication, persistence, logout, beta, toast, media, network, headset,
        // location history, subscription and notification center providers.
        this.carDelegateProvider = provider;
        this.loggingManagerProvider = provider2;
        this.bleLoggingManagerProvider = provider3;
        this.testLoggingManagerProvider = provider4;
        this.authenticationDelegateProvider = provider5;
        this.persistenceDelegateProvider = provider6;
        this.logoutManagerProvider = provider7;
        this.betaFeatureManagerProvider = provider8;
        this.tileToastDelegateProvider = provider9;
        this.mediaResourceDelegateProvider = provider10;
        this.networkDelegateProvider = provider11;
        this.headsetInUseManagerProvider = provider12;
        this.locationHistoryFeatureDelegateProvider = provider13;
        this.subscriptionDelegateProvider = provider14;
        this.notificationCenterDelegateProvider = provider15;
    }

    /**
     * Static factory with the same positional contract as the constructor, so provider1 is the
     * branch manager and provider22 the notification center. It returns a fresh injector on each
     * call and does not cache it.
     */
    public static MembersInjector<CommunityStatsActivity> create(Provider<BranchManager> provider, Provider<AppPoliciesDelegate> provider2, Provider<ProductArchetypeDelegate> provider3, Provider<LocationPermissionsRequestDelegate> provider4, Provider<SoundDelegate> provider5, Provider<AppStateTrackerDelegate> provider6, Provider<AccountDelegate> provider7, Provider<CarDelegate> provider8, Provider<LoggingManager> provider9, Provider<BleLoggingManager> provider10, Provider<TestLoggingManager> provider11, Provider<AuthenticationDelegate> provider12, Provider<PersistenceDelegate> provider13, Provider<LogoutManager> provider14, Provider<BetaFeatureManager> provider15, Provider<TileToastDelegate> provider16, Provider<MediaResourceDelegate> provider17, Provider<NetworkDelegate> provider18, Provider<HeadsetInUseManager> provider19, Provider<LocationHistoryFeatureDelegate> provider20, Provider<SubscriptionDelegate> provider21, Provider<NotificationCenterDelegate> provider22) {
        return new CommunityStatsActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22);
    }

    /**
     * Fills every injectable field of the activity in a fixed sequence, so a later step never sees
     * an earlier field still unset. A second call on the same activity runs all steps again and
     * overwrites every field.
     */
    public void injectFields(CommunityStatsActivity communityStatsActivity) {
        // The null check comes before any step, so a null target leaves no partial injection
        // behind.
        if (communityStatsActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These steps hand the stored provider, not an instance, to the BaseActivity injector's
        // static helpers, so the base class's own field-setting logic is reused rather than
        // repeated here.
        BaseActivity_MembersInjector.injectBranchManager(communityStatsActivity, this.branchManagerProvider);
        BaseActivity_MembersInjector.injectAppPoliciesDelegate(communityStatsActivity, this.appPoliciesDelegateProvider);
        BaseActivity_MembersInjector.injectProductArchetypeDelegate(communityStatsActivity, this.productArchetypeDelegateProvider);
        BaseActivity_MembersInjector.injectLocationPermissionsRequestDelegate(communityStatsActivity, this.locationPermissionsRequestDelegateProvider);
        BaseActivity_MembersInjector.injectSoundDelegate(communityStatsActivity, this.soundDelegateProvider);
        BaseActivity_MembersInjector.injectAppStateTrackerDelegate(communityStatsActivity, this.appStateTrackerDelegateProvider);
        BaseActivity_MembersInjector.injectAccountDelegate(communityStatsActivity, this.accountDelegateProvider);
        // carDelegate is declared outside the base injector's set, so it is set directly from its
        // provider, with exactly one get() per injection.
        communityStatsActivity.carDelegate = this.carDelegateProvider.get();
        BaseActivity_MembersInjector.injectLoggingManager(communityStatsActivity, this.loggingManagerProvider);
        BaseActivity_MembersInjector.injectBleLoggingManager(communityStatsActivity, this.bleLoggingManagerProvider);
        BaseActivity_MembersInjector.injectTestLoggingManager(communityStatsActivity, this.testLoggingManagerProvider);
        BaseActivity_MembersInjector.injectAuthenticationDelegate(communityStatsActivity, this.authenticationDelegateProvider);
        BaseActivity_MembersInjector.injectPersistenceDelegate(communityStatsActivity, this.persistenceDelegateProvider);
        BaseActivity_MembersInjector.injectLogoutManager(communityStatsActivity, this.logoutManagerProvider);
        // The signed-in group runs after the whole BaseActivity group and uses the
        // SignedInBaseActivity injector's helpers for the fields that class adds.
        SignedInBaseActivity_MembersInjector.injectBetaFeatureManager(communityStatsActivity, this.betaFeatureManagerProvider);
        SignedInBaseActivity_MembersInjector.injectTileToastDelegate(communityStatsActivity, this.tileToastDelegateProvider);
        SignedInBaseActivity_MembersInjector.injectMediaResourceDelegate(communityStatsActivity, this.mediaResourceDelegateProvider);
        SignedInBaseActivity_MembersInjector.injectNetworkDelegate(communityStatsActivity, this.networkDelegateProvider);
        SignedInBaseActivity_MembersInjector.injectHeadsetInUseManager(communityStatsActivity, this.headsetInUseManagerProvider);
        SignedInBaseActivity_MembersInjector.injectLocationHistoryFeatureDelegate(communityStatsActivity, this.locationHistoryFeatureDelegateProvider);
        SignedInBaseActivity_MembersInjector.injectSubscriptionDelegate(communityStatsActivity, this.subscriptionDelegateProvider);
        // notificationCenter is the last field and is set directly from one provider get() call,
        // like carDelegate.
        communityStatsActivity.notificationCenter = this.notificationCenterDelegateProvider.get();
    }
}
