package com.garnoto.tile.nux.postactivation;

import com.garnoto.tile.helpers.NodeIconHelper;

import dagger.MembersInjector;

/**
 * Two independent field writes on the fragment; calling either again replaces only its own field.
 */
public final class NuxPostActivationReverseRingFragment_MembersInjector implements MembersInjector<NuxPostActivationReverseRingFragment> {
  public static void injectNodeIconHelper(NuxPostActivationReverseRingFragment instance,
      NodeIconHelper nodeIconHelper) {
    instance.nodeIconHelper = nodeIconHelper;
  }

  public static void injectNuxPostActivationReverseRingPresenter(
      NuxPostActivationReverseRingFragment instance,
      NuxPostActivationReverseRingPresenter nuxPostActivationReverseRingPresenter) {
    instance.nuxPostActivationReverseRingPresenter = nuxPostActivationReverseRingPresenter;
  }
}
