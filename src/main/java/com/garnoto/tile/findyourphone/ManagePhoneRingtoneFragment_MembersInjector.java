package com.garnoto.tile.findyourphone;

import com.garnoto.tile.sound.SoundProvider;

import dagger.MembersInjector;

/**
 * Sets adapter and soundProvider by direct field writes, so both fields must stay non-private.
 */
public final class ManagePhoneRingtoneFragment_MembersInjector implements MembersInjector<ManagePhoneRingtoneFragment> {
  public static void injectAdapter(ManagePhoneRingtoneFragment instance,
      ManageRingtoneAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectSoundProvider(ManagePhoneRingtoneFragment instance,
      SoundProvider soundProvider) {
    instance.soundProvider = soundProvider;
  }
}
