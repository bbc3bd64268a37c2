package com.garnoto.tile.keysmartalert;

import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.responsibilities.SetupMapCallbackListener;

/**
 * Allow implementer to listen to the draggable map
 */
public interface DraggableMapCallbackListener extends SetupMapCallbackListener {
    /**
     * Called with the tapped point, before the map reverse-geocodes it and moves the marker there.
     */
    void onLocationSelected(LatLng latLng);
}
