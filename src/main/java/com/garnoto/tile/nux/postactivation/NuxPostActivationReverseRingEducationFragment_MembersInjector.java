/*
 * Supplies a NuxPostActivationReverseRingEducationFragment with a NodeIconHelper and a presenter
 * from two Providers. injectMembers sets the helper first and the presenter second. The presenter
 * is written straight into a field, while the helper goes through the fragment's own setter.
 */
package com.garnoto.tile.nux.postactivation;

import javax.inject.Provider;
import com.garnoto.tile.helpers.NodeIconHelper;

import dagger.MembersInjector;

public final class NuxPostActivationReverseRingEducationFragment_MembersInjector implements MembersInjector<NuxPostActivationReverseRingEducationFragment> {
  private final Provider<NodeIconHelper> nodeIconHelperProvider;
  private final Provider<NuxPostActivationReverseRingEducationPresenter> nuxPostActivationReverseRingEducationPresenterProvider;

  public NuxPostActivationReverseRingEducationFragment_MembersInjector(Provider<NodeIconHelper> nodeIconHelperProvider, Provider<NuxPostActivationReverseRingEducationPresenter> nuxPostActivationReverseRingEducationPresenterProvider) {
    this.nodeIconHelperProvider = nodeIconHelperProvider;
    this.nuxPostActivationReverseRingEducationPresenterProvider = nuxPostActivationReverseRingEducationPresenterProvider;
  }

  public static MembersInjector<NuxPostActivationReverseRingEducationFragment> create(Provider<NodeIconHelper> nodeIconHelperProvider, Provider<NuxPostActivationReverseRingEducationPresenter> nuxPostActivationReverseRingEducationPresenterProvider) {
    return new NuxPostActivationReverseRingEducationFragment_MembersInjector(nodeIconHelperProvider, nuxPostActivationReverseRingEducationPresenterProvider);
  }

  @Override
  public void injectMembers(NuxPostActivationReverseRingEducationFragment instance) {
    // The order matters only because the helper goes through a setter: when setNodeIconHelper
    // runs, the presenter field still holds its default or earlier value.
    injectNodeIconHelper(instance, nodeIconHelperProvider.get());
    injectNuxPostActivationReverseRingEducationPresenter(instance, nuxPostActivationReverseRingEducationPresenterProvider.get());
  }

  public static void injectNodeIconHelper(NuxPostActivationReverseRingEducationFragment instance,
      NodeIconHelper nodeIconHelper) {
    // Calls setNodeIconHelper instead of writing a field, so whatever the fragment's setter does
    // runs during injection, before the presenter has been set.
    instance.setNodeIconHelper(nodeIconHelper);
  }

  public static void injectNuxPostActivationReverseRingEducationPresenter(
      NuxPostActivationReverseRingEducationFragment instance,
      NuxPostActivationReverseRingEducationPresenter nuxPostActivationReverseRingEducationPresenter) {
    // There is no null check on the presenter.
    instance.presenter = nuxPostActivationReverseRingEducationPresenter;
  }
}
