/*
 * Cast target for the generated component; the base fragment calls inject() on it once.
 */
package com.pelsaza.tile_settings.fragments.contact;

public interface UniversalContactFragment_GeneratedInjector {
  void inject();
}
