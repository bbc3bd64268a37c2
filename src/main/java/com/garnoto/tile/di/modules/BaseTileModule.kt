/*
 * Supplies platform services, Google Play clients and small utilities through static provider
 * functions that each take at most a Context or the application and return a ready object. The
 * object has no fields, so no provider keeps state between calls. Two Bluetooth providers exist
 * side by side, and they differ in how they find the adapter.
 */
package com.garnoto.tile.di.modules

import android.app.usage.UsageStatsManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.net.wifi.WifiManager
import androidx.core.app.NotificationManagerCompat
import com.crashlytics.android.answers.Answers
import com.garnoto.tile.TileApplication
import com.garnoto.tile.managers.WiFiInfoManager
import com.garnoto.tile.responsibilities.ScreenStateDelegate
import com.garnoto.tile.responsibilities.WiFiInfoDelegate
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.Places
import com.google.gson.Gson
import okhttp3.OkHttpClient
import java.security.SecureRandom

object BaseTileModule {
    @JvmStatic
    fun provideBluetoothAdapter(context: Context): BluetoothAdapter? {
        // The safe cast yields null when the service is missing or is not a BluetoothManager, and
        // the adapter is then null too, so callers must accept a null adapter.
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        return bluetoothManager?.adapter
    }

    @JvmStatic
    fun provideBluetoothAdaptor(): BluetoothAdapter? {
        // Uses the process-wide default adapter instead of the system service, and returns null on
        // devices without Bluetooth.
        return BluetoothAdapter.getDefaultAdapter()
    }

    @JvmStatic
    fun provideGson(): Gson {
        return Gson()
    }

    @JvmStatic
    fun createAnswers(): Answers {
        return Answers.getInstance()
    }

    @JvmStatic
    fun provideGeoDataClient(context: Context): GeoDataClient {
        return Places.getGeoDataClient(context, null)
    }

    @JvmStatic
    fun provideGeofencingClient(tileApplication: TileApplication): GeofencingClient {
        // The geofencing client is bound to the application rather than to an arbitrary Context.
        return LocationServices.getGeofencingClient(tileApplication)
    }

    @JvmStatic
    fun provideNotificationManagerCompat(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    @JvmStatic
    fun createUsageStatsManager(context: Context): UsageStatsManager {
        // The cast is unchecked, so a null service lookup makes it throw instead of returning
        // null.
        return context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    }

    @JvmStatic
    fun provideDisckCachedPicassoOkhttpClient(context: Context): OkHttpClient {
        // Delegates to the image module factory, so this path and that factory build the client
        // the same way.
        return ImageModule_ProvideDiskCachedPicassoOkHttpClientFactory.provideDiskCachedPicassoOkHttpClient(context)
    }

    @JvmStatic
    fun provideWifiInfoDelegate(context: Context): WiFiInfoDelegate {
        // The WifiManager is fetched through the application context rather than the passed one,
        // then wrapped in a WiFiInfoManager.
        return WiFiInfoManager(context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
    }

    @JvmStatic
    fun provideScreenStateDelegate(context: Context): ScreenStateDelegate {
        return ScreenStateDelegateImpl(context)
    }

    @JvmStatic
    fun secureRandomLong(): Long {
        // Each call creates a new SecureRandom, and the value can be anywhere in the Long range,
        // negatives included.
        return SecureRandom().nextLong()
    }
}
