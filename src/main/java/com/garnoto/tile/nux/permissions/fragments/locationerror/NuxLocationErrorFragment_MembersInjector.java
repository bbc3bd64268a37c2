package com.garnoto.tile.nux.permissions.fragments.locationerror;

import dagger.MembersInjector;

/**
 * Stores the presenter directly in the fragment's field, with no null check.
 */
public final class NuxLocationErrorFragment_MembersInjector implements MembersInjector<NuxLocationErrorFragment> {
  public static void injectNuxLocationErrorPresenter(NuxLocationErrorFragment instance,
      NuxLocationErrorPresenter nuxLocationErrorPresenter) {
    instance.nuxLocationErrorPresenter = nuxLocationErrorPresenter;
  }
}
