package maptasks;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.garnoto.tile.locationhistory.view.map.HistoryMapFragmentV1;
import com.garnoto.tile.locationhistory.view.map.MapPin;

/**
 * Mode 0 (zoomToFit) moves the camera so every pin on the map is in view; mode 1 (refreshMarkers)
 * re-clusters the pins so their markers are drawn again.
 */
public final class MapRefreshTask implements Runnable {
    public final HistoryMapFragmentV1 fragment;
    public final int mode;

    public MapRefreshTask(HistoryMapFragmentV1 fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            boolean any = false;
            for (MapPin pin : fragment.clusterManager.getAlgorithm().getItems()) {
                builder.include(pin.getPosition());
                any = true;
            }
            if (any) {
                fragment.moveOrAnimateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0), 0);
            }
        } else {
            fragment.clusterManager.cluster();
        }
    }
}
