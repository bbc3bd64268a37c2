/*
 * Fills the presenter and PicassoDiskBacked fields of a TurnKeyVerifyProductFragment, pulling one
 * value from each stored provider per injectMembers call.
 */
package com.garnoto.tile.nux.activation.turnkey;

import javax.inject.Provider;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

/**
 * Both providers are final and set once, so this injector can fill any number of fragments with no
 * state carried between calls.
 */
public final class TurnKeyVerifyProductFragment_MembersInjector implements MembersInjector<TurnKeyVerifyProductFragment> {
  private final Provider<TurnKeyVerifyProductPresenter> presenterProvider;
  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  public TurnKeyVerifyProductFragment_MembersInjector(Provider<TurnKeyVerifyProductPresenter> presenterProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    this.presenterProvider = presenterProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
  }

  public static MembersInjector<TurnKeyVerifyProductFragment> create(Provider<TurnKeyVerifyProductPresenter> presenterProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    return new TurnKeyVerifyProductFragment_MembersInjector(presenterProvider, picassoDiskBackedProvider);
  }

  /**
   * Sets the presenter first, then picassoDiskBacked. If the second get() throws, only the
   * presenter has been assigned.
   */
  @Override
  public void injectMembers(TurnKeyVerifyProductFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPicassoDiskBacked(instance, picassoDiskBackedProvider.get());
  }

  public static void injectPresenter(TurnKeyVerifyProductFragment instance,
      TurnKeyVerifyProductPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Overwrites the field with the argument as given.
   */
  public static void injectPicassoDiskBacked(TurnKeyVerifyProductFragment instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }
}
