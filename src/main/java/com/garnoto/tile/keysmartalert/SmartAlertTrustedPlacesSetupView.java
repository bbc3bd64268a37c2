package com.garnoto.tile.keysmartalert;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.presenters.BaseMvpView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Lets the setup presenter read the address text, the map container and the map creator, render a
 * state, and move to the other setup steps or finish.
 */
public interface SmartAlertTrustedPlacesSetupView extends BaseMvpView {
    TextView getAddressCell();

    int getMapViewId();

    /**
     * May return null when no creator was set or the creator has been collected.
     */
    TileDraggableMapWithReverseGeocoderCreator getMapCreator();

    void showState(SmartAlertsTrustedPlacesSetupPresenter.TrustedPlacesDataState state);

    void showPlacesList();

    void showPlace(String locationType, LatLng... location);

    void showSelectedZones(Collection<String> zonePlaceTypeLabels, ArrayList<Integer> zonePlaceTypes);

    String getAddressText();

    void hideKeyboard();

    void showErrorToast();

    void onTrustedPlacesDone();
}
