/*
 * Declares the contract for lost item reimbursement: coverage, claims, terms of service and
 * protect status for the user's nodes, each keyed by a node id string. Queries about a single node
 * return plain values at once. Network work returns RxJava Observable or Single streams of
 * LirRequestResult, so the caller chooses when to subscribe and where results are observed.
 * Protect status is also offered as a map from id to Tile.ProtectStatus, both as a one-shot sorted
 * Single and through a Subject that callers can subscribe to.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.lir.data.LocalCoverageType
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.pelsaza.android.data.table.SubscriptionTier
import com.pelsaza.android.data.table.Tile
import com.pelsaza.lib.swagger.lir.v3.models.ClaimApplicationSubmissionRequestDTO
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.Subject
import java.io.File

/**
 * Holds the implementation class name as a fixed string instead of a class reference.
 */
private val className = "com.garnoto.tile.lir.LirManagerImpl"

/**
 * Lost item reimbursement: coverage, claims, terms of service and protect status of the user's
 * nodes. LirManagerImpl implements it.
 */
interface LirManager {

    fun isLirFeatureEnabled(): Boolean

    fun isPremiumProtectAvailable(): Boolean

    fun canRecharge(nodeId: String): Boolean

    fun getArchetypeDisplayName(nodeId: String): String

    fun getArchetypeDisplayNames(nodeId: String): List<String>

    fun getDaysSinceActivation(nodeId: String): Int

    fun getArchetype(nodeId: String): Archetype

    fun getSetUpType(nodeId: String): SetUpType

    /**
     * Returns null when no requester is available, so callers must handle a node with no image.
     */
    fun getNodeImageRequester(nodeId: String, useArchetypeAsBackup: Boolean?): ImageRequester?

    fun isTrueWirelessNode(nodeId: String): Boolean

    fun isUrbNode(nodeId: String): Boolean

    fun isNodeUnregistered(nodeId: String): Boolean

    fun isNodeUnassigned(nodeId: String): Boolean

    /**
     * Null when no Tile is found for the id.
     */
    fun getTile(nodeId: String): Tile?

    /**
     * Updates the claimed item's coverage ([coverageUuid], for the Tile [tileId]) with the price
     * and currency the user confirmed, before the claim is submitted; a coverage result lets the
     * claim go on.
     */
    fun updateCoverageDetails(
        price: Double,
        nodeId: String?,
        coverageUuid: String,
        tileId: String,
        lirMovedEventId: String,
        currencyCode: String?
    ): Observable<LirRequestResult>

    /**
     * tilePrice and promoCode may be null; the other fields are required.
     */
    fun updateCoverageForNode(
        tilePrice: Double?,
        nodeId: String,
        subscriptionId: String,
        plan: String,
        currencyCode: String,
        promoCode: String?,
    ): Observable<LirRequestResult>

    /**
     * isUpgrade separates an upgrade from a first acceptance of the terms for the given tier.
     */
    fun updateTosStatus(tier: SubscriptionTier, isUpgrade: Boolean): Single<LirRequestResult>

    fun refreshTosStatus(tier: SubscriptionTier): Single<LirRequestResult>

    fun refreshBaseTosStatus(): Single<LirRequestResult>

    fun getTosStatus(tier: SubscriptionTier): Single<LirRequestResult>

    /**
     * Works synchronously, with no stream, so the cleared state holds once the call returns.
     */
    fun clearTosStatus()

    fun checkAndLogForIOSBackdoor()

    /**
     * With silent set, the load is meant to run without visible loading feedback.
     */
    fun loadProtectStatusMapByCoverageLevel(silent: Boolean, type: LocalCoverageType): Observable<LirRequestResult>

    fun loadPremiumProtectStatusMapUiSorted(): Single<Map<String, Tile.ProtectStatus>>

    fun loadCoverageFullInfo(nodeId: String): Observable<LirRequestResult>

    fun clearCoverageStatusCache()

    fun checkClaimPendingOrMultipleCoverage(): Single<Boolean>

    fun uploadNodePhoto(photoFile: File, nodeId: String): Observable<LirRequestResult>

    fun deleteAllCoverage(nodeId: String): Observable<LirRequestResult>

    fun loadClaim(nodeId: String, type: LocalCoverageType): Observable<LirRequestResult>

    fun startClaim(coverageUuid: String, updateAlternatePickup: Boolean?): Observable<LirRequestResult>

    /**
     * Every argument is nullable, so callers may submit without a claim id, status or new
     * description.
     */
    fun startClaimSubmit(
        claimId: Long?,
        submissionStatus: ClaimApplicationSubmissionRequestDTO.Status?,
        updatedDescription: String?,
    ): Observable<LirRequestResult>

    fun deleteClaim(claimId: String): Observable<LirRequestResult>

    /**
     * The star projection hides the element type, so callers can only react to success or error.
     */
    fun loadNonUrbCoverageStatus(): Single<*>

    fun syncProtectStatusMap()

    fun submitCoverage(coverageUuid: String): Observable<LirRequestResult>

    fun submitCoverageForNode(nodeId: String): Observable<LirRequestResult>

    /**
     * Apart from localCoverageType and nodeId, every argument is nullable; price is passed as text
     * while value is a Double.
     */
    fun startCoverage(
        localCoverageType: LocalCoverageType,
        updateTosTypeToDigital: Boolean?,
        value: Double?,
        nodeId: String,
        memberTileId: String?,
        price: String?,
        subPlanId: String?,
        currencyCode: String?,
    ): Observable<LirRequestResult>

    fun loadCoverageEligibility(localCoverageType: LocalCoverageType): Observable<LirRequestResult>

    fun loadCoverage2(nodeId: String, coverageLevel: LocalCoverageType): Observable<LirRequestResult>

    /**
     * A Subject is both observer and observable, so callers can push new maps into it as well as
     * receive them.
     */
    fun protectStatusMapSubject(): Subject<Map<String, Tile.ProtectStatus>>

    /**
     * The element type is nullable, unlike the other streams here.
     */
    fun loadProtectStatus(nodeId: String, type: LocalCoverageType, silent: Boolean): Observable<LirRequestResult?>
}
