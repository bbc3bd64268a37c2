/*
 * Entry point, cast from the fragment's component, that injects an EditNodeFragment.
 */
package com.garnoto.tile.peltedor.v1.edit;

public interface EditNodeFragment_GeneratedInjector {
  void injectEditNodeFragment(EditNodeFragment editNodeFragment);
}
