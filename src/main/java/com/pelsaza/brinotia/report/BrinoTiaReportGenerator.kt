/*
 * Builds a scan report from collected scans and rejects too few scans before doing any work. The
 * Tile ids from each scan become one server request entry per scan. Jiobit detections are tallied
 * locally across scans and take their name and image from the catalog entry for a fixed product
 * code. In the signed service call's results, those without an ownership status join the Jiobit
 * rows as unknown devices and the rest become known devices. Both lists are sorted by detection
 * count, highest first, and the private converter shares the catalog and media lookups.
 */
package com.pelsaza.brinotia.report

import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.android.data.table.isShared
import com.pelsaza.android.network.onErrorWrapError
import com.pelsaza.android.network.api.BrinoTiaRequest
import com.pelsaza.android.network.api.BrinoTiaResult
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.brinotia.BrinoTiaFeatures
import com.pelsaza.brinotia.api.BrinoTiaApi
import com.pelsaza.brinotia.models.BrinoTiaScan
import com.pelsaza.brinotia.models.BrinoTiaTileDetection
import com.pelsaza.brinotia.models.TileDetectionType
import com.pelsaza.productcatalog.ProductCatalog
import io.reactivex.Single

class BrinoTiaReportGenerator(
    val brinoTiaApi: BrinoTiaApi,
    val authenticationDelegate: AuthenticationDelegate,
    val productCatalog: ProductCatalog,
    val mediaAssetUrlHelper: MediaAssetUrlHelper,
    scanSecureFeatures: BrinoTiaFeatures
) {
    val scanSecureFeatures: BrinoTiaFeatures = scanSecureFeatures

    /**
     * Emits MinimumNumberScansNotReached when, for example, two scans are given and the minimum is
     * three; no request is sent in that case.
     */
    fun generateReport(brinoTiaScans: ArrayList<BrinoTiaScan>): Single<ScanAndSecureResult> {
        // The minimum comes from the anti-stalking feature flags.
        if (brinoTiaScans.size < scanSecureFeatures.minimumNumberOfScans) {
            return Single.error { MinimumNumberScansNotReached() }
        }
        // Tile detections are resolved by the server, one request per scan
        val reportRequests = brinoTiaScans.map { scan ->
            BrinoTiaRequest(
                privateIds = scan.tileDetections
                    .filter { it.type === TileDetectionType.Tile }
                    .map { it.id }
            )
        }

        // Jiobit detections are counted locally across all scans
        val jiobitDetections = brinoTiaScans.flatMap { scan ->
            scan.tileDetections
        }.filter { it.type === TileDetectionType.Jiobit }
        val jiobitProduct = productCatalog.getProduct("HAWKING1")
        val jiobitImageUrl = mediaAssetUrlHelper.getBestUrlToUse(jiobitProduct?.portfolio?.listedIcon?.assets)
        // Each scan's detections form a Set, so a Jiobit counts at most once per scan; one seen in
        // three of four scans gets timesDetected 3.
        val jiobitDetectedMap = jiobitDetections.groupingBy { it }.eachCount()
        val jiobitDetected = jiobitDetectedMap.map { entry ->
            val brinoTiaTileDetection: BrinoTiaTileDetection = entry.key
            val timesDetected: Int = entry.value
            TileDetected(
                id = brinoTiaTileDetection.id,
                deviceName = jiobitProduct?.displayName,
                deviceImageUrl = jiobitImageUrl,
                isShared = false,
                timesDetected = timesDetected,
                productCode = "HAWKING1"
            )
        }

        // The !! throws before any request if no user id is set; the header fields supply client
        // id, timestamp and signature for the call below.
        val headerFields = brinoTiaApi.getHeaderFields(
            "%s/tiles/anti_stalking/session",
            brinoTiaApi.authenticationDelegate.userUuid!!
        )
        return brinoTiaApi.brinoTiaApiService.brinoTiaApiService(
            headerFields.clientUuid,
            headerFields.timestamp,
            headerFields.signature,
            reportRequests
        ).onErrorWrapError()
            .map { response ->
                val unknownTiles = response.result.filter {
                    // Results with no ownership status are reported as unknown, alongside the
                    // locally counted Jiobits.
                    it.ownershipStatus == null
                }.map {
                    toTileDetected(it)
                }
                // The sort below is stable, so on equal counts Jiobit rows stay ahead of server
                // results.
                val allTiles = jiobitDetected + unknownTiles
                val sharedAndOwnedTiles = response.result.filter {
                    it.ownershipStatus != null
                }.map {
                    toTileDetected(it)
                }
                ScanAndSecureResult(
                    numberOfScans = brinoTiaScans.size,
                    isLoggedIn = authenticationDelegate.isLoggedIn,
                    unknownTiles = allTiles.sortedByDescending { it.timesDetected },
                    knownTiles = sharedAndOwnedTiles.sortedByDescending { it.timesDetected }
                )
            }
    }

    /**
     * Looks up the catalog product only when the result has a product code, so the name stays null
     * without one; isShared is false when ownership status is null, and the count comes straight
     * from the server.
     */
    private fun toTileDetected(result: BrinoTiaResult): TileDetected {
        val productJewel = result.productCode?.let {
            productCatalog.getProduct(it)
        }
        val productImageUrl = mediaAssetUrlHelper.getBestUrlToUse(
            productJewel
                ?.portfolio
                ?.listedIcon
                ?.assets
        )
        return TileDetected(
            id = result.privateId,
            deviceName = productJewel?.displayName,
            deviceImageUrl = productImageUrl,
            isShared = result.ownershipStatus?.isShared() ?: false,
            timesDetected = result.detectionCount,
            productCode = result.productCode.orEmpty()
        )
    }
}
