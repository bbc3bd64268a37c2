package com.garnoto.tile.leftbehind.leftywithoutx.ui;

/**
 * Where the map's reverse geocoding shows its progress and result: the address text and whether
 * the place can be saved.
 */
public interface AddressTarget {
    void showPlaceNameError(String placeName);

    void setSaveButtonEnabled(boolean enabled);
}
