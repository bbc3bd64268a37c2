/*
 * Drives the premium purchase screen. attachView must run first, because it builds the lateinit
 * PurchaseScreenViewState from feature flags, subscription status and SKU prices, and every other
 * method reads that state. Button selections and the Protect toggle then change the state, and
 * setProtectEnabled re-renders the header and terms from it. onStartTrialClick logs analytics and
 * routes to the legal screen or straight to purchase, using getSelectedSku, which prefers an
 * explicit button choice over the toggle. updatePurchaseTerms rebuilds the terms text from the
 * current PurchaseTermsState after attach and after each toggle.
 */
package com.garnoto.tile.premium.protect

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.R
import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.billing.SkuHelper
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.premium.PurchaseAnalyticsLogger
import com.garnoto.tile.premium.TilePremiumSku
import com.garnoto.tile.premium.purchase.PurchaseScreenProvider
import com.garnoto.tile.premium.screenb.PremiumHeaderView
import com.garnoto.tile.premium.screenb.PurchaseMvpB
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.replacements.FreeBatteryManager
import com.garnoto.tile.subscription.FeatureCatalogDelegate
import com.garnoto.tile.subscription.SubscriptionDelegate

class PurchasePresenter(
    private val context: Context,
    private val billingDelegate: BillingDelegate,
    private val skuHelper: SkuHelper,
    private val subscriptionDelegate: SubscriptionDelegate,
    appPoliciesManager: AppPoliciesManager,
    private val purchaseAnalyticsLogger: PurchaseAnalyticsLogger,
    private val purchaseScreenProvider: PurchaseScreenProvider,
    private val leftBehindHeimdall: LeftBehindHeimdall,
    private val lirFeatureManager: LirFeatureManager,
    private val freeBatteryManager: FreeBatteryManager,
    private val featureCatalogDelegate: FeatureCatalogDelegate
) : BaseMvpPresenter<PurchaseMvpB.View>(), PurchaseMvpB.Presenter {

    /**
     * Lateinit and set only by attachView, so the analytics calls in setProtectEnabled need
     * attachView to have run first.
     */
    private lateinit var originScreen: String
    private var discoveryPoint: String? = null
    /**
     * Set to a fixed promo ID only when attachView receives premiumProtectPromo, and otherwise
     * passed as null to every analytics call. A later attachView with false does not clear an ID
     * that is already set.
     */
    private var promoId: String? = null

    /**
     * Null until setHeaderView is called; setProtectEnabled skips the header render while it is
     * null.
     */
    private var headerView: PremiumHeaderView? = null
    private lateinit var purchaseScreenViewState: PurchaseScreenViewState
    /**
     * Copied from the purchase screen configuration in attachView; it chooses between the two
     * premium-only terms states.
     */
    private var highlightAnnualOption = false

    /**
     * Null until a purchase button is picked; once set, getSelectedSku returns it whatever the
     * Protect toggle says.
     */
    private var selectedSku: TilePremiumSku? = null
    private val appPoliciesDelegate: AppPoliciesDelegate = appPoliciesManager

    /**
     * Computed once at construction, so later changes to eligibility or the LIR flag are not seen
     * by this presenter.
     */
    private val protectEligible =
        featureCatalogDelegate.isEligibleForPremium100() && lirFeatureManager.isFeatureEnabled()

    override fun setHeaderView(headerView: PremiumHeaderView) {
        this.headerView = headerView
    }

    override fun getPurchaseScreenViewState(): PurchaseScreenViewState = purchaseScreenViewState

    /**
     * Falls back to index 0 when no view is attached.
     */
    override fun getViewIndex(): Int = view?.currentIndex ?: 0

    /**
     * Reads the SKU, payment type, product group and tier from the view state, so attachView must
     * have run.
     */
    override fun onStartTrialClick(originScreen: String, discoveryPoint: String?) {
        val productId = getSelectedSku().sku
        val paymentType = getPaymentType()
        val productGroup = getProductGroup()
        val premiumTier = getPremiumTier()
        val promoId = promoId
        purchaseAnalyticsLogger.createPurchaseEvent(
            "DID_CLICK_START_PREMIUM_TRIAL",
            originScreen,
            discoveryPoint,
            productGroup,
            promoId
        ).apply {
            with(bundle) {
                put("payment_type", paymentType)
                put("product_id", productId)
                put("premium_tier", premiumTier)
            }
            putBoolean(
                "eligible_for_premium_100",
                purchaseAnalyticsLogger.featureCatalogDelegate.isEligibleForPremium100()
            )
        }.send()

        purchaseAnalyticsLogger.logTakeActionPurchaseScreen(
            "subscribe",
            originScreen,
            discoveryPoint,
            productGroup,
            promoId
        )

        // Routing example: a selected Protect SKU goes to the legal screen. If protectEligible is
        // false, a premium user gets no further action and anyone else launches a purchase of
        // productId. If protectEligible is true, any other SKU also goes to the legal screen.
        when {
            productId == purchaseScreenViewState.protectSku.sku -> view?.showLegalScreen(getSelectedSku())
            !purchaseScreenViewState.protectEligible -> {
                if (subscriptionDelegate.isPremium()) {
                    return
                }
                view?.launchPurchase(productId)
            }
            else -> view?.showLegalScreen(getSelectedSku())
        }
    }

    override fun startPurchase(activity: FragmentActivity, sku: String) {
        billingDelegate.launchBilling(activity, sku)
    }

    /**
     * Depends only on the toggle flag in the view state, not on selectedSku.
     */
    override fun getPremiumTier(): String =
        if (purchaseScreenViewState.isPremiumProtectSelected) "premium_protect" else "premium"

    override fun attachView(
        view: PurchaseMvpB.View,
        freeTrialEligible: Boolean,
        premiumProtectPromo: Boolean,
        originScreen: String,
        discoveryPoint: String?
    ) {
        this.view = view
        this.originScreen = originScreen
        this.discoveryPoint = discoveryPoint

        // A false value leaves any promoId from an earlier call in place.
        if (premiumProtectPromo) {
            promoId = "40_perc_off_protect"
        }

        highlightAnnualOption =
            purchaseScreenProvider.getScreen().configuration.highlightAnnualOption

        val lirFeatureEnabled = lirFeatureManager.isFeatureEnabled()
        val showFreeBatteryReplacement = !freeBatteryManager.freeBatteryRemovalFeatureManager.isFeatureEnabled()
        val isSubscribed = subscriptionDelegate.isPremium()

        // Protect starts selected for free-trial-eligible users when the LIR feature is on, and
        // always for current subscribers. Example: eligible true, LIR off and not subscribed gives
        // false.
        val isProtectSelected =
            (freeTrialEligible && lirFeatureEnabled) || isSubscribed

        // Example: if Protect is not selected but protectEligible is true, the premium
        // reimbursement amount is shown. The Protect amount is used in the other two cases.
        val protectReimbursementAmount = when {
            isProtectSelected -> featureCatalogDelegate.getProtectReimbursementAmount()
            protectEligible -> featureCatalogDelegate.getPremiumReimbursementAmount()
            else -> featureCatalogDelegate.getProtectReimbursementAmount()
        }

        // A Protect selection picks the Protect terms, or the promo variant when
        // premiumProtectPromo is set. Otherwise highlightAnnualOption picks annual-only or
        // annual-and-monthly premium terms.
        val purchaseTermsState = when {
            isProtectSelected -> {
                if (premiumProtectPromo) {
                    PurchaseTermsState.PromoProtect
                } else {
                    PurchaseTermsState.Protect
                }
            }
            highlightAnnualOption -> PurchaseTermsState.PremiumHighlightAnnualOnly
            else -> PurchaseTermsState.PremiumAnnualMonthly
        }

        // shouldShowSmartAlerts and isItemReimbursementSupported both come from the same
        // left-behind check. The annual and monthly SKUs come from premiumSku(true) and
        // premiumSku(false).
        purchaseScreenViewState = PurchaseScreenViewState(
            isFreeTrialEligible = freeTrialEligible,
            shouldHidePremium = subscriptionDelegate.shouldHidePremium(),
            shouldShowPremiumProtect = lirFeatureEnabled,
            shouldShowBattery = showFreeBatteryReplacement,
            isPremiumProtectSelected = isProtectSelected,
            isSubscribed = isSubscribed,
            annualSku = skuHelper.premiumSku(true),
            monthlySku = skuHelper.premiumSku(false),
            protectSku = skuHelper.premiumProtectSku(premiumProtectPromo),
            purchaseTermsState = purchaseTermsState,
            shouldShowSmartAlerts = leftBehindHeimdall.isLeftBehindEnabled(),
            isItemReimbursementSupported = leftBehindHeimdall.isLeftBehindEnabled(),
            protectEligible = protectEligible,
            lirReimbursementAmount = protectReimbursementAmount.toInt(),
            showPromoProtect = premiumProtectPromo
        )

        // Pushes the initial toggle state and button text to the view before the terms are built.
        view.setPremiumProtectSelected(purchaseScreenViewState.isPremiumProtectSelected)
        view.setButtonText(purchaseScreenViewState.getButtonText(context))

        updatePurchaseTerms()
    }

    /**
     * The checks run in order. With the Premium Protect display flag off, the group is
     * "premium_only" even for subscribers; a subscriber with the flag on gets
     * "premium_protect_only".
     */
    override fun getProductGroup() = purchaseScreenViewState.let {
        when {
            !it.shouldShowPremiumProtect -> "premium_only"
            it.isSubscribed -> "premium_protect_only"
            else -> "premium_and_premium_protect"
        }
    }

    /**
     * The when is an exhaustive expression over the TilePremiumSku subtypes, so adding a subtype
     * stops this compiling until it is handled.
     */
    override fun getPaymentType(): String {
        val selectedSku = getSelectedSku()
        return when (selectedSku) {
            is TilePremiumSku.AnnualPremiumSku -> "annual"
            is TilePremiumSku.MonthlyPremiumSku -> "monthly"
            // Premium Protect is reported as an annual payment
            is TilePremiumSku.PremiumProtectSku -> "annual"
        }
    }

    /**
     * An explicit button choice wins. Before any button is picked, the toggle chooses the Protect
     * SKU, or else the annual SKU.
     */
    fun getSelectedSku(): TilePremiumSku {
        selectedSku?.let {
            return it
        }

        return if (purchaseScreenViewState.isPremiumProtectSelected) {
            purchaseScreenViewState.protectSku
        } else {
            purchaseScreenViewState.annualSku
        }
    }

    /**
     * Same effect as onPurchaseButtonSelected: a click only records the SKU and does not start a
     * purchase.
     */
    override fun onPurchaseButtonClicked(purchaseButton: PurchaseButton) = onPurchaseButtonSelected(purchaseButton)

    override fun onPurchaseButtonSelected(purchaseButton: PurchaseButton) {
        selectedSku = when (purchaseButton) {
            PurchaseButton.ANNUAL -> purchaseScreenViewState.annualSku
            PurchaseButton.MONTHLY -> purchaseScreenViewState.monthlySku
            PurchaseButton.PROTECT -> purchaseScreenViewState.protectSku
        }
    }

    /**
     * Toggle handler: updates the flag and the view, logs which way it was switched, and resets
     * the reimbursement amount and terms state to match. It then refreshes the terms and the
     * header, and leaves selectedSku unchanged.
     */
    fun setProtectEnabled(isChecked: Boolean) {
        purchaseScreenViewState.isPremiumProtectSelected = isChecked
        view?.setPremiumProtectSelected(purchaseScreenViewState.isPremiumProtectSelected)
        if (purchaseScreenViewState.isPremiumProtectSelected) {
            purchaseAnalyticsLogger.logTakeActionPurchaseScreen(
                "premium_protect_toggle",
                originScreen,
                discoveryPoint,
                getProductGroup(),
                promoId
            )
            // Switching on always shows the Protect amount and the plain Protect terms, even if
            // attachView had picked the promo terms.
            purchaseScreenViewState.lirReimbursementAmount =
                featureCatalogDelegate.getProtectReimbursementAmount().toInt()
            purchaseScreenViewState.purchaseTermsState =
                PurchaseTermsState.Protect
        } else {
            purchaseAnalyticsLogger.logTakeActionPurchaseScreen(
                "premium_toggle",
                originScreen,
                discoveryPoint,
                getProductGroup(),
                promoId
            )
            // Switching off changes the amount only for protectEligible users; others keep the
            // last value shown.
            if (protectEligible) {
                purchaseScreenViewState.lirReimbursementAmount =
                    featureCatalogDelegate.getPremiumReimbursementAmount().toInt()
            }
            if (highlightAnnualOption) {
                purchaseScreenViewState.purchaseTermsState =
                    PurchaseTermsState.PremiumHighlightAnnualOnly
            } else {
                purchaseScreenViewState.purchaseTermsState =
                    PurchaseTermsState.PremiumAnnualMonthly
            }
        }

        // Runs after all the state changes above, so both the terms and the header reflect the new
        // toggle value.
        updatePurchaseTerms()
        headerView?.render(purchaseScreenViewState)
    }

    /**
     * Builds the terms string for the current PurchaseTermsState and sends it to the view.
     */
    private fun updatePurchaseTerms() {
        // Goes on only when shouldHidePremium() is true; otherwise the view's terms are left as
        // they are.
        if (subscriptionDelegate.shouldHidePremium().not()) {
            return
        }
        // Also does nothing while no view is attached.
        val view = view ?: return

        val annualSku = purchaseScreenViewState.annualSku
        val monthlySku = purchaseScreenViewState.monthlySku
        val protectSku = purchaseScreenViewState.protectSku

        val subscriptionTerms = when (purchaseScreenViewState.purchaseTermsState) {
            // Annual-and-monthly terms take both prices, while the annual and monthly highlight
            // states format one SKU each.
            PurchaseTermsState.PremiumAnnualMonthly -> context.getString(
                R.string.subscriptions_terms_premium,
                annualSku.priceCurrency.price,
                monthlySku.priceCurrency.price
            )
            PurchaseTermsState.PremiumHighlightAnnualOnly,
            PurchaseTermsState.PremiumHighlightAnnualSelected -> {
                context.getString(
                    R.string.subscriptions_terms_premium_annual,
                    annualSku.priceCurrency.price,
                    annualSku.priceCurrency.currencyCode
                )
            }

            PurchaseTermsState.PremiumHighlightMonthlySelected -> {
                context.getString(
                    R.string.subscriptions_terms_premium_monthly,
                    monthlySku.priceCurrency.price
                )
            }

            PurchaseTermsState.Protect -> {
                context.getString(
                    R.string.subscriptions_terms_premium_annual,
                    annualSku.priceCurrency.price,
                    annualSku.priceCurrency.currencyCode
                )
            }

            PurchaseTermsState.PromoProtect -> {
                context.getString(
                    R.string.subscriptions_terms_promo_premium_protect,
                    protectSku.priceCurrency.price,
                    protectSku.priceCurrency.currencyCode
                )
            }
        }
        view.setSubscriptionTerms(subscriptionTerms)
    }

    /**
     * Refreshes app policies each time the screen resumes.
     */
    override fun onResume() {
        appPoliciesDelegate.fetchPolicies()
    }
}
