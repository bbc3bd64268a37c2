package maptasks;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.locationhistory.view.map.HistoryMapFragmentV1;

/**
 * Centres the history map on a point, keeping the zoom: mode 1 animates (animateTo, 650 ms), mode 0
 * moves at once (centerOn, duration 0).
 */
public final class MapCameraTask implements Runnable {
    public final HistoryMapFragmentV1 fragment;
    public final double latitude;
    public final double longitude;
    public final int durationMs;
    public final int mode;

    public MapCameraTask(HistoryMapFragmentV1 fragment, double latitude, double longitude, int durationMs, int mode) {
        this.fragment = fragment;
        this.latitude = latitude;
        this.longitude = longitude;
        this.durationMs = durationMs;
        this.mode = mode;
    }

    @Override
    public void run() {
        fragment.moveOrAnimateCamera(
                CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)),
                mode == 1 ? durationMs : 0);
    }
}
