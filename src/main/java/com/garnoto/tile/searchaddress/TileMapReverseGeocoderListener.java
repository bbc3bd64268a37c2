/*
 * Adds to the setup callback a hook that receives the camera target each time the draggable map
 * settles.
 */
package com.garnoto.tile.searchaddress;

import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.responsibilities.SetupMapCallbackListener;

/**
 * {@code TileMapReverseGeocoderListener} listens for map events.
 */
public interface TileMapReverseGeocoderListener extends SetupMapCallbackListener {

    void onMapTargetChanged(LatLng latLng);
}
