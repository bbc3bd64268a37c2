/*
 * Camera-move listener that ties the history director's selection to what is on screen: on each
 * move it reads the presenter's view and the director's selected cluster, and clears the selection
 * once that cluster's point is outside the visible map.
 */
package maptasks;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.locationhistory.clustering.ClusterV1;
import com.garnoto.tile.locationhistory.view.HistoryDirector;
import com.garnoto.tile.locationhistory.view.map.MapMvp$View;
import com.garnoto.tile.locationhistory.view.map.MapPresenterV1;

/**
 * MapPresenterV1's camera-move listener (its directorTask). When the selected cluster leaves the
 * visible part of the map, the director clears the selection.
 */
public final class DirectorBindingTask implements GoogleMap.OnCameraMoveListener {
    public final MapPresenterV1 presenter;
    public final HistoryDirector director;

    public DirectorBindingTask(MapPresenterV1 presenter, HistoryDirector director) {
        this.presenter = presenter;
        this.director = director;
    }

    @Override
    public final void onCameraMove() {
        MapMvp$View view = presenter.view;
        ClusterV1 selected = director.getSelectedCluster();
        // Before the presenter has a view, or while nothing is selected, a camera move does
        // nothing.
        if (view == null || selected == null) {
            return;
        }
        // Only the cluster's single coordinate is tested, and GoogleMap calls onCameraMove
        // repeatedly during a move, so the selection is cleared as soon as that point leaves the
        // screen, even mid-gesture.
        if (!view.isVisible(new LatLng(selected.latitude, selected.longitude))) {
            director.clearSelection();
        }
    }
}
