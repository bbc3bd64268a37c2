/*
 * Wraps a map view. Callers set a setup listener and fetch the TileMap and View. They forward each
 * host lifecycle callback, including saved state, to it.
 */
package com.garnoto.tile.responsibilities;

import android.os.Bundle;
import android.view.View;

public interface TileMapView {
    void setMapSetupListener(SetupMapCallbackListener setMapSetupListener);
    TileMap getMap();
    View getView();
    void onCreate(Bundle savedInstanceState);
    void onDestroy();
    void onLowMemory();
    void onPause();
    void onResume();
    void onSaveInstanceState(Bundle outState);
}
