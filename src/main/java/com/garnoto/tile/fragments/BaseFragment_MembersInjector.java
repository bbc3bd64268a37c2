package com.garnoto.tile.fragments;

import com.garnoto.tile.utils.SynchronousHandler;

import dagger.MembersInjector;

/**
 * Dagger member injector. Each static method writes straight into a field, so the target field
 * must stay non-private.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {

  /**
   * Stores the argument as given, with no null check.
   */
  public static void injectSynchronousHandler(BaseFragment instance, SynchronousHandler synchronousHandler) {
    instance.synchronousHandler = synchronousHandler;
  }
}
