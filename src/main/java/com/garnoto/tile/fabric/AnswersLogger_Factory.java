/*
 * Dagger factory that builds an AnswersLogger from an Answers provider and a TileAppDelegate
 * provider.
 */
package com.garnoto.tile.fabric;

import com.crashlytics.android.answers.Answers;
import com.garnoto.tile.responsibilities.TileAppDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswersLogger_Factory implements Factory<AnswersLogger> {
  private final Provider<Answers> answersProvider;
  private final Provider<TileAppDelegate> delegateProvider;

  public AnswersLogger_Factory(Provider<Answers> answersProvider, Provider<TileAppDelegate> delegateProvider) {
    this.answersProvider = answersProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public AnswersLogger get() {
    return new AnswersLogger(answersProvider.get(), delegateProvider.get());
  }

  /**
   * Returns a new factory each time, keeping the providers without invoking them until get.
   */
  public static Factory<AnswersLogger> create(Provider<Answers> answersProvider, Provider<TileAppDelegate> delegateProvider) {
    return new AnswersLogger_Factory(answersProvider, delegateProvider);
  }
}
