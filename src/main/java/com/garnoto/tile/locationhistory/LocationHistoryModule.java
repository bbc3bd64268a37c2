/*
 * Binds three implementation classes to the interfaces other code asks for:
 * TileLocationRepositoryImpl, LocationHistoryManager and LocationHistoryFeatureManager. Each
 * static method returns its argument unchanged, only widening its type.
 */
package com.garnoto.tile.locationhistory;

public abstract class LocationHistoryModule {

    public static TileLocationRepository provideTileLocationRepository(
            TileLocationRepositoryImpl tileLocationRepositoryImpl) {
        return tileLocationRepositoryImpl;
    }

    public static LocationHistoryDelegate provideLocationHistoryDelegate(
            LocationHistoryManager locationHistoryManager) {
        return locationHistoryManager;
    }

    public static LocationHistoryFeatureDelegate provideLocationHistoryFeatureDelegate(
            LocationHistoryFeatureManager locationHistoryFeatureManager) {
        return locationHistoryFeatureManager;
    }
}
