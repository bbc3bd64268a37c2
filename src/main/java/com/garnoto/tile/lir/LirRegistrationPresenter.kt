/*
 * Runs the coverage registration form for one Tile node, either setting up new coverage or editing
 * an existing one. start records the node, the mode and any existing coverage, and onCreate fills
 * the view and logs arrival. onConfirmClick checks the fields before updateCoverageDetails sends
 * an update or a new-coverage request. Every request result returns on the main thread to
 * updateViewStateFromLirResult, which chains the next step until the confirmation message appears
 * or the flow exits. logRegistration reads formFillMode and partnerType, so both must be set
 * before any handler logs, and all subscriptions share one CompositeDisposable.
 */
package com.garnoto.tile.lir

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.Lifecycle
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.lir.data.LocalCoverageType
import com.garnoto.tile.subscription.FeatureCatalogDelegate
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.billing.FormattingPriceCurrency
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.data.table.SubscriptionTier
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.BooleanSharedPreference
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.common.FileUtils
import com.pelsaza.utils.kotlin.formatTimestamp
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A callback that adds event-specific entries to the bundle after logRegistration has put the
 * shared ones; most objects below set one "action" value.
 */
private typealias LirAction = (DcsEvent) -> Unit

class LirRegistrationPresenter(
    private val context: Context,
    private val lirNavigator: LirNavigator,
    val lirManager: LirManager,
    private val startFlow: StartFlow,
    private val subscriptionDelegate: SubscriptionDelegate,
    private val featureCatalogDelegate: FeatureCatalogDelegate,
    @TilePrefs sharedPreferences: SharedPreferences,
    private val tileClock: TileClock,
    private val tileSchedulers: TileSchedulers,
    private val billingDelegate: BillingDelegate,
    private val debugOptionsFeatureManager: DebugOptionsFeatureManager,
    val tileWebUrlProvider: TileWebUrlProvider,
) : BaseLifecyclePresenter<LirRegistrationView>() {

    /**
     * Chosen in start from the source screen. SET_UP creates coverage and runs the photo, submit
     * and eligibility chain; EDIT_DETAILS updates the coverage and leaves as soon as the result
     * returns.
     */
    enum class FormFillMode {
        SET_UP,
        EDIT_DETAILS
    }

    @Suppress("PrivatePropertyName")
    private object UpdateViewStateDone : LirAction {
        override fun invoke(event: DcsEvent) {
            event.bundle.put("action", "done")
        }
    }

    @Suppress("PrivatePropertyName")
    private object OnFormCompleted : LirAction {
        override fun invoke(event: DcsEvent) {
            event.bundle.put("action", "close")
        }
    }

    @Suppress("PropertyName")
    private object OnActionSkipCancel : LirAction {
        override fun invoke(event: DcsEvent) {
            event.bundle.put("action", "continue")
        }
    }

    @Suppress("PropertyName")
    private object OnActionSkipConfirm : LirAction {
        override fun invoke(event: DcsEvent) {
            event.bundle.put("action", "cancel")
        }
    }

    @Suppress("ClassName")
    private object OnActionLaunchWarrantyTerms : LirAction {
        override fun invoke(event: DcsEvent) {
            event.bundle.put("action", "warranty_policy")
        }
    }

    @Suppress("ClassName")
    private object OnActionPrivacy : LirAction {
        override fun invoke(event: DcsEvent) {
            event.bundle.put("action", "privacy_policy")
        }
    }

    @Suppress("PropertyName")
    private object OnActionDone : LirAction {
        override fun invoke(event: DcsEvent) {
            event.bundle.put("action", "done")
        }
    }

    @Suppress("ClassName")
    private object OnActionFaq : LirAction {
        override fun invoke(event: DcsEvent) {
            event.bundle.put("action", "FAQ")
        }
    }

    /**
     * This is a class rather than an object because it carries the selected archetype, whose name
     * is logged in lowercase using the default locale.
     */
    private class OnActionDcsSelectIneligibleArchetype(private val archetype: Archetype) : LirAction {
        override fun invoke(event: DcsEvent) {
            event.bundle.put("ineligible_category_selected", archetype.name.lowercase(Locale.getDefault()))
        }
    }

    /**
     * Used for the arrival event in onCreate, where the shared entries are enough.
     */
    @Suppress("PrivatePropertyName")
    private object LogRegistration : LirAction {
        override fun invoke(event: DcsEvent) {
            // Adds no extra event properties.
        }
    }

    /**
     * Set in onCreate from lirManager. As a lateinit, reading it earlier throws. It decides which
     * blank fields count as errors and what value "tile_type" gets.
     */
    lateinit var partnerType: SetUpType
    lateinit var formFillMode: FormFillMode
    var coverageInfo: LirCoverageInfo? = null
    /**
     * Starts as an empty string and is replaced by nodeId in start; later checks stop only on
     * null, not on empty.
     */
    var tileId: String? = ""
    /**
     * The last state reached; onResume shows it again so the view is restored after returning.
     */
    var state = State.INIT
    /**
     * Persisted under "lir_skip_photo" and defaulting to false. When true, a non-partner set-up
     * submits without uploading a photo. It is reset on set-up exit and on the eligibility result.
     */
    private var skipPhotoPreferences: Boolean by
        BooleanSharedPreference(sharedPreferences, "lir_skip_photo", false)
    /**
     * Read once at construction. The PREMIUM_PROTECT_1000 tier uses the protect reimbursement
     * amount and every other tier uses the premium amount; onCreate shows it as the heading price.
     */
    private val coveragePrice =
        if (subscriptionDelegate.getSubscription().tier == SubscriptionTier.PREMIUM_PROTECT_1000) {
            featureCatalogDelegate.getProtectReimbursementAmount()
        } else {
            featureCatalogDelegate.getPremiumReimbursementAmount()
        }
    /**
     * Holds the same string that logRegistration derives from partnerType; the confirmation event
     * puts it as tile_type.
     */
    var tileType: String = ""

    private val compositeDisposable = CompositeDisposable()

    override fun onResume() {
        view?.showState(state)
    }

    /**
     * The fragment's start: the node, the screen it came from (coverage details and reimburse-me
     * edit the details, as their "edit_details" discovery point says; any other source sets them
     * up) and the coverage to edit; then the view and its lifecycle.
     */
    fun start(
        view: LirRegistrationView,
        nodeId: String,
        source: LirScreenId,
        lifecycle: Lifecycle,
        coverageInfo: LirCoverageInfo?
    ) {
        tileId = nodeId
        this.coverageInfo = coverageInfo
        formFillMode = when (source) {
            LirScreenId.CoverageDetails, LirScreenId.ReimburseMe -> FormFillMode.EDIT_DETAILS
            else -> FormFillMode.SET_UP
        }
        // The fields are set before bind because onCreate reads tileId, formFillMode and
        // coverageInfo.
        bind(view, lifecycle)
    }

    fun onViewDestroyed() {
        // clear disposes pending requests so their results no longer reach the view, but the
        // CompositeDisposable still accepts later add calls.
        compositeDisposable.clear()
    }

    /**
     * Close and system back ask first (the skip dialog).
     */
    fun onExitClicked() {
        view?.showSkip()
    }

    fun onActionSkipConfirm() {
        // Exits without confirmation; in set-up mode exitFlow then picks its navigation from
        // startFlow.
        logRegistration("LIC_DID_TAKE_ACTION_PREMIUM_PROTECT_DETAILS", OnActionSkipConfirm)
        exitFlow(false)
    }

    fun onActionSkipCancel() {
        logRegistration("LIC_DID_TAKE_ACTION_PREMIUM_PROTECT_DETAILS", OnActionSkipCancel)
    }

    /**
     * Done, shown once the coverage is submitted, leaves with the confirmation.
     */
    fun onActionDone() {
        logRegistration("LIC_DID_TAKE_ACTION_PREMIUM_PROTECT_DETAILS", OnActionDone)
        exitFlow(true)
    }

    /**
     * The warranty link opens the privacy policy, as on the basic protection legal screen.
     */
    fun onActionLaunchWarrantyTerms() {
        logRegistration("LIC_DID_TAKE_ACTION_PREMIUM_PROTECT_DETAILS", OnActionLaunchWarrantyTerms)
        lirNavigator.openUrl(tileWebUrlProvider.privacyUrl("premium_privacypolicy"))
    }

    fun onActionPrivacy() {
        logRegistration("LIC_DID_TAKE_ACTION_PREMIUM_PROTECT_DETAILS", OnActionPrivacy)
        lirNavigator.openUrl(tileWebUrlProvider.privacyUrl("premium_privacypolicy"))
    }

    fun onActionFaq() {
        logRegistration("LIC_DID_TAKE_ACTION_PREMIUM_PROTECT_DETAILS", OnActionFaq)
        lirNavigator.openLirHelp()
    }

    fun onActionDcsSelectIneligibleArchetype(archetype: Archetype) {
        logRegistration("LIC_DID_TAKE_ACTION_PREMIUM_PROTECT_DETAILS", OnActionDcsSelectIneligibleArchetype(archetype))
    }

    /**
     * An edit in brand, description or price clears those fields' errors.
     */
    fun onErrorDismissRequested() {
        view?.showError(View.GONE, ErrorRegistrationVew.BRAND)
        view?.showError(View.GONE, ErrorRegistrationVew.DESCRIPTION)
        view?.showError(View.GONE, ErrorRegistrationVew.PRICE)
    }

    /**
     * Save: each field left empty shows its error (a partner product's form asks the price only);
     * a form with every field filled goes on to the coverage.
     */
    fun onConfirmClick(category: String, brand: String, description: String, price: String) {
        // Keeps the blank fields that count as errors. Example: a NonPartner form with brand "  "
        // and the rest filled gives {BRAND}, so only that error shows and nothing is sent. A
        // Partner form with brand "" and price "12" keeps nothing and goes on.
        val empty = mapOf(
            ErrorRegistrationVew.CATEGORY to category,
            ErrorRegistrationVew.BRAND to brand,
            ErrorRegistrationVew.DESCRIPTION to description,
            ErrorRegistrationVew.PRICE to price
        ).filter { (error, value) ->
            value.isBlank() && (partnerType == SetUpType.NonPartner || error == ErrorRegistrationVew.PRICE)
        }.keys
        empty.forEach { view?.showError(View.VISIBLE, it) }
        // Errors from an earlier attempt stay visible until onErrorDismissRequested hides them.
        if (empty.isEmpty()) {
            updateCoverageDetails(category, brand, description, price)
        }
    }

    fun exitFlow(showConfirmation: Boolean) {
        // Removes any photo left from this session, whatever the exit path.
        FileUtils.getPhotoFile(context)?.delete()

        when (formFillMode) {
            FormFillMode.SET_UP -> {
                skipPhotoPreferences = false

                // Branch order matters: showConfirmation is checked first, so Done always finishes
                // with a result. Otherwise TileSelectionMode finishes, PremiumProtect goes up, and
                // any other flow restarts the LIR flow for tileId.
                when {
                    showConfirmation -> lirNavigator.finishWithResult()
                    startFlow == StartFlow.TileSelectionMode -> lirNavigator.finishWithResult()
                    startFlow == StartFlow.PremiumProtect -> lirNavigator.navigateUp()
                    else -> lirNavigator.startLirFlow(startFlow, tileId)
                }
            }
            FormFillMode.EDIT_DETAILS -> lirNavigator.navigateUp()
        }
    }

    @Suppress("ComplexMethod")
    private fun logRegistration(
        eventType: String,
        logAction: LirAction,
    ) {
        val userType = when (formFillMode) {
            FormFillMode.SET_UP -> "set_up"
            FormFillMode.EDIT_DETAILS -> "edit_details"
        }

        val type = when (partnerType) {
            SetUpType.Partner -> "partner_product"
            SetUpType.NonPartner -> "tile"
        }

        // The shared entries are put before logAction runs, so an action can overwrite one; the
        // confirmation event does this for tile_type.
        logTileEvent(tileId, eventType) {
            bundle.put("user_type", userType)
            bundle.put("tile_type", type)
            bundle.put("tier", subscriptionDelegate.getSubscription().tier.dcsName)

            // Any start flow not listed gets the empty value.
            val discoveryPoint = when (startFlow) {
                StartFlow.PostActivationPremiumProtect -> "activation"
                StartFlow.PostPurchasePremiumProtect -> "post_purchase"
                StartFlow.PremiumProtect -> "ods"
                StartFlow.TileSelectionMode -> "info_card"
                else -> ""
            }
            bundle.put("discovery_point", discoveryPoint)

            logAction(this)
        }
    }

    private fun submitCoverage() {
        // The local non-null copy shadows the field; when the field is null the method returns
        // without submitting.
        val tileId = tileId ?: return
        // A successful submit comes back as LirCoverageSubmitResult, which in set-up mode goes on
        // to getCoverageStartDate.
        compositeDisposable.add(
            lirManager.submitCoverageForNode(nodeId = tileId)
                .observeOn(tileSchedulers.mainThread())
                .subscribe(this::updateViewStateFromLirResult)
        )
    }

    /**
     * Loads eligibility on the io2 scheduler. Its LirCoverageEligibilityResult carries the start
     * date for the confirmation message.
     */
    private fun getCoverageStartDate() {
        compositeDisposable.add(
            lirManager.loadCoverageEligibility(LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION)
                .subscribeOn(tileSchedulers.io2())
                .observeOn(tileSchedulers.mainThread())
                .subscribe(this::updateViewStateFromLirResult)
        )
    }

    @Suppress("LongMethod")
    fun updateCoverageDetails(
        category: String,
        brand: String,
        description: String,
        price: String
    ) {
        view?.showInitialState()
        // START_SUBMIT is stored before the request so onResume re-shows the submitting state;
        // only the post-activation and post-purchase flows tell the navigator.
        state = State.START_SUBMIT

        if (startFlow == StartFlow.PostActivationPremiumProtect ||
            startFlow == StartFlow.PostPurchasePremiumProtect
        ) {
            lirNavigator.onStateChanged(state)
        }

        val coveragePrice = price.replace(regex = "[$,]".toRegex(), replacement = "")
        // A non-blank simulated currency from the debug options overrides the billing currency
        // code.
        val currencyCode =
            if (debugOptionsFeatureManager.getString("simulated_play_store_currency").isNotBlank()) {
                debugOptionsFeatureManager.getString("simulated_play_store_currency")
            } else {
                billingDelegate.getCurrencyCode()
            }

        // Edit mode updates the existing coverage; its LirCoverageResult leads straight to
        // exitFlow.
        if (formFillMode == FormFillMode.EDIT_DETAILS) {
            compositeDisposable.add(
                // The manager's node update: finds tileId's coverage and sends description, brand,
                // category, price and currency into it.
                lirManager.updateCoverageForNode(
                    coveragePrice.toDouble(),
                    tileId.orEmpty(),
                    description,
                    brand,
                    category,
                    currencyCode
                )
                    .observeOn(tileSchedulers.mainThread())
                    .subscribe(this::updateViewStateFromLirResult)
            )
        } else {
            // Set-up mode always starts coverage of the CURRENT_PREMIUM_SUBSCRIPTION type.
            val coverageType = LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION
            compositeDisposable.add(
                // The manager's new coverage: its request takes description, brand and category in
                // this order.
                lirManager.startCoverage(
                    coverageType,
                    true,
                    coveragePrice.toDouble(),
                    tileId.orEmpty(),
                    description,
                    brand,
                    category,
                    currencyCode
                )
                    .observeOn(tileSchedulers.mainThread())
                    .subscribe(this::updateViewStateFromLirResult)
            )
        }
    }

    override fun onCreate() {
        // partnerType is set here, so logRegistration and onConfirmClick must not run before
        // onCreate.
        partnerType = lirManager.getSetUpType(tileId.orEmpty())
        when (partnerType) {
            SetUpType.Partner -> tileType = "partner_product"
            SetUpType.NonPartner -> tileType = "tile"
        }
        view?.showSetUpType(partnerType)
        // The heading price is always formatted in USD, unlike the currency sent with the
        // coverage.
        val formattedPrice = FormattingPriceCurrency(currencyCode = "USD", price = coveragePrice)
        view?.showName(formattedPrice.formatPrice())
        view?.showSuccess()

        if (formFillMode == FormFillMode.EDIT_DETAILS) {
            // Stripped the same way as on save, so a stored "$1,299.99" fills the field as
            // "1299.99".
            val editCoveragePrice = coverageInfo?.price?.replace(
                regex = "[$,]".toRegex(),
                replacement = ""
            )
            view?.showDetails(
                coverageInfo?.category.orEmpty(),
                coverageInfo?.brand.orEmpty(),
                coverageInfo?.description.orEmpty(),
                editCoveragePrice.orEmpty()
            )

        }

        logRegistration("LIC_DID_REACH_PREMIUM_PROTECT_DETAILS", LogRegistration)
    }

    /**
     * In set-up mode the chain runs LirCoverageResult, then an optional photo upload and
     * UploadPhotoComplete, then the submit, then LirCoverageSubmitResult, eligibility and the
     * confirmation; in edit mode LirCoverageResult exits.
     */
    private fun updateViewStateFromLirResult(result: LirRequestResult) {
        when (result) {
            is LirRequestResult.LirCoverageSubmitResult -> {
                logRegistration("LIC_DID_TAKE_ACTION_PREMIUM_PROTECT_DETAILS", UpdateViewStateDone)
                if (formFillMode != FormFillMode.EDIT_DETAILS) {
                    getCoverageStartDate()
                }
            }
            is LirRequestResult.LirCoverageResult -> when (formFillMode) {
                FormFillMode.SET_UP -> {
                    state = State.FORM_COMPLETED

                    // Partners, or users who chose to skip the photo, submit directly; others
                    // upload the photo first. If tileId is null or no photo file exists, nothing
                    // follows and the state stays FORM_COMPLETED.
                    if (partnerType == SetUpType.Partner || skipPhotoPreferences) {
                        submitCoverage()
                    } else if (partnerType == SetUpType.NonPartner) {
                        val tileId = tileId
                        if (tileId != null) {
                            val photo = FileUtils.getPhotoFile(context)
                            photo?.let {
                                // doFinally deletes the local photo once the upload ends, whether
                                // it succeeded, failed or was disposed.
                                compositeDisposable.add(
                                    lirManager.uploadNodePhoto(
                                        photoFile = photo,
                                        nodeId = tileId,
                                    )
                                        .doFinally({ photo.delete() })
                                        .observeOn(tileSchedulers.mainThread())
                                        .subscribe(this::updateViewStateFromLirResult)
                                )
                            }
                        }
                    }
                }
                FormFillMode.EDIT_DETAILS -> {
                    logRegistration("LIC_DID_TAKE_ACTION_PREMIUM_PROTECT_DETAILS", OnFormCompleted)
                    exitFlow(false)
                }
            }
            is LirRequestResult.LirCoverageEligibilityResult -> {
                // Cleared here so the next set-up asks for a photo again.
                skipPhotoPreferences = false

                // The lambda overwrites the tile_type that logRegistration put with the stored
                // tileType, which holds the same mapping.
                logRegistration("LIC_DID_REACH_PREMIUM_PROTECT_DETAILS_CONFIRMATION_PAGE") { event ->
                    event.bundle.put("tile_type", this@LirRegistrationPresenter.tileType)
                }

                view?.hideProgress()

                // With no start date, only the progress indicator is hidden and the state stays as
                // it was.
                val coverageStartDate = result.coverageEligibility.date
                if (coverageStartDate != null) {
                    // Example: a start 3.5 days ahead gives a difference of 302,400,000 ms, which
                    // toDays truncates to 3. A start now or in the past shows 0 days.
                    val coverageStartTime = coverageStartDate.toLong()
                    val currentTime = tileClock.currentTimeMillis()
                    val difference = coverageStartTime - currentTime
                    val days = if (difference > 0) {
                        TimeUnit.MILLISECONDS.toDays(difference)
                    } else {
                        0L
                    }
                    // The start date is formatted with the full month name, a two-digit day and a
                    // four-digit year.
                    val startDate = formatTimestamp(coverageStartTime, "MMMM dd, yyyy")

                    state = State.SUBMIT_COMPLETED
                    if (startFlow == StartFlow.PostActivationPremiumProtect ||
                        startFlow == StartFlow.PostPurchasePremiumProtect
                    ) {
                        lirNavigator.onStateChanged(state)
                    }
                    view?.showState(state)

                    view?.showMessage((days).toInt(), startDate)
                }
            }
            is LirRequestResult.UploadPhotoComplete -> submitCoverage()
            is LirRequestResult.Error -> {
                // On an error the progress indicator is hidden and the cancelled view shown, while
                // state keeps its last value, so onResume shows that value again.
                view?.hideProgress()
                CrashlyticsLogger.logException(IllegalStateException("Unable to accept Premium Protect ToS"))
                view?.showCancelled()
            }
            else -> {}
        }
    }
}
