package com.garnoto.tile.findyourphone;

import javax.inject.Provider;
import com.garnoto.tile.sound.SoundProvider;

import dagger.MembersInjector;

/**
 * Gives an existing ManagePhoneRingtoneFragment a ManageRingtoneAdapter and a SoundProvider
 * through Dagger's members-injection contract. injectMembers resolves the adapter first, then the
 * sound provider, and writes each through a static setter. The adapter's own factory also takes a
 * SoundProvider, so the fragment and adapter share one instance only if the provider binding
 * returns the same object.
 */
public final class ManagePhoneRingtoneFragment_MembersInjector implements MembersInjector<ManagePhoneRingtoneFragment> {
  private final Provider<ManageRingtoneAdapter> adapterProvider;
  private final Provider<SoundProvider> soundProviderProvider;

  public ManagePhoneRingtoneFragment_MembersInjector(Provider<ManageRingtoneAdapter> adapterProvider, Provider<SoundProvider> soundProviderProvider) {
    this.adapterProvider = adapterProvider;
    this.soundProviderProvider = soundProviderProvider;
  }

  /**
   * Static equivalent of the constructor; adapter provider first, sound provider second.
   */
  public static MembersInjector<ManagePhoneRingtoneFragment> create(Provider<ManageRingtoneAdapter> adapterProvider, Provider<SoundProvider> soundProviderProvider) {
    return new ManagePhoneRingtoneFragment_MembersInjector(adapterProvider, soundProviderProvider);
  }

  @Override
  public void injectMembers(ManagePhoneRingtoneFragment instance) {
    // Resolving the adapter may itself build a SoundProvider for the adapter before the fragment's
    // own one is asked for on the next line.
    injectAdapter(instance, adapterProvider.get());
    injectSoundProvider(instance, soundProviderProvider.get());
  }

  public static void injectAdapter(ManagePhoneRingtoneFragment instance,
      ManageRingtoneAdapter adapter) {
    // Direct field assignment; a null from the provider is stored as is.
    instance.adapter = adapter;
  }

  public static void injectSoundProvider(ManagePhoneRingtoneFragment instance,
      SoundProvider soundProvider) {
    instance.soundProvider = soundProvider;
  }
}
