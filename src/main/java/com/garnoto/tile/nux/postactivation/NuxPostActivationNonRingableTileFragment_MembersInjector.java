/*
 * Gives a NuxPostActivationNonRingableTileFragment three dependencies: an Executor, a
 * NodeIconHelper and a presenter, each fetched from its own Provider when injectMembers runs. The
 * values are fetched and written in that order, with one get() per provider per call. Each static
 * setter can also set its field alone.
 */
package com.garnoto.tile.nux.postactivation;

import javax.inject.Provider;
import com.garnoto.tile.helpers.NodeIconHelper;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

public final class NuxPostActivationNonRingableTileFragment_MembersInjector implements MembersInjector<NuxPostActivationNonRingableTileFragment> {
  /**
   * A java.util.concurrent.Executor. Which thread runs the tasks submitted to it depends on the
   * binding that supplies it, not on this class.
   */
  private final Provider<Executor> executorProvider;
  private final Provider<NodeIconHelper> nodeIconHelperProvider;
  private final Provider<NuxPostActivationNonRingableTilePresenter> nuxPostActivationNonRingableTilePresenterProvider;

  public NuxPostActivationNonRingableTileFragment_MembersInjector(Provider<Executor> executorProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<NuxPostActivationNonRingableTilePresenter> nuxPostActivationNonRingableTilePresenterProvider) {
    this.executorProvider = executorProvider;
    this.nodeIconHelperProvider = nodeIconHelperProvider;
    this.nuxPostActivationNonRingableTilePresenterProvider = nuxPostActivationNonRingableTilePresenterProvider;
  }

  public static MembersInjector<NuxPostActivationNonRingableTileFragment> create(Provider<Executor> executorProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<NuxPostActivationNonRingableTilePresenter> nuxPostActivationNonRingableTilePresenterProvider) {
    return new NuxPostActivationNonRingableTileFragment_MembersInjector(executorProvider, nodeIconHelperProvider, nuxPostActivationNonRingableTilePresenterProvider);
  }

  @Override
  public void injectMembers(NuxPostActivationNonRingableTileFragment instance) {
    // Fetched first. If any get() on these three lines throws, the fields after it keep their
    // earlier values.
    injectExecutor(instance, executorProvider.get());
    injectNodeIconHelper(instance, nodeIconHelperProvider.get());
    injectNuxPostActivationNonRingableTilePresenter(instance, nuxPostActivationNonRingableTilePresenterProvider.get());
  }

  public static void injectExecutor(NuxPostActivationNonRingableTileFragment instance,
      Executor executor) {
    instance.executor = executor;
  }

  public static void injectNodeIconHelper(NuxPostActivationNonRingableTileFragment instance,
      NodeIconHelper nodeIconHelper) {
    instance.nodeIconHelper = nodeIconHelper;
  }

  public static void injectNuxPostActivationNonRingableTilePresenter(
      NuxPostActivationNonRingableTileFragment instance,
      NuxPostActivationNonRingableTilePresenter nuxPostActivationNonRingableTilePresenter) {
    // The presenter is stored in the field named presenter, not one named after its type, so
    // renaming that field means editing this line.
    instance.presenter = nuxPostActivationNonRingableTilePresenter;
  }
}
