/*
 * Interface the fragment component is cast to on attach; inject runs once.
 */
package com.pelsaza.tile_settings.fragments.accounts;

public interface ManageAccountFragment_GeneratedInjector {
  void inject();
}
