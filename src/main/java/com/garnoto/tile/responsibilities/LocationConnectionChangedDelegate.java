/*
 * Callbacks for a location connection becoming available or being lost.
 */
package com.garnoto.tile.responsibilities;

public interface LocationConnectionChangedDelegate {

   void onLocationConnected();

   void onLocationDisconnected();

}
