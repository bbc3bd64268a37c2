package com.garnoto.tile.nux.postactivation;

import com.garnoto.tile.helpers.NodeIconHelper;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

/**
 * Sets three independent fields on the fragment: an executor, an icon helper and a presenter. Each
 * is stored exactly as passed.
 */
public final class NuxPostActivationNonRingableTileFragment_MembersInjector implements MembersInjector<NuxPostActivationNonRingableTileFragment> {
  public static void injectExecutor(NuxPostActivationNonRingableTileFragment instance,
      Executor executor) {
    // The executor is only kept here; which threads it runs work on is fixed by whoever supplies
    // it.
    instance.executor = executor;
  }

  public static void injectNodeIconHelper(NuxPostActivationNonRingableTileFragment instance,
      NodeIconHelper nodeIconHelper) {
    instance.nodeIconHelper = nodeIconHelper;
  }

  public static void injectNuxPostActivationNonRingableTilePresenter(
      NuxPostActivationNonRingableTileFragment instance,
      NuxPostActivationNonRingableTilePresenter nuxPostActivationNonRingableTilePresenter) {
    instance.nuxPostActivationNonRingableTilePresenter = nuxPostActivationNonRingableTilePresenter;
  }
}
