/*
 * Stores product catalog bookkeeping values as properties delegated to the injected
 * SharedPreferences, so reading or assigning a property reads or writes its own key.
 */
package com.pelsaza.productcatalog.api

import android.content.SharedPreferences
import com.pelsaza.android.data.sharedprefs.BaseTilePersistManager
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.utils.android.IntSharedPreference
import com.pelsaza.utils.android.LongSharedPreference

class ProductCatalogPersistor(
    @TilePrefs sharedPreferences: SharedPreferences,
): BaseTilePersistManager(sharedPreferences) {

    var productCatalogVersion by IntSharedPreference(sharedPreferences, "PRODUCT_CATALOG_VERSION")
    var productCatalogRevision by IntSharedPreference(sharedPreferences, "PRODUCT_CATALOG_REVISION")
    /**
     * Reads as 0L until a timestamp has been stored under this key.
     */
    var productCatalogTimestamp by LongSharedPreference(sharedPreferences, "PRODUCT_CATALOG_TIMESTAMP", 0L)

    /**
     * Uses a separate key from productCatalogTimestamp, so the two values never overwrite each
     * other.
     */
    var lastModifiedTimestamp by LongSharedPreference(sharedPreferences, "KEY_PRODUCT_CATALOG_LAST_MODIFIED_TIMESTAMP", 0L)
}
