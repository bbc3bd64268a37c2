/*
 * Component-side hook that injects members into a NuxBrandSelectActivity instance.
 */
package com.garnoto.tile.nux.product;

public interface NuxBrandSelectActivity_GeneratedInjector {
  void injectNuxBrandSelectActivity(NuxBrandSelectActivity activity);
}
