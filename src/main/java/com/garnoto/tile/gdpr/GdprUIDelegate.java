/*
 * Declares two no-argument callbacks, onBackPressed and onDeclined, for an implementer to supply.
 */
package com.garnoto.tile.gdpr;

public interface GdprUIDelegate {

  void onBackPressed();

  void onDeclined();
}
