/*
 * Injection entry point that supplies a ShareNodeFragment with its dependencies.
 */
package com.garnoto.tile.share;

public interface ShareNodeFragment_GeneratedInjector {
  void injectShareNodeFragment(ShareNodeFragment shareNodeFragment);
}
