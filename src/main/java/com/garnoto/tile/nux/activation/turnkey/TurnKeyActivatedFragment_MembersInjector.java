/*
 * Fills the presenter and PicassoDiskBacked fields of a TurnKeyActivatedFragment from two
 * providers each time injectMembers runs. The static setters may also be called alone.
 */
package com.garnoto.tile.nux.activation.turnkey;

import javax.inject.Provider;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

public final class TurnKeyActivatedFragment_MembersInjector implements MembersInjector<TurnKeyActivatedFragment> {
  private final Provider<TurnKeyActivatedPresenter> presenterProvider;
  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  public TurnKeyActivatedFragment_MembersInjector(Provider<TurnKeyActivatedPresenter> presenterProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    this.presenterProvider = presenterProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
  }

  public static MembersInjector<TurnKeyActivatedFragment> create(Provider<TurnKeyActivatedPresenter> presenterProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    return new TurnKeyActivatedFragment_MembersInjector(presenterProvider, picassoDiskBackedProvider);
  }

  /**
   * Asks each provider for exactly one value per call, presenter before picassoDiskBacked. If the
   * first get() throws, neither field changes.
   */
  @Override
  public void injectMembers(TurnKeyActivatedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPicassoDiskBacked(instance, picassoDiskBackedProvider.get());
  }

  public static void injectPresenter(TurnKeyActivatedFragment instance,
      TurnKeyActivatedPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Assigns the argument as given, so a null passed here is stored on the fragment.
   */
  public static void injectPicassoDiskBacked(TurnKeyActivatedFragment instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }
}
