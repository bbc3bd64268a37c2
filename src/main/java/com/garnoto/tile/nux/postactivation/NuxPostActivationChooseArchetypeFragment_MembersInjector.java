/*
 * Fills a NuxPostActivationChooseArchetypeFragment with a PicassoDiskBacked and a
 * NuxPostActivationChooseArchetypePresenter, each from its own Provider. injectMembers resolves
 * and stores them in a fixed order, the PicassoDiskBacked first and the presenter second. Either
 * static setter can also set its field alone.
 */
package com.garnoto.tile.nux.postactivation;

import javax.inject.Provider;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

public final class NuxPostActivationChooseArchetypeFragment_MembersInjector implements MembersInjector<NuxPostActivationChooseArchetypeFragment> {
  /**
   * Held as a Provider, so no PicassoDiskBacked is obtained until injectMembers runs.
   */
  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;
  private final Provider<NuxPostActivationChooseArchetypePresenter> nuxPostActivationChooseArchetypePresenterProvider;

  public NuxPostActivationChooseArchetypeFragment_MembersInjector(Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<NuxPostActivationChooseArchetypePresenter> nuxPostActivationChooseArchetypePresenterProvider) {
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    this.nuxPostActivationChooseArchetypePresenterProvider = nuxPostActivationChooseArchetypePresenterProvider;
  }

  public static MembersInjector<NuxPostActivationChooseArchetypeFragment> create(Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<NuxPostActivationChooseArchetypePresenter> nuxPostActivationChooseArchetypePresenterProvider) {
    return new NuxPostActivationChooseArchetypeFragment_MembersInjector(picassoDiskBackedProvider, nuxPostActivationChooseArchetypePresenterProvider);
  }

  @Override
  public void injectMembers(NuxPostActivationChooseArchetypeFragment instance) {
    // This is resolved before the presenter. If it fails, the presenter field is left untouched
    // because the next line never runs.
    injectPicassoDiskBacked(instance, picassoDiskBackedProvider.get());
    injectNuxPostActivationChooseArchetypePresenter(instance, nuxPostActivationChooseArchetypePresenterProvider.get());
  }

  public static void injectPicassoDiskBacked(NuxPostActivationChooseArchetypeFragment instance,
      PicassoDiskBacked picassoDiskBacked) {
    // Writes the field directly, replacing any earlier value.
    instance.picassoDiskBacked = picassoDiskBacked;
  }

  public static void injectNuxPostActivationChooseArchetypePresenter(
      NuxPostActivationChooseArchetypeFragment instance,
      NuxPostActivationChooseArchetypePresenter nuxPostActivationChooseArchetypePresenter) {
    // A plain assignment with no null check, so a null argument clears the field.
    instance.nuxPostActivationChooseArchetypePresenter = nuxPostActivationChooseArchetypePresenter;
  }
}
