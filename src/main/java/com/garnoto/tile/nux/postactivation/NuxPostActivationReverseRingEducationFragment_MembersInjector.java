package com.garnoto.tile.nux.postactivation;

import com.garnoto.tile.helpers.NodeIconHelper;

import dagger.MembersInjector;

/**
 * Sets the icon helper and the presenter on the fragment. Each writes a separate field that must
 * stay non-private.
 */
public final class NuxPostActivationReverseRingEducationFragment_MembersInjector implements MembersInjector<NuxPostActivationReverseRingEducationFragment> {
  public static void injectNodeIconHelper(NuxPostActivationReverseRingEducationFragment instance,
      NodeIconHelper nodeIconHelper) {
    instance.nodeIconHelper = nodeIconHelper;
  }

  public static void injectNuxPostActivationReverseRingEducationPresenter(
      NuxPostActivationReverseRingEducationFragment instance,
      NuxPostActivationReverseRingEducationPresenter nuxPostActivationReverseRingEducationPresenter) {
    instance.nuxPostActivationReverseRingEducationPresenter = nuxPostActivationReverseRingEducationPresenter;
  }
}
