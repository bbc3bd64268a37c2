/*
 * Builds TrustedPlacePresenter for Dagger. get asks each of the four Providers for a value and
 * passes them to the constructor in this order: context, trusted place manager, draggable map,
 * left-home manager. It then applies the MembersInjector to the new presenter.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import android.content.Context;

import com.garnoto.tile.keysmartalert.TileDraggableMapWithReverseGeocoder;
import com.garnoto.tile.keysmartalert.TrustedPlaceManager;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrustedPlacePresenter_Factory implements Factory<TrustedPlacePresenter> {
  private final MembersInjector<TrustedPlacePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;

  /**
   * Supplies the TileDraggableMapWithReverseGeocoder that becomes the third constructor argument.
   */
  private final Provider<TileDraggableMapWithReverseGeocoder> geocoderProvider;

  private final Provider<LeftHomeWithoutXManager> leftHomeWithoutXManagerProvider;

  public TrustedPlacePresenter_Factory(
      MembersInjector<TrustedPlacePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<TrustedPlaceManager> trustedPlaceManagerProvider,
      Provider<TileDraggableMapWithReverseGeocoder> geocoderProvider,
      Provider<LeftHomeWithoutXManager> leftHomeWithoutXManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
    this.geocoderProvider = geocoderProvider;
    this.leftHomeWithoutXManagerProvider = leftHomeWithoutXManagerProvider;
  }

  @Override
  public TrustedPlacePresenter get() {
    // Every call makes a new presenter. Member injection runs only after the constructor returns,
    // so the constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TrustedPlacePresenter(
            contextProvider.get(),
            trustedPlaceManagerProvider.get(),
            geocoderProvider.get(),
            leftHomeWithoutXManagerProvider.get()));
  }

  /**
   * Only wraps the five arguments in a new factory; no provider is read until get is called.
   */
  public static Factory<TrustedPlacePresenter> create(
      MembersInjector<TrustedPlacePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<TrustedPlaceManager> trustedPlaceManagerProvider,
      Provider<TileDraggableMapWithReverseGeocoder> geocoderProvider,
      Provider<LeftHomeWithoutXManager> leftHomeWithoutXManagerProvider) {
    return new TrustedPlacePresenter_Factory(
        membersInjector,
        contextProvider,
        trustedPlaceManagerProvider,
        geocoderProvider,
        leftHomeWithoutXManagerProvider);
  }
}
