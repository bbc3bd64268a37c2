/*
 * Supplies a CarDashboardSettingsFragment with its synchronous handler and car delegate by taking
 * one value from each held Provider and writing it straight into the fragment's fields.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarDashboardSettingsFragment_MembersInjector implements MembersInjector<CarDashboardSettingsFragment> {
  private final Provider<CarDelegate> carDelegateProvider;

  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  public CarDashboardSettingsFragment_MembersInjector(Provider<SynchronousHandler> synchronousHandlerProvider, Provider<CarDelegate> carDelegateProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.carDelegateProvider = carDelegateProvider;
  }

  /**
   * Takes the providers in constructor order, synchronous handler first and car delegate second;
   * swapping them will not compile because the types differ.
   */
  public static MembersInjector<CarDashboardSettingsFragment> create(Provider<SynchronousHandler> synchronousHandlerProvider, Provider<CarDelegate> carDelegateProvider) {
    return new CarDashboardSettingsFragment_MembersInjector(synchronousHandlerProvider, carDelegateProvider);
  }

  @Override
  public void injectMembers(CarDashboardSettingsFragment instance) {
    // A null fragment fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.synchronousHandler = this.synchronousHandlerProvider.get();
    instance.carDelegate = this.carDelegateProvider.get();
  }
}
