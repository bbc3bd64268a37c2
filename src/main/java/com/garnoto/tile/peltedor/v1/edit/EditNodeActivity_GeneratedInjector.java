/*
 * Entry point, cast from the activity's component, that injects an EditNodeActivity.
 */
package com.garnoto.tile.peltedor.v1.edit;

public interface EditNodeActivity_GeneratedInjector {
  void injectEditNodeActivity(EditNodeActivity editNodeActivity);
}
