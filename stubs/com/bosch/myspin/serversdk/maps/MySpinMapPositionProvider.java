// Stand-in for com.bosch.myspin.serversdk.maps.MySpinMapPositionProvider (mySPIN server SDK, not
// served by Maven Central): what provides the map's own position. Only the type is used.
package com.bosch.myspin.serversdk.maps;

public interface MySpinMapPositionProvider {
}
