package com.garnoto.tile.feedback;

import com.garnoto.tile.homescreen.BetaFeatureManager;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.MembersInjector;

/**
 * Stores persistenceDelegate and betaFeatureManager straight into FeedbackWidget fields, which
 * therefore cannot be private or renamed.
 */
public final class FeedbackWidget_MembersInjector implements MembersInjector<FeedbackWidget> {
  public static void injectPersistenceDelegate(FeedbackWidget instance,
      PersistenceDelegate persistenceDelegate) {
    instance.persistenceDelegate = persistenceDelegate;
  }

  public static void injectBetaFeatureManager(FeedbackWidget instance,
      BetaFeatureManager betaFeatureManager) {
    instance.betaFeatureManager = betaFeatureManager;
  }
}
