/*
 * Fills a LirWhatHappenedFragment's presenter field with a LirWhatHappenedPresenter. The presenter
 * is taken from the provider passed to create or the constructor.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LirWhatHappenedFragment_MembersInjector implements MembersInjector<LirWhatHappenedFragment> {
  private final Provider<LirWhatHappenedPresenter> presenterProvider;

  public LirWhatHappenedFragment_MembersInjector(Provider<LirWhatHappenedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LirWhatHappenedFragment> create(Provider<LirWhatHappenedPresenter> presenterProvider) {
    return new LirWhatHappenedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LirWhatHappenedFragment instance) {
    // The fragment is changed in place. Calling this twice runs the provider twice and keeps only
    // the second presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LirWhatHappenedFragment instance,
      LirWhatHappenedPresenter presenter) {
    instance.presenter = presenter;
  }
}
