/*
 * Acts as both an RxJava Function and a Consumer, with accessFlags choosing the behavior. When
 * mapping, flags 0 to 7 and flag 11 pass f and the input to a named helper on a database or view
 * model class. Every other flag returns f(t) directly.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.brinotia.ui.scanning.ScanAndSecureScanningViewModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class MappingFunction(@JvmField val accessFlags: Int, @JvmField val f: (Any?) -> Any?) : Function<Any?, Any?>, Consumer<Any?> {

    @Throws(Exception::class)
    override fun apply(t: Any?): Any? {
        // Example: accessFlags 5 yields ObjectBoxTileDeviceDb.tileDeviceExistsMap(f, t), while 9,
        // 12 or 42 simply yield f(t).
        val result: Any? = when (accessFlags) {
            0 -> ObjectBoxTileDb.combineWithTransientMap(f, t)
            1 -> ObjectBoxTileDb.combineWithTransientsMap(f, t)
            2 -> ObjectBoxTileDb.observeHiddenChildrenOfParentMap(f, t)
            3 -> ObjectBoxTileDb.observeTileOptionalMap(f, t)
            4 -> ObjectBoxTileDeviceDb.observeOtaEventsByTileMap(f, t)
            5 -> ObjectBoxTileDeviceDb.tileDeviceExistsMap(f, t)
            6 -> ObjectBoxTileLocationDb.getLocationByLocalIdMap(f, t)
            7 -> ObjectBoxTileLocationDb.requestNotificationMap(f, t)
            8 -> f(t)
            9 -> f(t)
            10 -> f(t)
            11 -> ScanAndSecureScanningViewModel.mapToScanningData(f, t)
            12 -> f(t)
            13 -> f(t)
            14 -> f(t)
            15 -> f(t)
            16 -> f(t)
            17 -> f(t)
            18 -> f(t)
            else -> f(t)
        }
        return result
    }

    @Throws(Exception::class)
    override fun accept(t: Any?) {
        // As a Consumer every flag does the same thing: it calls f on the input and discards the
        // result.
        val localObj = f
        when (accessFlags) {
            0 -> localObj(t)
            1 -> localObj(t)
            else -> localObj(t)
        }
    }
}
