package com.pelsaza.android.ble.privatetileid

import com.pelsaza.android.ble.scan.result.TileScanResult
import com.pelsaza.android.time.TileClock

class PrivateIdFactory(
    private val defaultResolver: DefaultPrivateIdResolver,
    private val privateIdV0: PrivateIdV0,
    private val privateIdV2: PrivateIdV2,
    private val tileClock: TileClock
) {
    /**
     * The output order is unversioned and v1 results, then unknown versions, then v2, then v0. It
     * does not follow input order.
     */
    fun resolvePrivateIds(tileScanResults: List<TileScanResult>): List<Pair<TileScanResult, PrivateId?>> {
        // Version 1 is grouped with results without a version; unknown versions go to the default resolver
        val groupedResults = tileScanResults.groupBy {
            when (it.privateIdVersion) {
                0 -> 0
                2 -> 2
                1, null -> null
                else -> Int.MAX_VALUE
            }
        }

        // v0 results without service data are dropped entirely, so the output can be shorter than
        // the input.
        val v0Pairs = groupedResults[0]
            ?.filter { it.serviceData != null }
            ?.map { Pair(it, privateIdV0.parse(it.serviceData)) }
            .orEmpty()

        val v2Pairs = groupedResults[2]?.let { results ->
            val hashedV2Pairs = results
                .map { Pair(it, privateIdV2.extractHashedId(it.serviceData)) }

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
            ?.map { Pair(it, defaultResolver.resolve(it.serviceData, it.privateIdVersion)) }
            .orEmpty()

        return groupedResults[null]?.map { Pair(it, null) }.orEmpty() +
                defaultPairs +
                v2Pairs +
                v0Pairs
    }

    /**
     * Resolves one device's stored service data the way resolvePrivateIds resolves a scan result:
     * v0 is parsed, a v2 hash is looked up (the bare hash is kept when no mapping is known),
     * version 1 or no version gives null, and any other version goes to the default resolver.
     */
    fun resolve(serviceData: String?, version: Int?): PrivateId? =
        when (version) {
            0 -> serviceData?.let { privateIdV0.parse(it) }
            2 -> privateIdV2.extractHashedId(serviceData)?.let { hashedId ->
                privateIdV2.privateIdHashMappingProvider
                    .findMappings(listOf(hashedId))
                    .mapNotNull { privateIdV2.toPrivateId(it) }
                    .lastOrNull { it.hashedId == hashedId }
                    ?: PrivateId(hashedId, null, null, 2)
            }
            1, null -> null
            else -> defaultResolver.resolve(serviceData, version)
        }
}
