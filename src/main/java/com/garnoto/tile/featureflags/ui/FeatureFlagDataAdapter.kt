/*
 * Flattens the feature store's defaults into one list of rows: a header for each feature, followed
 * by that feature's params.
 */
package com.garnoto.tile.featureflags.ui

import com.garnoto.tile.featureflags.ui.FeatureFlagAdapter.FeatureItem
import com.garnoto.tile.featureflags.ui.FeatureFlagAdapter.FeatureItem.Feature
import com.garnoto.tile.featureflags.ui.FeatureFlagAdapter.FeatureItem.FeatureParam
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.TreeMap

class FeatureFlagDataAdapter(val storeManager: FeatureStoreManager) {

    fun getFeatureItems(): ArrayList<FeatureItem> {
        val mapFeatures = Collections.unmodifiableMap(storeManager.defaultStore.features)
        // Copying into a TreeMap orders the features by key, so the headers appear alphabetically.
        val sortedFeatures = TreeMap(mapFeatures)
        val data = ArrayList<FeatureItem>()
        for (featureKey in sortedFeatures.keys) {
            data.add(Feature(featureKey))
            val items = ArrayList<FeatureItem>()
            val mapParams = sortedFeatures[featureKey]
            for (paramKey in mapParams!!.keys) {
                items.add(FeatureParam(featureKey, paramKey))
            }
            // Params are sorted within each feature, so they never mix across headers.
            Collections.sort(items, FeatureItemComparator())
            data.addAll(items)
        }

        return data
    }

    /**
     * Puts a row titled enable first and orders the rest by title; for the titles timeout, enable
     * and alpha the result is enable, alpha, timeout.
     */
    class FeatureItemComparator : Comparator<FeatureItem> {
        override fun compare(item1: FeatureItem, item2: FeatureItem): Int {
            val key1 = item1.title
            val key2 = item2.title
            return when {
                "enable" == key1 -> -1
                "enable" == key2 -> 1
                else -> key1.compareTo(key2)
            }
        }
    }
}
