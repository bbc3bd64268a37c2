/*
 * Fills in each injected dependency of TrustedPlacesActivity from a set of providers, one per
 * field. create and the constructor only store the eighteen providers; nothing is fetched until
 * injectMembers runs, which must happen before the activity uses setupFlowRepository.
 * injectMembers follows the class hierarchy: first the thirteen BaseActivity dependencies, then
 * the four SignedInBaseActivity ones, and last the activity's own setupFlowRepository.
 */
package com.garnoto.tile.keysmartalert;

import com.garnoto.tile.activities.BaseActivity_MembersInjector;
import com.garnoto.tile.activities.SignedInBaseActivity_MembersInjector;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.homescreen.BetaFeatureManager;
import com.garnoto.tile.managers.BleLoggingManager;
import com.garnoto.tile.managers.BranchManager;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.managers.TestLoggingManager;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.AppStateTrackerDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.responsibilities.LocationPermissionsRequestDelegate;
import com.garnoto.tile.responsibilities.MediaResourceDelegate;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.SoundDelegate;
import com.garnoto.tile.responsibilities.TileToastDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrustedPlacesActivity_MembersInjector implements MembersInjector<TrustedPlacesActivity> {
  /**
   * Each field holds a provider rather than a value, so a dependency is obtained only when
   * injectMembers asks for it.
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

  private final Provider<BetaFeatureManager> betaFeatureManagerProvider;

  private final Provider<TileToastDelegate> tileToastDelegateProvider;

  private final Provider<MediaResourceDelegate> mediaResourceDelegateProvider;

  private final Provider<NetworkDelegate> networkDelegateProvider;

  /**
   * This is the only provider whose value this class assigns itself; the other seventeen are
   * handed to the base-class injector helpers.
   */
  private final Provider<TrustedPlacesSetupFlowRepository> setupFlowRepositoryProvider;

  /**
   * The parameter order matches the field list and the positional call in create. Both must change
   * together when a dependency is added or removed.
   */
  public TrustedPlacesActivity_MembersInjector(
      Provider<BranchManager> branchManagerProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider,
      Provider<SoundDelegate> soundDelegateProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<AccountDelegate> accountDelegateProvider,
      Provider<CarDelegate> carDelegateProvider,
      Provider<LoggingManager> loggingManagerProvider,
      Provider<BleLoggingManager> bleLoggingManagerProvider,
      Provider<TestLoggingManager> testLoggingManagerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<BetaFeatureManager> betaFeatureManagerProvider,
      Provider<TileToastDelegate> tileToastDelegateProvider,
      Provider<MediaResourceDelegate> mediaResourceDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<TrustedPlacesSetupFlowRepository> setupFlowRepositoryProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert branchManagerProvider != null;
    this.branchManagerProvider = branchManagerProvider;  
    assert appPoliciesDelegateProvider != null;
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;  
    assert productArchetypeDelegateProvider != null;
    this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;  
    assert locationPermissionsRequestDelegateProvider != null;
    this.locationPermissionsRequestDelegateProvider = locationPermissionsRequestDelegateProvider;  
    assert soundDelegateProvider != null;
    this.soundDelegateProvider = soundDelegateProvider;  
    assert appStateTrackerDelegateProvider != null;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;  
    assert accountDelegateProvider != null;
    this.accountDelegateProvider = accountDelegateProvider;  
    assert carDelegateProvider != null;
    this.carDelegateProvider = carDelegateProvider;  
    assert loggingManagerProvider != null;
    this.loggingManagerProvider = loggingManagerProvider;  
    assert bleLoggingManagerProvider != null;
    this.bleLoggingManagerProvider = bleLoggingManagerProvider;  
    assert testLoggingManagerProvider != null;
    this.testLoggingManagerProvider = testLoggingManagerProvider;  
    assert authenticationDelegateProvider != null;
    this.authenticationDelegateProvider = authenticationDelegateProvider;  
    assert persistenceDelegateProvider != null;
    this.persistenceDelegateProvider = persistenceDelegateProvider;  
    assert betaFeatureManagerProvider != null;
    this.betaFeatureManagerProvider = betaFeatureManagerProvider;  
    assert tileToastDelegateProvider != null;
    this.tileToastDelegateProvider = tileToastDelegateProvider;  
    assert mediaResourceDelegateProvider != null;
    this.mediaResourceDelegateProvider = mediaResourceDelegateProvider;  
    assert networkDelegateProvider != null;
    this.networkDelegateProvider = networkDelegateProvider;  
    assert setupFlowRepositoryProvider != null;
    this.setupFlowRepositoryProvider = setupFlowRepositoryProvider;
  }

  /**
   * A static factory that forwards the eighteen providers unchanged to the constructor and adds no
   * checks of its own.
   */
  public static MembersInjector<TrustedPlacesActivity> create(
      Provider<BranchManager> branchManagerProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider,
      Provider<SoundDelegate> soundDelegateProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<AccountDelegate> accountDelegateProvider,
      Provider<CarDelegate> carDelegateProvider,
      Provider<LoggingManager> loggingManagerProvider,
      Provider<BleLoggingManager> bleLoggingManagerProvider,
      Provider<TestLoggingManager> testLoggingManagerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<BetaFeatureManager> betaFeatureManagerProvider,
      Provider<TileToastDelegate> tileToastDelegateProvider,
      Provider<MediaResourceDelegate> mediaResourceDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<TrustedPlacesSetupFlowRepository> setupFlowRepositoryProvider) {
    return new TrustedPlacesActivity_MembersInjector(
        branchManagerProvider, 
        appPoliciesDelegateProvider, 
        productArchetypeDelegateProvider, 
        locationPermissionsRequestDelegateProvider, 
        soundDelegateProvider, 
        appStateTrackerDelegateProvider, 
        accountDelegateProvider, 
        carDelegateProvider, 
        loggingManagerProvider, 
        bleLoggingManagerProvider, 
        testLoggingManagerProvider, 
        authenticationDelegateProvider, 
        persistenceDelegateProvider, 
        betaFeatureManagerProvider, 
        tileToastDelegateProvider, 
        mediaResourceDelegateProvider, 
        networkDelegateProvider, 
        setupFlowRepositoryProvider);
  }

  @Override
  public void injectMembers(TrustedPlacesActivity instance) {
    // A null activity fails here at once with a clear message, before any helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helpers receive the provider itself, not a resolved value.
    BaseActivity_MembersInjector.injectBranchManager(instance, branchManagerProvider);
    BaseActivity_MembersInjector.injectAppPoliciesDelegate(instance, appPoliciesDelegateProvider);
    BaseActivity_MembersInjector.injectProductArchetypeDelegate(instance, productArchetypeDelegateProvider);
    BaseActivity_MembersInjector.injectLocationPermissionsRequestDelegate(instance, locationPermissionsRequestDelegateProvider);
    BaseActivity_MembersInjector.injectSoundDelegate(instance, soundDelegateProvider);
    BaseActivity_MembersInjector.injectAppStateTrackerDelegate(instance, appStateTrackerDelegateProvider);
    BaseActivity_MembersInjector.injectAccountDelegate(instance, accountDelegateProvider);
    BaseActivity_MembersInjector.injectCarDelegate(instance, carDelegateProvider);
    BaseActivity_MembersInjector.injectLoggingManager(instance, loggingManagerProvider);
    BaseActivity_MembersInjector.injectBleLoggingManager(instance, bleLoggingManagerProvider);
    BaseActivity_MembersInjector.injectTestLoggingManager(instance, testLoggingManagerProvider);
    BaseActivity_MembersInjector.injectAuthenticationDelegate(instance, authenticationDelegateProvider);
    BaseActivity_MembersInjector.injectPersistenceDelegate(instance, persistenceDelegateProvider);
    // SignedInBaseActivity's dependencies come after BaseActivity's, following the class
    // hierarchy.
    SignedInBaseActivity_MembersInjector.injectBetaFeatureManager(instance, betaFeatureManagerProvider);
    SignedInBaseActivity_MembersInjector.injectTileToastDelegate(instance, tileToastDelegateProvider);
    SignedInBaseActivity_MembersInjector.injectMediaResourceDelegate(instance, mediaResourceDelegateProvider);
    SignedInBaseActivity_MembersInjector.injectNetworkDelegate(instance, networkDelegateProvider);
    // setupFlowRepository is assigned directly because it is protected and this injector is in the
    // same package. get() is called once per injection. Whether repeated injections share one
    // repository depends on how the provider was built.
    instance.setupFlowRepository = setupFlowRepositoryProvider.get();
  }
}
