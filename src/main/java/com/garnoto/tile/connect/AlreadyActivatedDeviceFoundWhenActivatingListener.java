/*
 * Two argument-less callbacks, one for dismissal and one for acceptance.
 */
package com.garnoto.tile.connect;

public interface AlreadyActivatedDeviceFoundWhenActivatingListener {
  void onAlreadyActivatedDismissed();

  void onAlreadyActivatedAccepted();
}
