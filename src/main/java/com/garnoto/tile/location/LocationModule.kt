/*
 * Provider functions for wiring location dependencies. Three of them build Google Play services
 * clients (activity recognition, fused location and geofencing) from a Context. The other three
 * return the implementation they are given as its interface, unchanged, so the interface resolves
 * to whatever instance is passed in. @JvmStatic lets Java callers use them as static methods on
 * the object.
 */
package com.garnoto.tile.location

import android.content.Context
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.garnoto.tile.location.motion.MotionTransitionClient
import com.garnoto.tile.location.motion.MotionTransitionClientImpl
import com.pelsaza.android.location.update.TileLocationUpdateClient
import com.pelsaza.android.location.update.TileLocationUpdateClientImpl

object LocationModule {

    /**
     * Each of the three Context functions delegates straight to the Play services factory for that
     * client type.
     */
    @JvmStatic
    fun provideActivityRecognitionClient(context: Context): ActivityRecognitionClient =
        ActivityRecognition.getClient(context)

    @JvmStatic
    fun provideFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    @JvmStatic
    fun provideGeofencingClient(context: Context): GeofencingClient =
        LocationServices.getGeofencingClient(context)

    /**
     * Each binding function returns its argument as is, cast up to the interface, with no
     * wrapping.
     */
    @JvmStatic
    fun provideMotionTransitionClient(
        activityDetectionClientImpl: MotionTransitionClientImpl
    ): MotionTransitionClient = activityDetectionClientImpl

    @JvmStatic
    fun provideLocationPersistor(
        locationPersistorImpl: LocationPersistorImpl
    ): LocationPersistor = locationPersistorImpl

    @JvmStatic
    fun provideTileLocationUpdateClient(
        tileLocationUpdateClientImpl: TileLocationUpdateClientImpl
    ): TileLocationUpdateClient = tileLocationUpdateClientImpl
}
