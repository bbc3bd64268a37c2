/*
 * Callback handed the new Android Location when the location changes.
 */
package com.garnoto.tile.listeners;

import android.location.Location;

public interface TileLocationListener {
     void onLocationChanged(Location location);
}
