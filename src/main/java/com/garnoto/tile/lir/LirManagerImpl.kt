/*
 * Implements LirManager by answering per-node questions from the node cache and product catalog,
 * and by turning the coverage, claim, eligibility and terms-of-service endpoints into Rx streams
 * of LirRequestResult. Network answers are mapped into result objects, and the mapping helpers use
 * onErrorReturn to turn failures into LirRequestResult.Error items, so those streams end with an
 * error value rather than onError. The all-nodes coverage status request is held in
 * coverageStatusCache under lock and shared between subscribers. Claim and coverage changes clear
 * that cache through refreshCacheOnSuccess, so the next read fetches again. Terms-of-service
 * answers are kept in shared preferences with a one-day expiry on the elapsed-realtime clock, and
 * protect-status maps are pushed into a replaying subject by syncProtectStatusMap.
 */
package com.garnoto.tile.lir

import android.content.SharedPreferences
import android.text.format.DateUtils
import com.telvitec.proving.grounds.operators.PerishableSharedCacheTransformer
import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.lir.data.LocalCoverageType
import com.garnoto.tile.lir.data.TosStatusConverter
import com.garnoto.tile.lir.data.TosStatusInfo
import com.garnoto.tile.lir.data.isLevelOfCoverageType
import com.garnoto.tile.lir.net.LirClaimApi
import com.garnoto.tile.lir.net.LirCoverageApi
import com.garnoto.tile.lir.net.LirCoverageEligibilityApi
import com.garnoto.tile.lir.net.LirCoverageStatusApi
import com.garnoto.tile.lir.net.LirInsuranceTosApi
import com.garnoto.tile.lir.net.TosOptInDto
import com.garnoto.tile.lir.net.TosOptInStatus
import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.garnoto.tile.replacements.net.SeamlessLoginApi
import com.garnoto.tile.subscription.FeatureCatalogDelegate
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeHelper
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.SubscriptionPaymentProvider
import com.pelsaza.android.data.table.SubscriptionTier
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.network.ApiEndpoints
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.onErrorWrapError
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.lib.swagger.lir.v3.models.ClaimApplicationSubmissionRequestDTO
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceCoverageDTO
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.productcatalog.TwhUtils
import com.pelsaza.utils.android.LongSharedPreference
import com.pelsaza.utils.android.MoshiSharedPreference
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.io.File
import com.garnoto.tile.lir.data.ProtectStatusConverter
import com.garnoto.tile.lir.net.ApiCallResponseWithGetInsuranceTosDTO
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithCoverageStatusDTO
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceClaimApplicationDTO
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceClaimApplicationDTOList
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTO
import com.pelsaza.lib.swagger.lir.v3.models.ApiCallResponseWithInsuranceCoverageDTOList
import com.pelsaza.lib.swagger.lir.v3.models.CoverageStatusDTO
import com.pelsaza.lib.swagger.lir.v3.models.InsuranceClaimApplicationDTO
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * tilePrefs is not kept as a field; it only backs the two preference-delegated properties below.
 */
class LirManagerImpl(
    private val nodeCache: NodeCache,
    private val productCatalog: ProductCatalog,
    private val lirFeatureManager: LirFeatureManager,
    private val authenticationDelegate: AuthenticationDelegate,
    private val nodeIconHelper: NodeIconHelper,
    private val tilePhotoUpdater: TilePhotoUpdaterImpl,
    private val schedulers: TileSchedulers,
    seamlessLoginApi: SeamlessLoginApi,
    private val lirCoverageStatusApi: LirCoverageStatusApi,
    private val lirCoverageApi: LirCoverageApi,
    private val lirClaimApi: LirClaimApi,
    private val lirCoverageEligibilityApi: LirCoverageEligibilityApi,
    private val apiEndpoints: ApiEndpoints,
    private val subscriptionDelegate: SubscriptionDelegate,
    private val tileClock: TileClock,
    private val tileLocationRepository: TileLocationRepository,
    private val trueWirelessAssemblyHelper: TrueWirelessAssemblyHelper,
    private val lirInsuranceTosApi: LirInsuranceTosApi,
    private val regionIdentifierManager: RegionIdentifierManager,
    private val nodeHelper: NodeHelper,
    @TilePrefs tilePrefs: SharedPreferences,
    private val featureCatalogDelegate: FeatureCatalogDelegate,
) : LirManager {

    /**
     * Last terms-of-service answer, stored as JSON in tilePrefs under this key through Moshi.
     * tosStatusResult and the backdoor check write it, clearTosStatus clears it, and getTosStatus
     * reads it as a shortcut before going to the network.
     */
    private var prefsTosStatusInfo: TosStatusInfo? by MoshiSharedPreference(tilePrefs,
        "com.garnoto.tile.lir.tos.status.prefs.info", TosStatusInfo::class.java)
    /**
     * Expiry of prefsTosStatusInfo on the tileClock elapsed-realtime scale. It is set to now plus
     * one day whenever info is cached and to 0 by clearTosStatus; 0 never exceeds the current
     * elapsed time, so getTosStatus treats it as expired.
     */
    private var prefsTosStatusInfoExpirationMs: Long by LongSharedPreference(tilePrefs,
        "com.garnoto.tile.lir.tos.status.prefs.info.expiration.ms", 0L)

    /**
     * Shared all-nodes status request; null means the next loadCoverageStatusAll call builds a new
     * one. It is only read or written while holding lock.
     */
    private var coverageStatusCache: Observable<LirRequestResult>? = null

    /**
     * Per-instance flag that limits checkAndLogForIOSBackdoor to one request; it is not persisted,
     * so a new instance checks again.
     */
    private var backdoorChecked: Boolean = false

    /**
     * Monitor guarding coverageStatusCache; JVM monitors are reentrant, so loadCoverageStatusAll
     * can call clearCoverageStatusCache while already holding it.
     */
    private val lock = Any()

    /**
     * Created on first access. BehaviorSubject replays the latest map to each new subscriber, and
     * toSerialized serializes onNext calls arriving from different threads.
     */
    private val protectStatusMapSubject: Subject<Map<String, Tile.ProtectStatus>> by lazy {
        createProtectStatusMapSubject()
    }

    override fun isLirFeatureEnabled(): Boolean {
        return lirFeatureManager.isEnabled()
    }

    override fun isPremiumProtectAvailable(): Boolean {
        val premiumProtectEligible = featureCatalogDelegate.isEnabled() && subscriptionDelegate.isPremiumProtectEligible()
        val premiumProtectUser = subscriptionDelegate.isPremiumProtectUser
        // Requires the LIR feature in every case, plus either an existing premium-protect user or
        // eligibility with the feature catalog enabled. Example: feature on, catalog off,
        // eligible, not a user gives false.
        return lirFeatureManager.isEnabled() && (premiumProtectEligible || premiumProtectUser)
    }

    override fun canRecharge(nodeId: String): Boolean {
        // Unknown node ids give false rather than an error.
        return nodeCache.findNodeById(nodeId)?.let { node ->
            productCatalog.hasCapability(node.productCode, Product.Capability.CAN_RECHARGE_PRODUCT)
        } ?: false
    }

    /**
     * The given string is passed to the catalog as an archetype code; an unknown code or a null
     * display name yields the empty string.
     */
    override fun getArchetypeDisplayName(nodeId: String): String =
        productCatalog.getArchetypeByCode(nodeId)?.displayName ?: ""

    /**
     * Each archetype of the node's product code contributes its display name; nulls are dropped,
     * duplicates removed and the rest sorted, so two archetypes both named "Keys" appear once. An
     * unknown node gives an empty list.
     */
    override fun getArchetypeDisplayNames(nodeId: String): List<String> =
        nodeCache.findNodeById(nodeId)?.let { node ->
            productCatalog.getArchetypesByProductCode(node.productCode)
                .mapNotNull { archetype -> archetype.displayName }
                .distinct()
                .sorted()
        } ?: emptyList()

    override fun getDaysSinceActivation(nodeId: String): Int =
        nodeCache.findNodeById(nodeId)?.run {
            val elapsed = tileClock.currentTimeMillis() - activationTimestamp
            // Days are counted inclusively with integer division truncating partial days before
            // the 1 is added. Elapsed 1 ms gives 1, elapsed 129,600,000 ms (1.5 days) gives 1 + 1
            // = 2, and an activation at or after the current clock or an unknown node gives 0.
            if (elapsed > 0) {
                1 + (elapsed / DateUtils.DAY_IN_MILLIS)
            } else 0L
        }?.toInt() ?: 0

    override fun getArchetype(nodeId: String): Archetype =
        try {
            // valueOf throws IllegalArgumentException for a code that is not an Archetype
            // constant; that case, a missing node and a null archetype code all fall back to
            // ELIGIBLE_ARCHETYPE.
            nodeCache.findNodeById(nodeId)?.archetypeCode?.let { Archetype.valueOf(it) }
        } catch (e: IllegalArgumentException) {
            null
        } ?: Archetype.ELIGIBLE_ARCHETYPE

    override fun getSetUpType(nodeId: String): SetUpType =
        nodeCache.findNodeById(nodeId)?.run {
            val group = productCatalog.getProductGroupByProductCode(this.productCode)
            // Partner requires both a product group that exists and one that is not
            // tile-manufactured; a missing group or a missing node gives NonPartner.
            if (group != null && !group.tileManufactured) {
                SetUpType.Partner
            } else SetUpType.NonPartner
        } ?:SetUpType.NonPartner

    override fun getNodeImageRequester(nodeId: String, useArchetypeAsBackup: Boolean?): ImageRequester? =
        nodeCache.findNodeById(nodeId)?.let { node ->
            when {
                // The node's own image wins. The archetype icon is used only when the caller
                // passes true explicitly, so null or false yields null when no node image exists.
                nodeIconHelper.hasNodeImage(node) -> nodeIconHelper.getNodeImageRequester(node)
                useArchetypeAsBackup == true -> nodeIconHelper.getNodeIcon(node, node.archetypeCode)
                else -> null
            }
        }

    override fun isTrueWirelessNode(nodeId: String): Boolean =
        nodeCache.findNodeById(nodeId)?.run {
            TwhUtils.isGroupOrTwh(this)
        } ?: false

    /**
     * Looks the id up with getTileById, not findNodeById; a missing tile counts as not URB.
     */
    override fun isUrbNode(nodeId: String): Boolean =
        nodeCache.getTileById(nodeId)?.isUrb ?: false

    override fun isNodeUnregistered(nodeId: String): Boolean {
        // A node id missing from the cache is reported as unregistered; otherwise the node is
        // registered only if the location repository has a last location for it.
        val node = nodeCache.findNodeById(nodeId) ?: return true
        return tileLocationRepository.getLastTileLocation(node) == null
    }

    override fun isNodeUnassigned(nodeId: String): Boolean {
        val node = nodeCache.findNodeById(nodeId) ?: return true
        // Unassigned when the node is unknown, has no first tile, or the assembly helper finds no
        // assembly for that tile's id.
        return nodeHelper.getFirstTile(node)?.let { tile ->
            trueWirelessAssemblyHelper.findAssembly(tile.id)
        } == null
    }

    override fun getTile(nodeId: String): Tile? =
        nodeCache.findNodeById(nodeId)?.let { node ->
            nodeHelper.getFirstTile(node)
        }

    /**
     * The API receives the coverage uuid, true, the tile id, the price and the currency, with the
     * other slots null. The body is wrapped in UpdateCoverageMapper, a missing body gives
     * UnknownError, and any failure becomes an Error item.
     */
    override fun updateCoverageDetails(
        price: Double,
        nodeId: String?,
        coverageUuid: String,
        tileId: String,
        lirMovedEventId: String,
        currencyCode: String?
    ): Observable<LirRequestResult> =
        lirCoverageApi.updateCoverage(coverageUuid, true, tileId, null, null, null, null, null, price, currencyCode)
            .mapResponseToResult { response ->
                response.body()?.let { UpdateCoverageMapper(it) as LirRequestResult } ?: LirError.UnknownError.toResult()
            }

    /**
     * First finds the node's current premium subscription coverage, then updates that coverage by
     * its actualCoverageUuid; the stream starts with Loading.
     */
    override fun updateCoverageForNode(
        tilePrice: Double?,
        nodeId: String,
        subscriptionId: String,
        plan: String,
        currencyCode: String,
        promoCode: String?,
    ): Observable<LirRequestResult> =
        loadCoverage2(nodeId, LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION).flatMapSuccessfulResponse { coverageResult ->
            when (coverageResult) {
                is LirRequestResult.Loading, is LirRequestResult.NoCoverageResult, is LirRequestResult.Error -> {
                    // An upstream Error is reported here as NoCoverageFound rather than passed
                    // through.
                    Observable.just(LirError.NoCoverageFound.toResult())
                }
                is LirRequestResult.LirPremiumCoverageResult -> {
                    updateCoverage(
                        coverageResult.actualCoverageUuid,
                        nodeId,
                        subscriptionId,
                        plan,
                        currencyCode,
                        tilePrice,
                        promoCode
                    )
                }
                else -> Observable.just(LirError.UnknownError.toResult())
            }
        }.startWith(LirRequestResult.Loading)


    override fun updateTosStatus(tier: SubscriptionTier, isUpgrade: Boolean): Single<LirRequestResult> {
        // The tier selects both the coverage level string and the TOS type. The request runs on
        // io2, a matching answer is cached by tosStatusResult, and HTTP failures, a missing body
        // or no entry for the level all end as an Error result.
        val insuranceLevel = insuranceLevelFor(tier)
        return lirInsuranceTosApi
            .putInsuranceTos2(insuranceLevel, tosTypeFor(tier), isUpgrade)
            .subscribeOn(schedulers.io2())
            .onErrorWrapError()
            .map { response ->
                updateTosStatusResult(response, insuranceLevel)
            }
            .onErrorReturn { error -> error.toErrorResult() }
    }

    /**
     * Same request as updateTosStatus with isUpgrade set to true.
     */
    override fun refreshTosStatus(tier: SubscriptionTier) =
        updateTosStatus(tier, true)

    override fun clearTosStatus() {
        // Clearing both fields makes the next getTosStatus go to the network.
        prefsTosStatusInfo = null
        prefsTosStatusInfoExpirationMs = 0L
    }

    override fun checkAndLogForIOSBackdoor() {
        val subscription = subscriptionDelegate.getSubscription()
        // Runs only once per instance, and only for users with premium protect available whose
        // subscription is paid through APPLE_ITUNES.
        if (!backdoorChecked && isPremiumProtectAvailable()
            && subscription.paymentProvider == SubscriptionPaymentProvider.APPLE_ITUNES) {
            // Set before the request is sent, so a failed request is not retried by later calls on
            // this instance.
            backdoorChecked = true
            // A missing body becomes an IllegalStateException, which reaches onError and is only
            // logged.
            lirInsuranceTosApi.getInsuranceTos2()
                .flatMap { response -> Single.just(response.body()?.result ?: throw IllegalStateException("Missing http body")) }
                .subscribeBy(
                    onError = { error ->
                        Dcs.loge(error)
                    },
                    onSuccess = { tosOptInDtoList: List<TosOptInDto> ->
                        // The first opt-in that belongs to one of the premium coverage levels
                        val tosOptInDto = tosOptInDtoList.firstOrNull { dto ->
                            dto.coverageLevel == InsuranceCoverageDTO.Level.PREMIUM_PROTECT_1000.name
                                || dto.coverageLevel == InsuranceCoverageDTO.Level.PREMIUM_PROTECT_500.name
                                || dto.coverageLevel == InsuranceCoverageDTO.Level.PREMIUM_100.name
                        }
                        if (tosOptInDto != null) {
                            // An event is sent only when a premium opt-in exists and is not
                            // ACCEPTED; it records the opt-in status, region, locale, inferred
                            // country and coverage level.
                            if (tosOptInDto.tosOptInStatus != TosOptInStatus.ACCEPTED) {
                                val event: DcsEvent = Dcs.createEvent("DID_FIND_IOS_BACKDOOR_INTERLOPER",
                                    "UserAction", "A")
                                event.put("tos_opt_in", tosOptInDto.tosOptInStatus.toString())
                                event.putBoolean("is_in_the_usa", regionIdentifierManager.isInUsa())
                                event.put("locale", regionIdentifierManager.getLocale())
                                event.put("inferred_country", regionIdentifierManager.inferredCountry)
                                event.put("coverage_level", tosOptInDto.coverageLevel.toString())
                                event.send()
                            }
                            // The premium opt-in is cached whether accepted or not, with the same
                            // one-day expiry tosStatusResult uses; when no premium opt-in exists
                            // nothing is written.
                            val expirationMs = tileClock.elapsedRealtimeMillis() + DateUtils.DAY_IN_MILLIS
                            prefsTosStatusInfo = TosStatusConverter.toTosStatusInfo(tosOptInDto)
                            prefsTosStatusInfoExpirationMs = expirationMs
                        }
                    }
                )
        }
    }

    /**
     * Passing silent=true clears the shared cache, so this always issues a fresh status request;
     * only nodes whose status isRegisteredAlready are kept.
     */
    fun getRegisteredCoverage(type: LocalCoverageType): Single<Map<String, Tile.ProtectStatus>> =
        loadProtectStatusMapByCoverageLevel(true, type)
            .ofType(LirRequestResult.LirPremiumCoverageStatusAllResult::class.java)
            .map { result -> registeredCoverageResult(result) }
            .singleOrError()
            .onErrorReturn {
                // If the stream yields no premium result (for example only an Error item) or more
                // than one, singleOrError fails and an empty map is returned instead.
                hashMapOf()
            }

    override fun loadProtectStatusMapByCoverageLevel(
        silent: Boolean,
        type: LocalCoverageType
    ): Observable<LirRequestResult> {
        // One map is created per call and filled by coverageLevelStatusMap on each status
        // emission; Loading and Error items pass through unchanged.
        var protectStatusMap = hashMapOf<String, Tile.ProtectStatus>()
        return loadCoverageStatusAll(silent)
            .mapSuccessfulResponse { coverageLevelStatusMap(it, protectStatusMap, type) }
    }

    override fun loadPremiumProtectStatusMapUiSorted(): Single<Map<String, Tile.ProtectStatus>> =
        if (!isPremiumProtectAvailable()) {
            // Without premium protect the empty map is returned without any request.
            Single.just(emptyMap<String, Tile.ProtectStatus>())
        } else {
            // Uses the cached, non-silent status stream; statuses are arranged by node uiIndex,
            // then filtered to entries whose status isRegisteredAlready.
            loadCoverageStatusAll()
                .ofType(LirRequestResult.LirPremiumCoverageStatusAllResult::class.java)
                .map { premiumStatusUiSorted(it, hashMapOf()) }
                .singleOrError()
                .onErrorReturn {
                    // Any failure, including the lack of exactly one premium result, becomes an
                    // empty map.
                    hashMapOf()
                }
        }.map { statusMap ->
            registrationInfocardStatusMap(statusMap, hashMapOf())
        }

    /**
     * An existing premium coverage is handed to loadCoverageFull by uuid; no coverage gives
     * NoCoverageResult, and an Error from the lookup falls into the else branch as UnknownError.
     */
    override fun loadCoverageFullInfo(nodeId: String): Observable<LirRequestResult> =
        loadCoverage2(nodeId, LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION).flatMapSuccessfulResponse { coverageResult ->
            when (coverageResult) {
                is LirRequestResult.Loading, is LirRequestResult.NoCoverageResult -> Observable.just(coverageFullInfoResult(null))
                is LirRequestResult.LirPremiumCoverageResult -> loadCoverageFull(coverageResult.actualCoverageUuid)
                else -> Observable.just(LirError.UnknownError.toResult())
            }
        }.startWith(LirRequestResult.Loading)

    override fun clearCoverageStatusCache() = synchronized(lock) {
        // Only drops the reference; subscribers already attached to the old shared stream keep
        // receiving from it.
        coverageStatusCache = null
    }

    override fun getTosStatus(tier: SubscriptionTier): Single<LirRequestResult> {
        val tosOptInResult = insuranceLevelFor(tier)
        val tosStatusInfo = prefsTosStatusInfo
        // The cache answers only for an ACCEPTED opt-in at exactly this level whose expiry lies
        // ahead of the elapsed-realtime clock. Example: expiry 86,405,000 with elapsed time
        // 90,000,000 goes to the network, as do a cached rejection or another level.
        if (tosStatusInfo != null && tosStatusInfo.coverageLevel == tosOptInResult
            && tosStatusInfo.tosOptInStatus == TosOptInStatus.ACCEPTED
            && prefsTosStatusInfo != null
            && prefsTosStatusInfoExpirationMs > tileClock.elapsedRealtimeMillis()
        ) {
            // Rebuilds the DTO from the cached fields, using the empty string when no tosType was
            // stored.
            return Single.just(LirRequestResult.TosOptInStatusResult(TosOptInDto(
                tosStatusInfo.coverageLevel,
                tosStatusInfo.tosType ?: "",
                tosStatusInfo.tosOptInStatus)))
        }
        // A network answer refreshes the cache through tosStatusResult.
        return lirInsuranceTosApi.getInsuranceTos2()
            .subscribeOn(schedulers.io2())
            .onErrorWrapError()
            .map { response -> getTosStatusResult(response, tosOptInResult) }
            .onErrorReturn { error -> error.toErrorResult() }
    }

    override fun checkClaimPendingOrMultipleCoverage(): Single<Boolean> {
        var hasCoverageProcessing = false
        var coverageCount = 0
        // Uses a fresh request for BASE coverage, filtered to registered entries. Two nodes both
        // on gives a count of 2 and true; one on and none processing gives false, and so does a
        // failed load, which yields an empty map.
        return getRegisteredCoverage(LocalCoverageType.BASE)
            .flatMap { registeredCoverageResult ->
                processProtectStatusMap(registeredCoverageResult) { isProcessing, count ->
                    hasCoverageProcessing = isProcessing
                    coverageCount = count
                }
                Single.just(hasCoverageProcessing || coverageCount > 1)
            }
    }

    /**
     * The BASE tier maps to level BASE and type BASIC_REIMBURSEMENT, sent with isUpgrade true.
     */
    override fun refreshBaseTosStatus() = refreshTosStatus(SubscriptionTier.BASE)

    /**
     * An unknown node gives PhotoUploadFail immediately. Otherwise UploadPhotoComplete with the
     * file is emitted only after the upload completes, and any upload failure becomes an Error
     * item.
     */
    override fun uploadNodePhoto(photoFile: File, nodeId: String): Observable<LirRequestResult> =
        nodeCache.findNodeById(nodeId)?.let { node ->
            tilePhotoUpdater.uploadPhotoCompletable(node, photoFile)
                .subscribeOn(tilePhotoUpdater.schedulers.io2())
                .andThen(Observable.fromCallable<LirRequestResult> { LirRequestResult.UploadPhotoComplete(photoFile) })
                .onErrorReturn { error -> error.toErrorResult() }
                .subscribeOn(schedulers.io2())
        } ?: Observable.just(LirRequestResult.Error(LirError.PhotoUploadFail))

    /**
     * Emits one LirDeleteCoverageResult per cancelled coverage as each cancellation completes, and
     * nothing when the list is empty or has no body. The first failure becomes a single Error item
     * and ends the stream.
     */
    override fun deleteAllCoverage(nodeId: String): Observable<LirRequestResult> =
        lirCoverageApi.getCoverageList2(nodeId)
            .flatMapIterable { deleteAllCoverageList(it) }
            .flatMap { coverageUuid -> deleteAllCoverageItem(coverageUuid) }
            .onErrorReturn { error -> error.toErrorResult() }

    override fun loadClaim(nodeId: String, type: LocalCoverageType): Observable<LirRequestResult> {
        val coverageList = lirCoverageApi.getCoverageList2(nodeId)
            .map { extractCoverageList(it) }
        val claims = lirClaimApi.getClaimListForTile(nodeId)
            .map { claimResponse ->
                extractClaims(claimResponse)
            }
        // zip waits for both requests and pairs their answers; a missing body in either throws
        // HttpException, which becomes an Error item.
        return Observables.zip(claims, coverageList)
            .map { (claimListResult, coverageListDtoResult) ->
                loadClaimResult(claimListResult, coverageListDtoResult).loadClaim(type)
            }.onErrorReturn { error ->
                error.toErrorResult()
            }
    }

    /**
     * A successful result clears the status cache, so later status reads fetch again.
     */
    override fun startClaim(
        coverageUuid: String,
        updateAlternatePickup: Boolean?,
    ): Observable<LirRequestResult> =
        lirClaimApi.createClaim(coverageUuid, updateAlternatePickup)
            .mapResponseToResult { response ->
                startClaimResult(response)
            }
            .refreshCacheOnSuccess()
            .startWith(LirRequestResult.Loading)

    /**
     * submitClaim receives the description first and the claim id second, with the fourth argument
     * null; a missing body becomes an Error item, and success clears the status cache.
     */
    override fun startClaimSubmit(
        claimId: Long?,
        submissionStatus: ClaimApplicationSubmissionRequestDTO.Status?,
        updatedDescription: String?,
    ): Observable<LirRequestResult> =
        lirClaimApi.submitClaim(updatedDescription, claimId, submissionStatus, null)
            .mapResponseToResult { response ->
                startClaimSubmitResult(response)
            }
            .refreshCacheOnSuccess()
            .startWith(LirRequestResult.Loading)

    /**
     * An unsuccessful HTTP status comes back as an Error value instead of being thrown, so
     * refreshCacheOnSuccess leaves the cache alone; no Loading item is emitted.
     */
    override fun deleteClaim(claimId: String): Observable<LirRequestResult> =
        lirClaimApi.deleteClaim2(claimId)
            .map { response ->
                deleteClaimResult(response)
            }.onErrorReturn { error ->
                error.toErrorResult()
            }
            .refreshCacheOnSuccess()

    /**
     * Takes the premium status map from the cached stream, drops URB nodes and logs the count;
     * singleOrError fails unless exactly one premium result arrives.
     */
    override fun loadNonUrbCoverageStatus() =
        loadCoverageStatusAll()
            .ofType(LirRequestResult.LirPremiumCoverageStatusAllResult::class.java)
            .map { premiumCoverageStatusAllResult ->
                nonUrbStatus(premiumCoverageStatusAllResult)
            }
            .doOnNext { nonUrbStatusResult -> nonUrbStatusAction(nonUrbStatusResult) }
            .singleOrError()

    override fun syncProtectStatusMap() {
        // Without premium protect an empty map is pushed, replacing what subscribers last saw.
        // Failures are only logged, and the subject keeps its previous value.
        val statusMapSingle = if (!isPremiumProtectAvailable()) {
            Single.just(emptyMap<String, Tile.ProtectStatus>())
        } else {
            loadCoverageStatusAll()
                .ofType(LirRequestResult.LirPremiumCoverageStatusAllResult::class.java)
                .map { premiumCoverageStatusAllResult ->
                    premiumStatusMap(premiumCoverageStatusAllResult)
                }
                .singleOrError()
        }
        statusMapSingle.subscribeBy(
            onError = { error ->
                Dcs.loge(error)
            },
            onSuccess = { statusMap ->
                protectStatusMapSubject.onNext(statusMap)
            })
    }

    /**
     * Sends the uuid to deleteCoverage2 and wraps the returned coverage as
     * LirCoverageSubmitResult; a successful result clears the status cache. No Loading item is
     * emitted.
     */
    override fun submitCoverage(coverageUuid: String) = lirCoverageApi.deleteCoverage2(coverageUuid)
        .mapResponseToResult { submitCoverageApiResult(it) }
        .refreshCacheOnSuccess()

    /**
     * Loading or no coverage give NoCoverageFound; an Error from the lookup becomes UnknownError.
     */
    override fun submitCoverageForNode(nodeId: String): Observable<LirRequestResult> =
        loadCoverage2(nodeId, LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION)
            .flatMapSuccessfulResponse { coverageResult ->
                when (coverageResult) {
                    is LirRequestResult.Loading, is LirRequestResult.NoCoverageResult -> Observable.just(LirError.NoCoverageFound.toResult())
                    is LirRequestResult.LirPremiumCoverageResult -> submitCoverage(coverageResult.actualCoverageUuid)
                    else -> Observable.just(LirError.UnknownError.toResult())
                }
            }.startWith(LirRequestResult.Loading)

    /**
     * The coverage type's enum name is sent as the level string; a missing body becomes an Error
     * item.
     */
    override fun startCoverage(
        localCoverageType: LocalCoverageType,
        updateTosTypeToDigital: Boolean?,
        value: Double?,
        nodeId: String,
        memberTileId: String?,
        price: String?,
        subPlanId: String?,
        currencyCode: String?,
    ): Observable<LirRequestResult> =
        lirCoverageApi.createCoverage(nodeId,
            updateTosTypeToDigital,
            localCoverageType.name,
            memberTileId,
            price,
            subPlanId,
            value,
            currencyCode).mapResponseToResult { response ->
            startCoverageResult(response)
        }.startWith(LirRequestResult.Loading)

    override fun loadCoverageEligibility(localCoverageType: LocalCoverageType): Observable<LirRequestResult> {
        val eligibilityApi = lirCoverageEligibilityApi
        // The !! operators throw NullPointerException from this call itself, before any stream
        // exists, when no user or client uuid is set.
        val userUuid = eligibilityApi.authenticationDelegate.userUuid!!

        // The path is the app version string followed by this suffix; the same string is fed to
        // createHeaderFields to compute the signed header fields.
        val endpoint = "%s/insurance/coverage/eligibility".format(eligibilityApi.networkDelegate.getAppVersion())

        val fields: NetworkDelegate.RequiredHeaderFields = eligibilityApi.networkDelegate.createHeaderFields(
            eligibilityApi.tileClock.currentTimeMillis(),
            endpoint,
            eligibilityApi.authenticationDelegate.clientUuid!!
        )

        // The request carries the user uuid plus the client uuid, timestamp and signature from
        // fields, and runs on the eligibility API's io2 scheduler.
        return eligibilityApi.endpoint.value.getCoverageEligibility(userUuid,
            fields.clientUuid,
            fields.timestamp,
            fields.signature)
            .subscribeOn(eligibilityApi.schedulers.io2())
            .mapResponseToResult { eligibilityResponse ->
                val eligibility = eligibilityResponse.body()?.result?.firstOrNull { eligibilityDto ->
                    eligibilityDto.level?.let { level -> isLevelOfCoverageType(level, localCoverageType) } ?: false
                }
                // The first entry whose level fits the coverage type wins; entries without a level
                // never match, and no match gives a NotFound error result.
                if (eligibility != null) {
                    LirRequestResult.LirCoverageEligibilityResult(eligibility)
                } else {
                    LirError.NotFound(null).toErrorResult()
                }
            }
            .startWith(LirRequestResult.Loading)
    }

    /**
     * No Loading item is prepended here; callers such as updateCoverageForNode add their own.
     */
    override fun loadCoverage2(
        nodeId: String,
        coverageLevel: LocalCoverageType
    ): Observable<LirRequestResult> =
        lirCoverageApi.getCoverageList2(nodeId)
            .mapResponseToResult { response ->
                loadCoverageResult(response, coverageLevel)
            }

    override fun protectStatusMapSubject(): Subject<Map<String, Tile.ProtectStatus>> {
        // Each call starts a new sync before returning the subject, so a subscriber gets any
        // replayed earlier map first and then the refreshed one.
        syncProtectStatusMap()
        return protectStatusMapSubject
    }

    override fun loadProtectStatus(
        nodeId: String,
        type: LocalCoverageType,
        silent: Boolean,
    ): Observable<LirRequestResult?> {
        // The node's first status matching the type becomes LirCoverageStatusResult; a node with
        // no matching status gives NoCoverageResult.
        val statusAllResult = loadCoverageStatusAll(silent)
            .mapSuccessfulResponse { result -> protectStatusResult(result, type, nodeId) }

        return statusAllResult.onErrorReturn { error -> error.toErrorResult() }
    }

    fun loadCoverageStatusAll(silent: Boolean): Observable<LirRequestResult> {
        // Checking and setting the cache happen under lock, so concurrent non-silent callers share
        // one request.
        val statusObservable = synchronized(lock) {
            if (silent) {
                // silent forces a fresh request by discarding the cached stream first.
                clearCoverageStatusCache()
            }
            val cachedStatus = coverageStatusCache
            if (cachedStatus == null) {
                // A missing body throws HttpException inside map, and the onErrorReturn below
                // turns it into an Error item.
                val newVal = lirCoverageStatusApi.getCoverageStatus()
                    .map { response -> coverageStatusAllResult(response) }
                // Share the status response between subscribers for 30 seconds
                val shared = PerishableSharedCacheTransformer<LirRequestResult>(
                    30000L,
                    TimeUnit.MILLISECONDS,
                    Schedulers.trampoline()
                ).apply(newVal) as Observable<LirRequestResult>
                // Later non-silent calls reuse this stream until a change or a silent load clears
                // it.
                coverageStatusCache = shared
                shared
            } else {
                cachedStatus
            }
        }
        // Error mapping and the Loading prefix sit outside the shared part, so each subscriber
        // gets its own Loading item.
        return statusObservable
            .onErrorReturn { error -> error.toErrorResult() }
            .startWith(LirRequestResult.Loading)
    }

    private fun processProtectStatusMap(
        protectStatusMap: Map<String, Tile.ProtectStatus>,
        block: (Boolean, coverageCount: Int) -> Unit,
    ) {
        // Both checks run over the whole map. Example: if only A satisfies isCoverageProcessing
        // and only B and C satisfy isCoverageOn, block receives (true, 2).
        val coveragesProcessing = protectStatusMap.filterValues {
            Tile.ProtectStatus.isCoverageProcessing(it)
        }
        val activeProtectStatusMap = protectStatusMap.filterValues {
            Tile.ProtectStatus.isCoverageOn(it)
        }
        block.invoke(!coveragesProcessing.isNullOrEmpty(), activeProtectStatusMap.size)
    }

    private fun Throwable.toErrorResult(): LirRequestResult.Error =
        LirRequestResult.Error(this)

    /**
     * Upstream errors and exceptions thrown by block, such as HttpException from a missing body,
     * both become one Error item that ends the stream.
     */
    private fun <T> Observable<T>.mapResponseToResult(
        block: (T) -> LirRequestResult
    ): Observable<LirRequestResult> =
        map { response: T ->
            block.invoke(response)
        }.onErrorReturn { error ->
            error.toErrorResult()
        }

    /**
     * Sees every item that passes; refreshCacheOnSuccessAction decides whether to clear.
     */
    private fun Observable<LirRequestResult>.refreshCacheOnSuccess(): Observable<LirRequestResult> =
        doOnNext { result ->
            refreshCacheOnSuccessAction(result)
        }

    /**
     * Any tier not listed, BASE included, maps to the BASE level.
     */
    private fun insuranceLevelFor(tier: SubscriptionTier): String =
        when (tier) {
            SubscriptionTier.PREMIUM_PROTECT_1000 -> InsuranceCoverageDTO.Level.PREMIUM_PROTECT_1000.name
            SubscriptionTier.PREMIUM_PROTECT_500 -> InsuranceCoverageDTO.Level.PREMIUM_PROTECT_500.name
            SubscriptionTier.PREMIUM -> InsuranceCoverageDTO.Level.PREMIUM_100.name
            else -> InsuranceCoverageDTO.Level.BASE.name
        }

    /**
     * Fixed TOS type strings sent to the API; unlisted tiers get BASIC_REIMBURSEMENT.
     */
    private fun tosTypeFor(tier: SubscriptionTier): String =
        when (tier) {
            SubscriptionTier.PREMIUM_PROTECT_1000 -> "PREMIUM_PROTECT_1000_AND_BASIC"
            SubscriptionTier.PREMIUM_PROTECT_500 -> "PREMIUM_PROTECT_500_AND_BASIC"
            SubscriptionTier.PREMIUM -> "PREMIUM_100_AND_BASIC"
            else -> "BASIC_REIMBURSEMENT"
        }

    // Helpers the methods above call (written from the lir mappers of the first commit:
    // TosStatusMapper, UpdateTosStatusMapper, CoverageStatusAllMapper, LoadClaimMapper,
    // ClaimsResponseMapper, CoverageListResponseMapper, DeleteAllCoverage*Mapper,
    // DeleteClaimResponseMapper, Start*Mapper, SubmitCoverageMapper, UpdateCoverageForNodeFlatMapper,
    // RegisteredCoverageFilter).

    private fun createProtectStatusMapSubject(): Subject<Map<String, Tile.ProtectStatus>> =
        BehaviorSubject.create<Map<String, Tile.ProtectStatus>>().toSerialized()

    /**
     * The premium coverage statuses of all nodes (LirPremiumCoverageStatusAllResult after Loading).
     */
    private fun loadCoverageStatusAll(): Observable<LirRequestResult> =
        loadProtectStatusMapByCoverageLevel(false, LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION)

    /**
     * Only LirCoverageStatusAllResult items are transformed; Loading and Error items pass through,
     * so the Loading prefix survives.
     */
    private fun Observable<LirRequestResult>.mapSuccessfulResponse(
        block: (LirRequestResult.LirCoverageStatusAllResult) -> LirRequestResult
    ): Observable<LirRequestResult> =
        map { result ->
            if (result is LirRequestResult.LirCoverageStatusAllResult) block(result) else result
        }

    /**
     * Hands every item to block, Loading and Error included, and turns errors from block or
     * upstream into an Error item.
     */
    private fun Observable<LirRequestResult>.flatMapSuccessfulResponse(
        block: (LirRequestResult) -> Observable<LirRequestResult>
    ): Observable<LirRequestResult> =
        flatMap { result -> block(result) }
            .onErrorReturn { error -> error.toErrorResult() }

    private fun coverageStatusAllResult(response: Response<ApiCallResponseWithCoverageStatusDTO>): LirRequestResult {
        // A missing body throws HttpException, which loadCoverageStatusAll's onErrorReturn
        // catches.
        val result = (response.body() ?: throw HttpException(response)).result
        // A non-empty value of this feature string replaces the status of every coverage of every
        // node.
        val debugStatus = lirFeatureManager.getStringValue("lost_item_debug_protect_status")
        return if (debugStatus.isNotEmpty()) {
            // The value is upper-cased with the default locale and compared to enum names; a value
            // matching no constant leaves each status as received.
            val newStatus = CoverageStatusDTO.CoverageStatus.values()
                .firstOrNull { it.name == debugStatus.uppercase(Locale.getDefault()) }
            result.mapValues { entry ->
                entry.value.map { coverage -> coverage.copy(coverageStatus = newStatus ?: coverage.coverageStatus) }
            }
        } else {
            result
        }.let { LirRequestResult.LirCoverageStatusAllResult(it) }
    }

    private fun coverageLevelStatusMap(
        result: LirRequestResult.LirCoverageStatusAllResult,
        protectStatusMap: HashMap<String, Tile.ProtectStatus>,
        type: LocalCoverageType,
    ): LirRequestResult {
        // Only the first status whose level fits type is used per node; nodes with none are left
        // out of the map.
        result.coverageStatusMap.forEach { (nodeId, statuses) ->
            statuses.firstOrNull { isLevelOfCoverageType(it.level, type) }?.let { status ->
                protectStatusMap[nodeId] = ProtectStatusConverter.toProtectStatus(status.coverageStatus)
            }
        }
        // Returns the caller's map itself, so entries from earlier emissions of the same call
        // remain in it.
        return LirRequestResult.LirPremiumCoverageStatusAllResult(protectStatusMap)
    }

    private fun protectStatusResult(
        result: LirRequestResult.LirCoverageStatusAllResult,
        type: LocalCoverageType,
        nodeId: String,
    ): LirRequestResult {
        // A missing node key and a node with no matching level both give NoCoverageResult.
        val status = result.coverageStatusMap[nodeId]?.firstOrNull { isLevelOfCoverageType(it.level, type) }
            ?: return LirRequestResult.NoCoverageResult
        return LirRequestResult.LirCoverageStatusResult(ProtectStatusConverter.toProtectStatus(status.coverageStatus))
    }

    /**
     * Keeps only entries for which isRegisteredAlready holds.
     */
    private fun registeredCoverageResult(
        result: LirRequestResult.LirPremiumCoverageStatusAllResult
    ): Map<String, Tile.ProtectStatus> =
        result.coverageStatusMap.filterValues { Tile.ProtectStatus.isRegisteredAlready(it) }

    private fun premiumStatusMap(
        result: LirRequestResult.LirPremiumCoverageStatusAllResult
    ): Map<String, Tile.ProtectStatus> = result.coverageStatusMap

    /**
     * Entries ordered by the nodes' uiIndex (unknown nodes last).
     */
    private fun premiumStatusUiSorted(
        result: LirRequestResult.LirPremiumCoverageStatusAllResult,
        statusMap: HashMap<String, Tile.ProtectStatus>,
    ): Map<String, Tile.ProtectStatus> {
        // Seed entries are copied first; both callers pass an empty map.
        val sorted = LinkedHashMap<String, Tile.ProtectStatus>(statusMap)
        // sortedBy is stable and uncached nodes sort as Int.MAX_VALUE, so with uiIndex B=0, A=2
        // and C not cached the insertion order is B, A, C.
        result.coverageStatusMap.entries
            .sortedBy { nodeCache.findNodeById(it.key)?.uiIndex ?: Int.MAX_VALUE }
            .forEach { sorted[it.key] = it.value }
        return sorted
    }

    /**
     * Copies the registered entries into the given map and returns that same map.
     */
    private fun registrationInfocardStatusMap(
        statusMap: Map<String, Tile.ProtectStatus>,
        registered: HashMap<String, Tile.ProtectStatus>,
    ): Map<String, Tile.ProtectStatus> =
        statusMap.filterTo(registered) { Tile.ProtectStatus.isRegisteredAlready(it.value) }

    /**
     * Checks each node through isUrbNode; nodes without a cached tile are kept.
     */
    private fun nonUrbStatus(
        result: LirRequestResult.LirPremiumCoverageStatusAllResult
    ): Map<String, Tile.ProtectStatus> =
        result.coverageStatusMap.filterKeys { nodeId -> !isUrbNode(nodeId) }

    private fun nonUrbStatusAction(statusMap: Map<String, Tile.ProtectStatus>) {
        Timber.d("non-URB coverage statuses: %d", statusMap.size)
    }

    /**
     * Null becomes NoCoverageResult.
     */
    private fun coverageFullInfoResult(coverage: InsuranceCoverageDTO?): LirRequestResult =
        coverage?.let { LirRequestResult.LirCoverageResult(it) } ?: LirRequestResult.NoCoverageResult

    /**
     * Stand-in: no endpoint of the code reads one coverage by its uuid, so the full info can't be
     * fetched here.
     */
    private fun loadCoverageFull(coverageUuid: String): Observable<LirRequestResult> =
        Observable.just(LirError.NotFound("Full coverage info for $coverageUuid").toResult())

    /**
     * The second argument is true only for a true-wireless node that is also unassigned; a missing
     * body makes the !! throw, which becomes an Error item, and the stream begins with Loading.
     */
    private fun updateCoverage(
        coverageUuid: String,
        nodeId: String,
        premiumId: String,
        planId: String,
        currency: String,
        price: Double?,
        promoCode: String?,
    ): Observable<LirRequestResult> =
        lirCoverageApi.updateCoverage(
            coverageUuid,
            isTrueWirelessNode(nodeId) && isNodeUnassigned(nodeId),
            nodeId,
            true,
            LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION.name,
            premiumId,
            planId,
            currency,
            price,
            promoCode
        ).mapResponseToResult { response -> LirRequestResult.LirCoverageResult(response.body()!!.result) }
            .startWith(LirRequestResult.Loading)

    private fun tosStatusResult(
        response: Response<ApiCallResponseWithGetInsuranceTosDTO>,
        coverageLevel: String,
    ): LirRequestResult {
        // A non-2xx response throws HttpException and a missing body throws IllegalStateException;
        // the callers' onErrorReturn turns both into Error results.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        val result = response.body()?.result ?: throw IllegalStateException("Missing http body")
        // With no entry for the level, NotFound is returned and the cache is left untouched.
        val tosInfo = result.firstOrNull { it.coverageLevel == coverageLevel }
            ?: return LirError.NotFound(null).toErrorResult()
        // Example: at elapsed time 5,000 ms the entry stays valid until 86,405,000 ms.
        val expirationMs = tileClock.elapsedRealtimeMillis() + DateUtils.DAY_IN_MILLIS
        prefsTosStatusInfo = TosStatusConverter.toTosStatusInfo(tosInfo)
        prefsTosStatusInfoExpirationMs = expirationMs
        return LirRequestResult.TosOptInStatusResult(tosInfo)
    }

    /**
     * Reading and updating both go through tosStatusResult, so both refresh the cached status the
     * same way.
     */
    private fun getTosStatusResult(response: Response<ApiCallResponseWithGetInsuranceTosDTO>, coverageLevel: String) =
        tosStatusResult(response, coverageLevel)

    private fun updateTosStatusResult(response: Response<ApiCallResponseWithGetInsuranceTosDTO>, coverageLevel: String) =
        tosStatusResult(response, coverageLevel)

    /**
     * A missing body yields an empty list, so deleteAllCoverage then emits nothing.
     */
    private fun deleteAllCoverageList(response: Response<ApiCallResponseWithInsuranceCoverageDTOList>): List<String> =
        response.body()?.result?.map { it.coverageUuid } ?: emptyList()

    private fun deleteAllCoverageItem(coverageUuid: String): Observable<LirRequestResult> {
        // The cache is cleared when flatMap reaches this uuid, before the cancel request finishes.
        clearCoverageStatusCache()
        // LirDeleteCoverageResult is emitted only after the cancellation completes.
        return lirCoverageApi.cancelCoverage(coverageUuid)
            .andThen(Observable.just<LirRequestResult>(LirRequestResult.LirDeleteCoverageResult))
    }

    /**
     * A missing body throws HttpException; loadClaim's onErrorReturn turns it into an Error item.
     */
    private fun extractCoverageList(response: Response<ApiCallResponseWithInsuranceCoverageDTOList>): Array<InsuranceCoverageDTO> =
        response.body()?.result ?: throw HttpException(response)

    private fun extractClaims(response: Response<ApiCallResponseWithInsuranceClaimApplicationDTOList>): Array<InsuranceClaimApplicationDTO> =
        response.body()?.result ?: throw HttpException(response)

    private fun loadClaimResult(
        claims: Array<InsuranceClaimApplicationDTO>,
        coverages: Array<InsuranceCoverageDTO>,
    ): Pair<Array<InsuranceClaimApplicationDTO>, Array<InsuranceCoverageDTO>> = claims to coverages

    private fun Pair<Array<InsuranceClaimApplicationDTO>, Array<InsuranceCoverageDTO>>.loadClaim(
        coverageType: LocalCoverageType
    ): LirRequestResult {
        // Takes the first coverage of the requested level, then the first claim pointing at that
        // coverage's uuid; a missing coverage or claim gives NotFound.
        val coverageDto = second.firstOrNull { isLevelOfCoverageType(it.level, coverageType) }
            ?: return LirError.NotFound("Coverage for specified level ($coverageType) not found").toErrorResult()
        val claim = first.firstOrNull { it.coverageUuid == coverageDto.coverageUuid }
            ?: return LirError.NotFound("Coverage not found for ${coverageDto.coverageUuid} ").toErrorResult()
        return LirRequestResult.LirClaimResult(claim)
    }

    /**
     * A missing body throws HttpException, which mapResponseToResult turns into an Error item; the
     * same holds for the submit and coverage helpers below.
     */
    private fun startClaimResult(response: Response<ApiCallResponseWithInsuranceClaimApplicationDTO>): LirRequestResult =
        LirRequestResult.LirClaimResult((response.body() ?: throw HttpException(response)).result)

    private fun startClaimSubmitResult(response: Response<ApiCallResponseWithInsuranceClaimApplicationDTO>): LirRequestResult =
        LirRequestResult.LirClaimSubmitResult((response.body() ?: throw HttpException(response)).result)

    private fun deleteClaimResult(response: Response<Unit>): LirRequestResult =
        if (response.isSuccessful) {
            LirRequestResult.LirDeleteClaimResult
        } else {
            HttpException(response).toErrorResult()
        }

    private fun submitCoverageApiResult(response: Response<ApiCallResponseWithInsuranceCoverageDTO>): LirRequestResult =
        LirRequestResult.LirCoverageSubmitResult((response.body() ?: throw HttpException(response)).result)

    private fun startCoverageResult(response: Response<ApiCallResponseWithInsuranceCoverageDTO>): LirRequestResult =
        LirRequestResult.LirCoverageResult((response.body() ?: throw HttpException(response)).result)

    /**
     * The coverage of the given level (the basic one as LirCoverageResult, which the basic
     * screens read), or NoCoverageResult when the node has none.
     */
    private fun loadCoverageResult(
        response: Response<ApiCallResponseWithInsuranceCoverageDTOList>,
        coverageLevel: LocalCoverageType,
    ): LirRequestResult =
        extractCoverageList(response).firstOrNull { isLevelOfCoverageType(it.level, coverageLevel) }
            ?.let { if (coverageLevel == LocalCoverageType.BASE) LirRequestResult.LirCoverageResult(it) else LirRequestResult.LirPremiumCoverageResult(it) }
            ?: LirRequestResult.NoCoverageResult

    /**
     * A successful change (not Loading, not Error) makes the cached statuses stale.
     */
    private fun refreshCacheOnSuccessAction(result: LirRequestResult) {
        // Loading and Error items leave the cache intact; any other item clears it, for example
        // the LirClaimResult from startClaim.
        if (result !is LirRequestResult.Loading && result !is LirRequestResult.Error) {
            clearCoverageStatusCache()
        }
    }

}
