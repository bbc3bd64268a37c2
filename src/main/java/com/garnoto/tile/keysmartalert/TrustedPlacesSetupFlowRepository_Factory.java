/*
 * Supplies TrustedPlacesSetupFlowRepository instances for Dagger by taking a Context and a
 * ZoneDelegate from their providers each time get is called.
 */
package com.garnoto.tile.keysmartalert;

import android.content.Context;

import com.garnoto.tile.responsibilities.ZoneDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustedPlacesSetupFlowRepository_Factory implements Factory<TrustedPlacesSetupFlowRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ZoneDelegate> zoneDelegateProvider;

  public TrustedPlacesSetupFlowRepository_Factory(
      Provider<Context> contextProvider, Provider<ZoneDelegate> zoneDelegateProvider) {
    // These null checks run only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert zoneDelegateProvider != null;
    this.zoneDelegateProvider = zoneDelegateProvider;
  }

  @Override
  public TrustedPlacesSetupFlowRepository get() {
    // Each call builds a new repository from the values the providers currently return.
    return new TrustedPlacesSetupFlowRepository(contextProvider.get(), zoneDelegateProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<TrustedPlacesSetupFlowRepository> create(
      Provider<Context> contextProvider, Provider<ZoneDelegate> zoneDelegateProvider) {
    return new TrustedPlacesSetupFlowRepository_Factory(contextProvider, zoneDelegateProvider);
  }
}
