package com.garnoto.tile.tilesmap

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Proxy

// Stand-ins for what Play services gives the Maps SDK on a device, through the SDK's own hooks.

/**
 * A proxy of a Maps SDK interface: object results are wrapped names, the delegates of what it adds
 * (circles, markers) proxies of their own, other results empty.
 */
private fun standIn(type: Class<*>, answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): Any =
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        answer(method.name, args) ?: when (method.returnType) {
            IObjectWrapper::class.java -> ObjectWrapper.wrap(args?.firstOrNull() ?: method.name)
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Float.TYPE -> 0f
            else -> if (method.returnType.isInterface) standIn(method.returnType) else null
        }
    }

private inline fun <reified T> standIn(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
    standIn(T::class.java, answer) as T

/** The icon factory that the SDK sets up when a map view is created (MapsInitializer). */
fun installStandInMapIconFactory() = BitmapDescriptorFactory.zza(standIn<zzi>())

/**
 * A GoogleMap whose delegate records the options of each marker on the map (clear() empties the
 * record); the icon and camera-update factories that go with a map are set up too.
 */
fun recordingGoogleMap(markers: MutableList<MarkerOptions>): GoogleMap {
    installStandInMapIconFactory()
    CameraUpdateFactory.zza(standIn<ICameraUpdateFactoryDelegate>())
    val uiSettings = standIn<IUiSettingsDelegate>()
    return GoogleMap(standIn<IGoogleMapDelegate> { name, args ->
        when (name) {
            "getUiSettings" -> uiSettings
            "addMarker" -> { markers.add(args!![0] as MarkerOptions); null }
            "clear" -> { markers.clear(); null }
            else -> null
        }
    })
}
