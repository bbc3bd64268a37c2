/*
 * Builds a ChangeRingtonePresenter for Dagger from one SoundProvider. get() resolves the stored
 * provider and calls the constructor through newInstance. Nothing is cached, so each call returns
 * a new presenter.
 */
package com.garnoto.tile.findyourphone;

import com.garnoto.tile.sound.SoundProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeRingtonePresenter_Factory implements Factory<ChangeRingtonePresenter> {
  public final Provider<SoundProvider> provider;

  public ChangeRingtonePresenter_Factory(Provider<SoundProvider> provider) {
    this.provider = provider;
  }

  @Override
  public ChangeRingtonePresenter get() {
    return newInstance(provider.get());
  }

  public static ChangeRingtonePresenter_Factory create(Provider<SoundProvider> provider) {
    return new ChangeRingtonePresenter_Factory(provider);
  }

  /**
   * Builds the presenter from a SoundProvider that is already resolved, without any provider.
   */
  public static ChangeRingtonePresenter newInstance(SoundProvider soundProvider) {
    return new ChangeRingtonePresenter(soundProvider);
  }
}
