/*
 * Turns BLE scan results into PrivateId values by grouping them on the advertised private id
 * version and resolving each group in its own way. Version 0 takes the id straight from the
 * service data. Version 2 looks hashed ids up in the mapping manager's caches, then in its
 * database, and fills both caches as it goes. Unrecognized versions keep the raw remainder, while
 * version 1 and missing versions are paired with null.
 */
package com.garnoto.tile.privatetileid

import com.pelsaza.android.ble.scan.result.TileScanResult
import com.pelsaza.android.data.table.PrivateIdHashMapping
import com.pelsaza.core.time.DateProvider

class PrivateIdFactory(
  val defaultResolver: DefaultPrivateIdResolver,
  val privateIdV0: PrivateIdV0,
  val privateIdV2: PrivateIdV2,
  val dateProvider: DateProvider
) {

  /**
   * Each pair keeps its scan result, but output follows group order: inputs with versions [2, 0,
   * null] come back ordered 0, 2, null.
   */
  fun resolvePrivateIds(scanResults: List<TileScanResult>): List<Pair<TileScanResult, PrivateId?>> {
    // versions 1 and missing versions share the null group, every other unknown version goes to Int.MAX_VALUE
    val scanResultsByAdvGeneration = scanResults.groupBy {
      when (it.privateIdVersion) {
        0 -> 0
        2 -> 2
        1, null -> null
        else -> Int.MAX_VALUE
      }
    }
    val zeroGeneration = scanResultsByAdvGeneration[0]?.resolvedById() ?: emptyList()
    val twoGeneration = scanResultsByAdvGeneration[2]?.resolvedByPrivateId() ?: emptyList()

    //unknowns -- keep the whole id after the version and take the version from the scan result
    val twoGenerationUnknownCompatible = scanResultsByAdvGeneration[Int.MAX_VALUE]?.resolvedByDefault() ?: emptyList()

    //version 1 and missing versions are not resolved
    val missingType = scanResultsByAdvGeneration[null]?.map { Pair<TileScanResult, PrivateId?>(it, null) } ?: emptyList()

    // Concatenating the groups reorders results, and version 0 results without service data are
    // absent from the output.
    return zeroGeneration + twoGeneration + twoGenerationUnknownCompatible + missingType
  }

  private fun List<TileScanResult>.resolvedById(): List<Pair<TileScanResult, PrivateId?>> {
    // Results with no service data are dropped here rather than paired with null.
    return this.filter{
      it.serviceData != null
    }.map { scanResult: TileScanResult ->
      //validate
      val privateId = scanResult.serviceData
      val resolvedId = if(privateId != null && privateId.length >= 4 ) {
        // Keeps at most characters 4 through 19, so a 24-character string yields 16 characters and
        // a 10-character string yields 6.
        val end = minOf(privateId.length, 20)
        val idWithoutVersion = privateId.substring(4, end)

        //the hashed id and tile id will be the same for V0
        PrivateId(
          hashedId = idWithoutVersion,
          tileId = idWithoutVersion,
          counter = 0,
          version = 0
        )
      } else {
        null
      }
      scanResult to resolvedId
    }
  }

  private fun List<TileScanResult>.resolvedByPrivateId(): List<Pair<TileScanResult, PrivateId?>> {
    val privateTwoHoppedResultPairs  = this.map {
      val privateId = it.serviceData
      if(privateId != null && privateId.length >= 4 ) {
        val end = minOf(privateId.length, 20)
        val idWithoutVersion = privateId.substring(4, end)
        it to idWithoutVersion
      } else {
        it to null
      }
    }

    // Only extracted ids are looked up; results with short or missing service data stay paired
    // with null.
    val hashedIds = privateTwoHoppedResultPairs.mapNotNull { it.second }

    val manager = privateIdV2.privateIdHashMappingManager
    // look up known mappings first, then hashes already known to be missing
    val cachedPairs = hashedIds.map { hashedId ->
      val mapping: PrivateIdHashMapping? = manager.mappingCache.get(hashedId)
        ?: manager.notFoundCache.get(hashedId)?.let { PrivateIdHashMappingManager.NotFoundHashMapping(hashedId) }
      hashedId to mapping
    }
    val cached = cachedPairs.mapNotNull { it.second }
      .filter { it !is PrivateIdHashMappingManager.NotFoundHashMapping }
    val uncachedIds = cachedPairs.filter { it.second == null }.map { it.first }

    // Only hashes absent from both caches reach the database, in a single batched call.
    val fetched = manager.privateIdHashMappingDb.getHashMappings(uncachedIds)
    val notFoundIds = uncachedIds.toMutableSet()
    for (mapping in fetched) {
      notFoundIds.remove(mapping.hashedTileUuid)
      manager.mappingCache.put(mapping.hashedTileUuid, mapping)
    }
    // Hashes the database did not return are recorded as missing, so later scans skip the query
    // for them.
    for (hashedId in notFoundIds) {
      manager.notFoundCache.put(hashedId, false)
    }

    // A mapping becomes a resolved id only when both tileUuid and counter are present.
    val privateIdsByHash = (fetched + cached).mapNotNull { mapping ->
      val tileUuid = mapping.tileUuid
      if (tileUuid != null) {
        mapping.counter?.let { counter ->
          PrivateId(
            hashedId = mapping.hashedTileUuid,
            tileId = tileUuid,
            counter = counter,
            version = 2
          )
        }
      } else {
        null
      }
    }.associateBy { it.hashedId }

    return privateTwoHoppedResultPairs.map { (scanResult, hashedId) ->
      val resolvedId = hashedId?.let {
        // Unmatched hashes still yield a version 2 PrivateId with a null tile id and a null
        // counter.
        privateIdsByHash[it] ?: PrivateId(hashedId = it, tileId = null, counter = null, version = 2)
      }
      scanResult to resolvedId
    }
  }

  private fun List<TileScanResult>.resolvedByDefault(): List<Pair<TileScanResult, PrivateId?>> {
    return this.map { scanResult ->
      val privateId = scanResult.serviceData
      val resolvedId = if (privateId != null) {
        val version = scanResult.privateIdVersion
        // Unknown versions keep everything after the first four characters, with no 20-character
        // cap, and carry the scan's own version number.
        if (version != null && privateId.length >= 4) {
          PrivateId(
            hashedId = privateId.substring(4, privateId.length),
            tileId = null,
            counter = null,
            version = version
          )
        } else {
          null
        }
      } else {
        null
      }
      scanResult to resolvedId
    }
  }
}
