/*
 * Injects a NodeIconHelper and a NuxPostActivationReverseRingPresenter into a
 * NuxPostActivationReverseRingFragment, each from its own Provider. On every injectMembers call
 * the helper is set first and the presenter second.
 */
package com.garnoto.tile.nux.postactivation;

import javax.inject.Provider;
import com.garnoto.tile.helpers.NodeIconHelper;

import dagger.MembersInjector;

public final class NuxPostActivationReverseRingFragment_MembersInjector implements MembersInjector<NuxPostActivationReverseRingFragment> {
  private final Provider<NodeIconHelper> nodeIconHelperProvider;
  private final Provider<NuxPostActivationReverseRingPresenter> nuxPostActivationReverseRingPresenterProvider;

  public NuxPostActivationReverseRingFragment_MembersInjector(Provider<NodeIconHelper> nodeIconHelperProvider, Provider<NuxPostActivationReverseRingPresenter> nuxPostActivationReverseRingPresenterProvider) {
    this.nodeIconHelperProvider = nodeIconHelperProvider;
    this.nuxPostActivationReverseRingPresenterProvider = nuxPostActivationReverseRingPresenterProvider;
  }

  public static MembersInjector<NuxPostActivationReverseRingFragment> create(Provider<NodeIconHelper> nodeIconHelperProvider, Provider<NuxPostActivationReverseRingPresenter> nuxPostActivationReverseRingPresenterProvider) {
    return new NuxPostActivationReverseRingFragment_MembersInjector(nodeIconHelperProvider, nuxPostActivationReverseRingPresenterProvider);
  }

  @Override
  public void injectMembers(NuxPostActivationReverseRingFragment instance) {
    // A throw from either get() stops the method; fields not yet reached keep their earlier
    // values.
    injectNodeIconHelper(instance, nodeIconHelperProvider.get());
    injectNuxPostActivationReverseRingPresenter(instance, nuxPostActivationReverseRingPresenterProvider.get());
  }

  public static void injectNodeIconHelper(NuxPostActivationReverseRingFragment instance,
      NodeIconHelper nodeIconHelper) {
    // Goes through the fragment's setNodeIconHelper rather than assigning a field. Any work in
    // that setter therefore runs at injection time, while presenter still holds its previous
    // value.
    instance.setNodeIconHelper(nodeIconHelper);
  }

  public static void injectNuxPostActivationReverseRingPresenter(
      NuxPostActivationReverseRingFragment instance,
      NuxPostActivationReverseRingPresenter nuxPostActivationReverseRingPresenter) {
    // A direct write to the field named presenter, replacing any earlier presenter.
    instance.presenter = nuxPostActivationReverseRingPresenter;
  }
}
