package com.garnoto.tile.locationhistory.view.map;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.LocationSource;
import com.garnoto.tile.locationhistory.clustering.ClusterV1;

import java.util.ArrayList;
import java.util.List;

/**
 * Map work that HistoryMapFragmentV1 queues. Kind 1 moves the camera to a CameraUpdate at once.
 * Kind 2 (background queue) builds one ClusterableMapPin per cluster; on the UI queue it replaces
 * the pins with them, keeps the currently connected pin, and re-clusters. Kind 3 hands a location
 * to the map's my-location layer.
 */
public final class HistoryMapFragmentTask implements Runnable {
    public final int kind;
    public final HistoryMapFragmentV1 fragment;
    public final Object payload;

    public HistoryMapFragmentTask(int kind, HistoryMapFragmentV1 fragment, Object payload) {
        this.kind = kind;
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 1:
                fragment.moveOrAnimateCamera((CameraUpdate) payload, 0);
                break;
            case 2: {
                List<ClusterV1> clusters = (List<ClusterV1>) payload;
                List<MapPin> pins = new ArrayList<>();
                if (clusters != null) {
                    for (ClusterV1 cluster : clusters) {
                        pins.add(new ClusterableMapPin(cluster));
                    }
                }
                fragment.uiQueue.enqueue(() -> {
                    fragment.clusterManager.clearItems();
                    if (fragment.connectedPin != null) {
                        pins.add(fragment.connectedPin);
                    }
                    fragment.clusterManager.addItems(pins);
                    fragment.clusterManager.cluster();
                });
                break;
            }
            case 3: {
                LocationSource.OnLocationChangedListener listener = fragment.presenter.getOnLocationChangedListener();
                if (listener != null) {
                    listener.onLocationChanged((Location) payload);
                }
                break;
            }
            default:
                break;
        }
    }
}
