/*
 * Declares the hook that fills a HiddenNodesFragment's dependencies;
 * Hilt_HiddenNodesFragment.inject calls it.
 */
package com.garnoto.tile.fragments;

public interface HiddenNodesFragment_GeneratedInjector {
  void injectHiddenNodesFragment(HiddenNodesFragment hiddenNodesFragment);
}
