package maptasks;

import com.google.android.gms.maps.GoogleMap;
import com.garnoto.tile.locationhistory.view.map.MapMvp$View;
import com.garnoto.tile.locationhistory.view.map.MapPresenterV1;

/**
 * Map callbacks of MapPresenterV1 (its presenterTask and refreshTask). When the map has loaded the
 * view is told; a camera move the user starts by a gesture ends the presenter's active state.
 */
public final class PresenterActionTask implements GoogleMap.OnMapLoadedCallback, GoogleMap.OnCameraMoveStartedListener {
    public final MapPresenterV1 presenter;

    public PresenterActionTask(MapPresenterV1 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onMapLoaded() {
        MapMvp$View view = presenter.view;
        if (view != null) {
            view.onMapLoaded();
        }
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            presenter.setActive(false);
        }
    }
}
