/*
 * Swaps the map's "currently connected" pin: the fragment's old one is taken out of the cluster
 * manager, the new one is found among the given pins, every given pin is added and the map is
 * re-clustered.
 */
package maptasks;

import com.garnoto.tile.locationhistory.view.map.CurrentlyConnectedMapPin;
import com.garnoto.tile.locationhistory.view.map.HistoryMapFragmentV1;
import com.garnoto.tile.locationhistory.view.map.MapPin;

import java.util.ArrayList;

/**
 * Replaces the currently connected pin with the given pins (the connected Tile's position) and
 * re-clusters the map.
 */
public final class ConnectedPinsTask implements Runnable {
    public final HistoryMapFragmentV1 fragment;
    public final ArrayList<MapPin> pins;

    public ConnectedPinsTask(HistoryMapFragmentV1 fragment, ArrayList<MapPin> pins) {
        this.fragment = fragment;
        this.pins = pins;
    }

    @Override
    public void run() {
        // Removing the old pin first keeps two connected pins from being on the map at once.
        if (fragment.connectedPin != null) {
            fragment.clusterManager.removeItem(fragment.connectedPin);
            fragment.connectedPin = null;
        }
        // If several pins are connected pins the last one is kept; with none, connectedPin stays
        // null.
        for (MapPin pin : pins) {
            if (pin instanceof CurrentlyConnectedMapPin) {
                fragment.connectedPin = (CurrentlyConnectedMapPin) pin;
            }
        }
        // All pins are added, not only the connected one; cluster() then redraws the markers.
        fragment.clusterManager.addItems(pins);
        fragment.clusterManager.cluster();
    }
}
