/*
 * Gives an existing FeedbackWidget its persistence delegate and beta feature manager through
 * Dagger's members-injection contract. The constructor keeps one provider for each, and
 * injectMembers resolves them in order, persistence first, then passes each value to a static
 * setter that assigns the widget's field. The static setters can also set one field alone.
 */
package com.garnoto.tile.feedback;

import javax.inject.Provider;
import com.garnoto.tile.homescreen.BetaFeatureManager;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;

import dagger.MembersInjector;

public final class FeedbackWidget_MembersInjector implements MembersInjector<FeedbackWidget> {
  private final Provider<PersistenceDelegate> persistenceDelegateProvider;
  private final Provider<BetaFeatureManager> betaFeatureManagerProvider;

  public FeedbackWidget_MembersInjector(Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<BetaFeatureManager> betaFeatureManagerProvider) {
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.betaFeatureManagerProvider = betaFeatureManagerProvider;
  }

  /**
   * Static equivalent of the constructor; the provider order must match the constructor's
   * parameters.
   */
  public static MembersInjector<FeedbackWidget> create(Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<BetaFeatureManager> betaFeatureManagerProvider) {
    return new FeedbackWidget_MembersInjector(persistenceDelegateProvider, betaFeatureManagerProvider);
  }

  @Override
  public void injectMembers(FeedbackWidget instance) {
    // Each injectMembers call asks both providers again, so injecting twice replaces both fields
    // with whatever the providers return then.
    injectPersistenceDelegate(instance, persistenceDelegateProvider.get());
    injectBetaFeatureManager(instance, betaFeatureManagerProvider.get());
  }

  public static void injectPersistenceDelegate(FeedbackWidget instance,
      PersistenceDelegate persistenceDelegate) {
    // Plain assignment with no null check.
    instance.persistenceDelegate = persistenceDelegate;
  }

  public static void injectBetaFeatureManager(FeedbackWidget instance,
      BetaFeatureManager betaFeatureManager) {
    instance.betaFeatureManager = betaFeatureManager;
  }
}
