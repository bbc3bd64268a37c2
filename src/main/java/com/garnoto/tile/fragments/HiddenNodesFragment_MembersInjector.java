package com.garnoto.tile.fragments;

import com.garnoto.tile.hiddentile.HiddenNodesPresenter;

import dagger.MembersInjector;

/**
 * Dagger injector for HiddenNodesFragment. The presenter is assigned directly and is not checked
 * for null.
 */
public final class HiddenNodesFragment_MembersInjector implements MembersInjector<HiddenNodesFragment> {

  public static void injectPresenter(HiddenNodesFragment instance, HiddenNodesPresenter presenter) {
    instance.presenter = presenter;
  }
}
