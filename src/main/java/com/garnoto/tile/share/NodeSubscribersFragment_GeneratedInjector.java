/*
 * Injection entry point that supplies a NodeSubscribersFragment with its dependencies.
 */
package com.garnoto.tile.share;

public interface NodeSubscribersFragment_GeneratedInjector {
  void injectNodeSubscribersFragment(NodeSubscribersFragment nodeSubscribersFragment);
}
