/*
 * Contract the trusted-place edit presenter drives: it pushes address-editing state, location type
 * with address status, labels, selectable types with a preselected index and safe-zone
 * coordinates, and reads back the map view id, address TextView and draggable map in attachView.
 */
package com.garnoto.tile.keysmartalert.mvpviews;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.keysmartalert.TileDraggableMapWithReverseGeocoderCreator;
import com.garnoto.tile.presenters.BaseMvpView;

import java.util.ArrayList;

public interface PostSetupEditTrustedPlacesView extends BaseMvpView {

    void setAddressEnabled(boolean enabled);

    void setLocationType(int locationTypeId, int addressStatus);

    void setLocationLabel(String locationLabel);

    void showLocationTypes(ArrayList<String> locationTypeNames, ArrayList<Integer> locationTypeIcons, int defaultIndex);

    void finishScreen();

    void showSafeZones(String locationType, LatLng[] latLngs);

    int getMapViewId();

    TextView getAddressTextView();

    TileDraggableMapWithReverseGeocoderCreator getDraggableMap();
}
