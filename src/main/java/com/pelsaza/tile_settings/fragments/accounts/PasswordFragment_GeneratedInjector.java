/*
 * Interface the fragment component is cast to on attach; inject runs once.
 */
package com.pelsaza.tile_settings.fragments.accounts;

public interface PasswordFragment_GeneratedInjector {
  void inject();
}
