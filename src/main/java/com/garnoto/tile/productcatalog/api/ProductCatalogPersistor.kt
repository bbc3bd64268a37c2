/*
 * Keeps product catalog bookkeeping values in the injected tile SharedPreferences, each property
 * reading and writing its own key through a delegate, so an assignment persists and later reads,
 * even in a new instance, return the stored value.
 */
package com.garnoto.tile.productcatalog.api

import android.content.SharedPreferences
import com.pelsaza.android.data.sharedprefs.BaseTilePersistManager
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.utils.android.IntSharedPreference
import com.pelsaza.utils.android.LongSharedPreference

/**
 * These strings are the stored keys, so renaming one leaves earlier saved values under the old key
 * unread.
 */
private const val PRODUCT_CATALOG_VERSION = "PRODUCT_CATALOG_VERSION"
private const val PRODUCT_CATALOG_REVISION = "PRODUCT_CATALOG_REVISION"
private const val PRODUCT_CATALOG_TIMESTAMP = "PRODUCT_CATALOG_TIMESTAMP"
private const val KEY_PRODUCT_CATALOG_LAST_MODIFIED_TIMESTAMP = "KEY_PRODUCT_CATALOG_LAST_MODIFIED_TIMESTAMP"

class ProductCatalogPersistor constructor(
    @TilePrefs sharedPreferences: SharedPreferences
) : BaseTilePersistManager(sharedPreferences) {

    var productCatalogVersion by IntSharedPreference(
        sharedPreferences,
        PRODUCT_CATALOG_VERSION
    )
    var productCatalogRevision by IntSharedPreference(
        sharedPreferences,
        PRODUCT_CATALOG_REVISION
    )
    /**
     * With the 0L default, reading either timestamp before anything was written yields 0.
     */
    var productCatalogTimestamp by LongSharedPreference(
        sharedPreferences,
        PRODUCT_CATALOG_TIMESTAMP,
        0L
    )
    var lastModifiedTimestamp by LongSharedPreference(
        sharedPreferences,
        KEY_PRODUCT_CATALOG_LAST_MODIFIED_TIMESTAMP,
        0L
    )
}
