/*
 * Drives the screen where a lost-item claim's coverage details are confirmed. onCreate fills the
 * view from coverageInfo, the stored email and the set-up type. Each user action first logs an
 * analytics event, then navigates or starts a request. Submit chains asynchronous steps: it finds
 * a coverage uuid, starts a claim unless claimId is already set, and then updates the coverage
 * details. A coverage result then triggers the claim submission. Every result is observed on the
 * main thread and passes through updateViewStateFromLirResult. sourceLirScreenId must be set
 * before onCreate or any logging, because both read it.
 */
package com.garnoto.tile.lir

import android.os.Handler
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.featureflags.ChangeEmailFeatureManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.responsibilities.AccountDelegate
import com.garnoto.tile.sociallogin.FacebookManager
import com.garnoto.tile.subscription.FeatureCatalogDelegate
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.lir.data.LocalCoverageType
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.billing.FormattingPriceCurrency
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.data.table.SubscriptionTier
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.lib.swagger.lir.v3.models.ClaimApplicationSubmissionRequestDTO
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.TileSchedulers
import app.room.tracking.SwitchRunnable

fun filterNumeric(input: String): String {
    val sb = StringBuilder()
    for (index in 0 until input.length) {
        val numberOrDot = input[index]
        if (numberOrDot.isDigit() || numberOrDot == '.') {
            sb.append(numberOrDot)
        }
    }
    return sb.toString()
}

class LirCoverageDetailsPresenter(
    private val lirNavigator: LirNavigator,
    val lirManager: LirManager,
    private val lirFeatureManager: LirFeatureManager,
    internal val subscriptionDelegate: SubscriptionDelegate,
    private val featureCatalogDelegate: FeatureCatalogDelegate,
    private val nodeRepository: NodeRepository,
    private val tileSchedulers: TileSchedulers,
    private val billingDelegate: BillingDelegate,
    private val nodeCache: NodeCache,
    private val handler: Handler,
    private val debugOptionsFeatureManager: DebugOptionsFeatureManager,
    private val persistenceDelegate: PersistenceManager,
    val facebookManager: FacebookManager,
    private val authenticationDelegate: AuthenticationDelegate,
    private val changeEmailFeatureManager: ChangeEmailFeatureManager,
    private val accountDelegate: AccountDelegate,
    private val tileWebUrlProvider: TileWebUrlProvider
) : BaseLifecyclePresenter<LirCoverageDetailsView>() {

    /**
     * Read by onCreate, by every analytics event and by onActionSubmit; its coverageUuid lets
     * submit skip loading the coverage.
     */
    var coverageInfo: LirCoverageInfo? = null
    /**
     * Supplies the lost timestamp and status sent when the claim is submitted.
     */
    var whatHappenedInfo: LirWhatHappenedInfo? = null
    lateinit var sourceLirScreenId: LirScreenId
    /**
     * Once set, it is reused by later submits and by cancel instead of starting a new claim.
     */
    var claimId: String? = null
    private lateinit var partnerType: SetUpType
    /**
     * Every use guards only against null, and the initial empty string is not null.
     */
    var tileId: String? = ""
    /**
     * Evaluated once, at construction. The PREMIUM_PROTECT_1000 tier shows the protect
     * reimbursement amount and every other tier shows the premium one; onCreate formats it as the
     * title.
     */
    private val defaultPrice =
        if (subscriptionDelegate.getSubscription().tier == SubscriptionTier.PREMIUM_PROTECT_1000) {
            featureCatalogDelegate.getProtectReimbursementAmount()
        } else {
            featureCatalogDelegate.getPremiumReimbursementAmount()
        }

    /**
     * Evaluated once during construction, when tileId still holds its initial value, so assigning
     * tileId later does not change it.
     */
    internal val tileType =
        if (getSetUpType() == SetUpType.Partner) {
            "partner_product"
        } else {
            "tile"
        }
    internal var showEmailChange = true

    /**
     * Uses an empty name when the node is not cached. Nothing is posted when lirManager returns no
     * image requester, so the runnable runs later on the handler's thread only when a requester
     * exists.
     */
    override fun onResume() {
        val tileId = tileId ?: return
        val nodeName = nodeCache.findNodeById(tileId)?.name.orEmpty()
        lirManager.getNodeImageRequester(tileId, true)?.let { updateViewState ->
            handler.post(SwitchRunnable(this, updateViewState, nodeName, 18, 0))
        }
    }

    /**
     * Logs nothing when tileId is null. dcsParams runs after the common fields are put, so its
     * fields are added on top of them.
     */
    private fun logClaimConfirmation(event: String, dcsParams: (DcsEvent) -> Unit) {
        val tileId = this.tileId ?: return
        // Only WhatHappened maps to the waiting-period flow; every other source is reported as
        // "no_location_update".
        val claimFlow = when (sourceLirScreenId) {
            LirScreenId.WhatHappened -> "7_day_waiting_period"
            else -> "no_location_update"
        }
        logTileEvent(tileId, event) {
            val dcsEvent = this
            dcsEvent.bundle.apply {
                put("tile_type", tileType)
                put("tier", subscriptionDelegate.getSubscription().tier.dcsName)
                put("email", persistenceDelegate.getEmail())
                put("category", coverageInfo?.category)
                put("brand", coverageInfo?.brand)
                put("description", coverageInfo?.description)
                put("price", coverageInfo?.price)
                put("currency", coverageInfo?.currency)
                // The flag is false when there is no coverageInfo.
                dcsEvent.putBoolean("photo", coverageInfo?.hasPhoto ?: false)
                put("claim_flow", claimFlow)
                dcsParams.invoke(dcsEvent)
            }
        }
    }

    /**
     * Logged under the generic take-action event name, with ActionBackLogger adding its fields.
     */
    fun onActionBack() {
        logClaimConfirmation("LIR_DID_TAKE_ACTION_CLAIM_CONFIRM_DETAILS_SCREEN", ActionBackLogger::invoke)
        when (sourceLirScreenId) {
            // From the archetype screen, back shows the retry view instead of leaving; the skip
            // confirm and cancel methods answer it.
            LirScreenId.ArchetypeScreen -> {
                view?.showRetry()
            }
            else -> {
                lirNavigator.navigateUp()
            }
        }
    }

    /**
     * The "are you sure" dialog's yes (shown by back from the archetype screen): leaves the screen.
     */
    fun onActionSkipConfirm() {
        // Logged only when tileId is set, but the screen is left either way.
        tileId?.let { logTileEvent(it, TAKE_ACTION_EVENT, LogAreYouSureCallback(this, ActionSkipConfirmLogger)::invoke) }
        lirNavigator.navigateUp()
    }

    fun onActionSkipCancel() {
        // Only logs; the screen stays open.
        tileId?.let { logTileEvent(it, TAKE_ACTION_EVENT, LogAreYouSureCallback(this, ActionSkipCancelLogger)::invoke) }
    }

    fun onActionFaq() {
        logClaimConfirmation(TAKE_ACTION_EVENT, ActionFaqLogger::invoke)
        lirNavigator.openLirHelp()
    }

    fun onActionPrivacy() {
        logClaimConfirmation(TAKE_ACTION_EVENT, ActionPrivacyLogger::invoke)
        lirNavigator.openUrl(tileWebUrlProvider.privacyUrl("premium_privacypolicy"))
    }

    fun onActionEditPhoto() {
        logClaimConfirmation(TAKE_ACTION_EVENT, ActionEditPhotoLogger::invoke)
        // CoverageDetails is passed as the source; tileId is forwarded even when null.
        lirNavigator.navigateToSetUpPhoto(LirScreenId.CoverageDetails, tileId)
    }

    /**
     * The change-email link: the host opens the change-email screen (LirFragmentClickListener's mode 0).
     */
    fun onActionChangeEmail() {
        logClaimConfirmation(TAKE_ACTION_EVENT, ChangeEmailLogger::invoke)
        // Calls the same navigator method as onActionFaq.
        lirNavigator.openLirHelp()
    }

    /**
     * Cancels the claim (the button shows only after what-happened); the delete result goes back
     * to reimburse-me.
     */
    fun onActionCancel() {
        logClaimConfirmation(TAKE_ACTION_EVENT, ActionCancelLogger::invoke)
        // The event is logged even when there is no claim to delete. The delete result then
        // finishes the screen and opens reimburse-me, while an error goes down the shared error
        // path.
        val claimId = claimId ?: return
        view?.hideProgress()
        disposables.add(lirManager.deleteClaim(claimId)
            .observeOn(tileSchedulers.mainThread())
            .subscribe { updateViewStateFromLirResult(it) })
    }

    /**
     * The e-mail can be changed when the feature is on and the account is not a Facebook one.
     */
    fun showEmailChangeBasedOnConditions() {
        // The callback receives true when the change-email feature is off or the account is logged
        // in through Facebook, and false otherwise.
        EmailChangeConditionsCallback(this).invoke(
            !changeEmailFeatureManager.isChangeEmailEnabled() || facebookManager.isFacebookLoggedIn()
        )
    }

    fun getUser() {
        // The user status arrives asynchronously in GetUserEmailCallback.
        accountDelegate.getMyUserStatus(GetUserEmailCallback(this)::invoke)
    }

    /**
     * Submit: the claim's coverage (the node's premium one when none came with the screen), then
     * a claim for it when none came either; then the coverage update, whose result submits the
     * claim (updateViewStateFromLirResult).
     */
    fun onActionSubmit(category: String, brand: String, price: String) {
        // Logged before any check, so an event is recorded even for a submit that goes no further.
        logClaimConfirmation(TAKE_ACTION_EVENT, ActionSubmitLogger::invoke)
        val nodeId = tileId ?: return
        // A price with no number in it is not sent; the form stays as it is.
        if (filterNumeric(price).toDoubleOrNull() == null) return
        // The view's hideProgress shows the loading layout over the form.
        view?.hideProgress()
        // A uuid that came with the screen skips the coverage load.
        val coverageUuid = coverageInfo?.coverageUuid
        if (coverageUuid != null) {
            startClaimFor(coverageUuid, nodeId, price)
            return
        }
        // Loading is ignored, and an Error is passed on as it is. Any other result type is turned
        // into NoCoverageFound, so the shared error path runs.
        disposables.add(lirManager.loadCoverage2(nodeId, LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION)
            .observeOn(tileSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    is LirRequestResult.LirPremiumCoverageResult -> startClaimFor(result.actualCoverageUuid, nodeId, price)
                    is LirRequestResult.Loading -> Unit
                    is LirRequestResult.Error -> updateViewStateFromLirResult(result)
                    else -> updateViewStateFromLirResult(LirError.NoCoverageFound.toResult())
                }
            })
    }

    private fun startClaimFor(coverageUuid: String, nodeId: String, price: String) {
        // An existing claim is reused: its details are updated and no new claim is started.
        claimId?.let {
            updateCoverageDetails(it, coverageUuid, nodeId, price)
            return
        }
        disposables.add(lirManager.startClaim(coverageUuid, null)
            .observeOn(tileSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    is LirRequestResult.LirClaimResult -> {
                        // Stored before the update, so a later submit or cancel finds this claim.
                        // It is read back through orEmpty because claimId is a mutable nullable
                        // property.
                        claimId = result.lirClaimApplication.claimApplicationUuid
                        updateCoverageDetails(claimId.orEmpty(), coverageUuid, nodeId, price)
                    }
                    is LirRequestResult.Loading -> Unit
                    else -> updateViewStateFromLirResult(result)
                }
            })
    }

    fun getSetUpType(): SetUpType? {
        // Null when tileId is null, which onCreate turns into NonPartner.
        return tileId?.let { lirManager.getSetUpType(it) }
    }

    private fun updateCoverageDetails(
        lirMovedEventId: String,
        uuid: String,
        tileId: String,
        priceStr: String
    ) {
        view?.hideProgress()
        // onActionSubmit returns earlier when this parse would fail, so this line is reached only
        // with a parsable price, for example "1,299.99" becoming 1299.99.
        val price = filterNumeric(priceStr).toDouble()
        // A simulated store currency from the debug options takes precedence over the billing currency
        val currencyCode =
            if (debugOptionsFeatureManager.getString("simulated_play_store_currency").isNotBlank()) {
                debugOptionsFeatureManager.getString("simulated_play_store_currency")
            } else {
                billingDelegate.getCurrencyCode()
            }
        // this.tileId is the property; the tileId after uuid is the parameter, which holds the
        // value captured when submit began.
        disposables.add(lirManager.updateCoverageDetails(price, this.tileId, uuid, tileId, lirMovedEventId, currencyCode)
            .observeOn(tileSchedulers.mainThread())
            .subscribe { updateViewStateFromLirResult(it) })
    }

    override fun onCreate() {
        // Stored once, for showSetUpType and showCoverageDetails.
        partnerType = getSetUpType() ?: SetUpType.NonPartner
        view?.apply {
            // The photo can be edited only when the screen was reached from WhatHappened.
            setPhotoEnabled(sourceLirScreenId == LirScreenId.WhatHappened)
            showSetUpType(partnerType)
            showMessage(persistenceDelegate.getEmail())
            // The reimbursement title is always formatted in USD, whatever the billing currency.
            showTitle(FormattingPriceCurrency(currencyCode = "USD", price = defaultPrice).formatPrice())
            showProgress()

            val category = coverageInfo?.category
            val brand = coverageInfo?.brand
            // The shown price keeps only digits and dots, so "$25" is shown as "25".
            val price = coverageInfo?.price?.let { filterNumeric(it) }
            val description = coverageInfo?.description
            showCoverageDetails(
                category.orEmpty(),
                brand.orEmpty(),
                price.orEmpty(),
                partnerType
            )
        }
        logClaimConfirmation(
            "LIR_DID_REACH_CLAIM_CONFIRM_DETAILS_SCREEN",
            ClaimConfirmationLogger::invoke
        )
    }

    /**
     * Every asynchronous result of this presenter comes back here, including those of the submit
     * request started below.
     */
    internal fun updateViewStateFromLirResult(result: LirRequestResult) {
        when (result) {
            is LirRequestResult.LirCoverageResult -> {
                // A coverage result moves on to claim submission only when a claim id exists.
                claimId?.let { claimId ->
                    view?.hideProgress()
                    val missingTileTimestamp = whatHappenedInfo?.lostTimestampMs
                    // A status of 0 maps to MISSING, any other or no status to CANNOT_RETRIEVE
                    val lostStatus = whatHappenedInfo?.let { lirWhatHappenedInfo ->
                        when (lirWhatHappenedInfo.status) {
                            0 -> ClaimApplicationSubmissionRequestDTO.Status.MISSING
                            else -> ClaimApplicationSubmissionRequestDTO.Status.CANNOT_RETRIEVE
                        }
                    }
                    // startWith emits Loading first, and Loading falls through to the empty else
                    // branch. The real submit result then arrives here as LirClaimSubmitResult or
                    // Error.
                    disposables.add(lirManager.startClaimSubmit(missingTileTimestamp, lostStatus, claimId)
                        .startWith(LirRequestResult.Loading)
                        .observeOn(tileSchedulers.mainThread())
                        .subscribe { updateViewStateFromLirResult(it) })
                }
            }
            is LirRequestResult.LirClaimSubmitResult -> {
                // Clears the repository's claim node once the claim is submitted, before logging
                // and leaving for email confirmation.
                nodeRepository.setClaimNodeId(null)
                logClaimConfirmation(
                    "LIR_DID_CLICK_SUBMIT_CLAIM",
                    ClaimConfirmationLogger::invoke
                )
                lirNavigator.navigateToEmailConfirmation()
            }
            is LirRequestResult.LirDeleteClaimResult -> {
                view?.finishScreen()
                lirNavigator.navigateToReimburseMe(LirScreenId.ReimburseMe)
            }
            is LirRequestResult.Error -> {
                // Any error finishes the screen, records a non-fatal exception with
                // CrashlyticsLogger and asks the view for the photo picker.
                view?.finishScreen()
                CrashlyticsLogger.logException(IllegalStateException("Unable to accept Premium Protect ToS"))
                view?.showPhotoPicker()
            }
            else -> {}
        }
    }

    private companion object {
        /**
         * Shared by most action logs; onActionBack spells out the same name.
         */
        const val TAKE_ACTION_EVENT = "LIR_DID_TAKE_ACTION_CLAIM_CONFIRM_DETAILS_SCREEN"
    }
}
