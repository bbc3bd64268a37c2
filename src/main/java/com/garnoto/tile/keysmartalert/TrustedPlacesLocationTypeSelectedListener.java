/*
 * Single callback reporting a chosen location type together with an other-type string.
 */
package com.garnoto.tile.keysmartalert;

public interface TrustedPlacesLocationTypeSelectedListener {
    void onLocationTypeSelected(int locationType, String otherLocationType);
}
