/*
 * Fills the presenter and PicassoDiskBacked fields of a TurnKeyProductMismatchFragment from two
 * providers each time injectMembers runs. The static setters may also be called alone.
 */
package com.garnoto.tile.nux.activation.turnkey;

import javax.inject.Provider;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

public final class TurnKeyProductMismatchFragment_MembersInjector implements MembersInjector<TurnKeyProductMismatchFragment> {
  private final Provider<TurnKeyProductMismatchPresenter> presenterProvider;
  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  public TurnKeyProductMismatchFragment_MembersInjector(Provider<TurnKeyProductMismatchPresenter> presenterProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    this.presenterProvider = presenterProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
  }

  public static MembersInjector<TurnKeyProductMismatchFragment> create(Provider<TurnKeyProductMismatchPresenter> presenterProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    return new TurnKeyProductMismatchFragment_MembersInjector(presenterProvider, picassoDiskBackedProvider);
  }

  /**
   * Makes one get() per provider per call, presenter first. Calling again on the same fragment
   * overwrites both fields with fresh provider results.
   */
  @Override
  public void injectMembers(TurnKeyProductMismatchFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPicassoDiskBacked(instance, picassoDiskBackedProvider.get());
  }

  /**
   * Writes the presenter field directly, so the fragment class must keep that field visible within
   * this package.
   */
  public static void injectPresenter(TurnKeyProductMismatchFragment instance,
      TurnKeyProductMismatchPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the argument as given, including null, and replaces any earlier value.
   */
  public static void injectPicassoDiskBacked(TurnKeyProductMismatchFragment instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }
}
