package com.pelsaza.android.ble.privatetileid

import com.pelsaza.android.ble.scan.result.TileScanResult
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.time.TileClock

class PrivateIdFactory(
    private val defaultResolver: DefaultPrivateIdResolver,
    private val privateIdV0: PrivateIdV0,
    private val privateIdV2: PrivateIdV2,
    private val tileClock: TileClock,
    private val bleUtils: BleUtils
) {
    /**
     * The output order is unversioned and v1 results, then unknown versions, then v2, then v0. It
     * does not follow input order.
     */
    fun resolvePrivateIds(tileScanResults: List<TileScanResult>): List<Pair<TileScanResult, PrivateId?>> {
        // Version 1 is grouped with results without a version; unknown versions go to the default resolver
        val groupedResults = tileScanResults.groupBy {
            when (it.privateIdVersion.value) {
                0 -> 0
                2 -> 2
                1, null -> null
                else -> Int.MAX_VALUE
            }
        }

        // v0 results without service data are dropped entirely, so the output can be shorter than
        // the input.
        val v0Pairs = groupedResults[0]
            ?.filter { it.serviceData.value != null }
            ?.map { Pair(it, privateIdV0.parse(it.serviceData.value)) }
            .orEmpty()

        val v2Pairs = groupedResults[2]?.let { results ->
            val hashedV2Pairs = results
                .map { Pair(it, privateIdV2.extractHashedId(it.serviceData.value)) }

            // A single findMappings call covers all v2 hashes. With duplicate hashedIds,
            // associateBy keeps the last one.
            val mappings = privateIdV2.privateIdHashMappingProvider
                .findMappings(hashedV2Pairs.mapNotNull { it.second })
                .mapNotNull { privateIdV2.toPrivateId(it) }
                .associateBy { it.hashedId }

            hashedV2Pairs
                .map { Pair(it.first, it.second?.let { hashedId -> mappings[hashedId] ?: PrivateId(hashedId, null, null, 2) }) }
        }.orEmpty()

        val defaultPairs = groupedResults[Int.MAX_VALUE]
            ?.map { Pair(it, defaultResolver.resolve(it.serviceData.value, it.privateIdVersion.value)) }
            .orEmpty()

        return groupedResults[null]?.map { Pair(it, null) }.orEmpty() +
                defaultPairs +
                v2Pairs +
                v0Pairs
    }
}
