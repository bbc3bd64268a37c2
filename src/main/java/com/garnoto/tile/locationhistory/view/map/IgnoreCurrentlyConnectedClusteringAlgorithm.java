/*
 * Keeps non-clusterable pins out of the distance-based clustering. addItem sends clusterable pins
 * to the parent algorithm and wraps every other pin in its own SingleItemCluster, held in a
 * separate list. getClusters adds those single clusters to the parent's result at any zoom, so
 * each connected pin is drawn alone. removeItem and clearItems keep that list in step with the
 * parent.
 */
package com.garnoto.tile.locationhistory.view.map;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * A clustering algorithm that keeps all currently connected tiles out of the clusters,
 * each of them getting a cluster of its own.
 */
@Deprecated
public class IgnoreCurrentlyConnectedClusteringAlgorithm extends NonHierarchicalDistanceBasedAlgorithm<MapPin> {
    /**
     * Duplicates are allowed: adding the same pin twice makes two single clusters, and removeItem
     * drops both.
     */
    public final ArrayList<Cluster<MapPin>> connectedClusters;

    public IgnoreCurrentlyConnectedClusteringAlgorithm() {
        connectedClusters = new ArrayList<>();
    }

    @Override
    public void clearItems() {
        super.clearItems();
        connectedClusters.clear();
    }

    @Override
    public Set<? extends Cluster<MapPin>> getClusters(float zoom) {
        Set<Cluster<MapPin>> clusters = (Set<Cluster<MapPin>>) (Set) super.getClusters(zoom);
        // Adds the single clusters into the set the parent returned. For example, three nearby
        // history pins and one connected pin may come out as one merged cluster plus one single
        // cluster.
        clusters.addAll(connectedClusters);
        return clusters;
    }

    @Override
    public boolean removeItem(MapPin item) {
        if (item == null) {
            return false;
        }
        boolean success = super.removeItem(item);

        // clean up since connected pins aren't cleaned up by super.removeItem()
        if (!connectedClusters.isEmpty()) {
            Iterator<Cluster<MapPin>> it = connectedClusters.iterator();
            while (it.hasNext()) {
                boolean needsRemoving = false;
                Cluster<MapPin> existingCluster = it.next();
                for (MapPin existingItem : existingCluster.getItems()) {
                    // Compares by identity rather than equals, so only the very pin object that
                    // was added is matched.
                    if (existingItem == item) {
                        needsRemoving = true;
                        break;
                    }
                }
                if (needsRemoving) {
                    it.remove();
                }
            }
        }

        return success;
    }

    @Override
    public boolean addItem(MapPin item) {
        if (item == null) {
            return false;
        }
        boolean success;
        if (item.isClusterable()) {
            success = super.addItem(item);
        } else {
            // Each non-clusterable pin gets its own cluster. ArrayList.add returns true here.
            success = connectedClusters.add(new SingleItemCluster(item));
        }
        return success;
    }

    /**
     * Represents a cluster with only a single item in it.
     */
    public static class SingleItemCluster implements Cluster<MapPin> {
        @NonNull public final MapPin pin;

        public SingleItemCluster(@NonNull MapPin pin) {
            this.pin = pin;
        }

        @Override
        public LatLng getPosition() {
            return pin.getPosition();
        }

        @Override
        public Collection<MapPin> getItems() {
            // An immutable one-element collection holding the pin.
            return Collections.singleton(pin);
        }

        @Override
        public int getSize() {
            return 1;
        }
    }
}
