/*
 * Int codes for where a location update came from, compared directly against
 * LocationUpdate.source.
 */
package com.garnoto.tile.locationhistory.data;

public @interface UpdateSource {
    int LOCAL = 0;
    int SERVER = 1;
    int LAST_PLACE_SEEN = 2;
}
