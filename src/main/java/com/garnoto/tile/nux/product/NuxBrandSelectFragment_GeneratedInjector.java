/*
 * Component-side hook that injects members into a NuxBrandSelectFragment instance.
 */
package com.garnoto.tile.nux.product;

public interface NuxBrandSelectFragment_GeneratedInjector {
  void injectNuxBrandSelectFragment(NuxBrandSelectFragment fragment);
}
