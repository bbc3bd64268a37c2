/*
 * Callback for a trusted place update; on success it receives the id of the updated place.
 */
package com.garnoto.tile.trustedplace.listeners;

import com.pelsaza.android.network.GenericCallListener;

public interface UpdateTrustedPlaceListener extends GenericCallListener {
    void onTrustedPlaceUpdated(String trustedPlaceId);
}
