/*
 * Builds and shows the rows of the B purchase screen. updateItems assembles a header, feature
 * rows, benefit rows chosen by feature flags and eligibility, and a legal row, then swaps them
 * into the adapter's items. onCreateViewHolder turns each row's view type into an inflated holder,
 * with the header bound to the shared presenter. Learn-more and terms taps reach the three link
 * methods, which log the action with the experiment, variant, product group and promo name held
 * here before opening a page.
 */
package com.garnoto.tile.premium.screenb

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.garnoto.tile.R
import com.garnoto.tile.billing.SkuHelper
import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.premium.PurchaseAnalyticsLogger
import com.garnoto.tile.replacements.FreeBatteryManager
import com.garnoto.tile.subscription.FeatureCatalogDelegate
import com.garnoto.tile.utils.LocalizationUtils
import com.garnoto.tile.views.recyclerview.RvItem
import com.garnoto.tile.views.recyclerview.RvItemAdapter
import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.utils.android.openUrl

open class PurchaseAdapterB(
    private val context: Context,
    handler: Handler?,
    private val fragment: Fragment,
    private val headerItem: PremiumHeaderItem,
    private val presenter: PurchaseMvpB.Presenter,
    private val analyticsLogger: PurchaseAnalyticsLogger,
    private val japanUxFeatureManager: JapanUxFeatureManager,
    private val skuHelper: SkuHelper,
    private val featureCatalogDelegate: FeatureCatalogDelegate,
    private val leftBehindHeimdall: LeftBehindHeimdall,
    private val lirFeatureManager: LirFeatureManager,
    private val localizationUtils: LocalizationUtils,
    private val freeBatteryManager: FreeBatteryManager,
    private val tileWebUrlProvider: TileWebUrlProvider
) : RvItemAdapter(handler) {

    /**
     * Both fields are read only by logLinkAction and stay null until a caller assigns them.
     */
    var variant: String? = null
    var experiment: String? = null
    /**
     * Set only by updateItems, and only when the protect benefit row is added together with the
     * one-year promo.
     */
    private var promoName: String? = null

    /**
     * Rebuilds the whole list on every call. The order rows are added below is the order shown,
     * optional rows are skipped in place, and the same PremiumHeaderItem instance leads each time.
     */
    fun updateItems(showProtectPlan: Boolean, showOneYearPromo: Boolean) {
        val rvItems = ArrayList<RvItem<*>>().apply {
            add(headerItem)
            add(ExclusiveFeaturesItemB())

            // The protect benefit needs the LIR feature on plus either the protect plan or
            // premium-100 eligibility. For example, showProtectPlan false with eligibility true
            // and the feature on still adds the row.
            val shouldShowLIRItem = (showProtectPlan || featureCatalogDelegate.isEligibleForPremium100()) &&
                    lirFeatureManager.isEnabled()
            if (shouldShowLIRItem) {
                if (showOneYearPromo) {
                    promoName = "40_perc_off_protect"
                }
                val premiumProtectSku = skuHelper.premiumProtectSku(showOneYearPromo)
                // With the protect plan, the amount comes from the protect SKU chosen for the
                // promo flag; otherwise it comes from the feature catalog, narrowed with toInt
                // before it fills the string's placeholder.
                val reimbursementAmount = if (showProtectPlan) {
                    premiumProtectSku.reimbursementAmount
                } else {
                    featureCatalogDelegate.getPremiumReimbursementAmount().toInt()
                }
                val lirBenefit =
                    context.getString(R.string.lir_benefit_item, reimbursementAmount)
                add(BenefitItemB(lirBenefit))
            }

            if (leftBehindHeimdall.isLeftBehindEnabled()) {
                add(
                    BenefitItemB(
                        R.drawable.purchase_b_smart_alerts,
                        R.string.smart_alerts,
                        R.string.premium_benefit_smart_alerts,
                        ResourcesCompat.ID_NULL,
                        "smart_alerts",
                        null
                    )
                )
            }

            // Rows with a learn-more link carry a PremiumClickListener, while rows given ID_NULL
            // and a null listener show no link.
            if (freeBatteryManager.isFreeBatteryAvailable()) {
                add(
                    BenefitItemB(
                        R.drawable.purchase_b_battery,
                        R.string.purchase_b_title_battery_replacement,
                        R.string.purchase_b_description_battery_replacement,
                        R.string.purchase_b_learn_more_battery_replacement,
                        "battery_replacement",
                        PremiumClickListener(this@PurchaseAdapterB, 0)
                    )
                )
            }

            add(
                BenefitItemB(
                    R.drawable.purchase_b_location_history,
                    R.string.location_history,
                    R.string.premium_benefit_location_history,
                    ResourcesCompat.ID_NULL,
                    "location_history",
                    null
                )
            )

            add(
                BenefitItemB(
                    R.drawable.purchase_b_warranty,
                    R.string.purchase_b_title_free_warranty,
                    R.string.purchase_b_description_free_warranty,
                    R.string.purchase_b_learn_more_extended_warranty,
                    "worry_free_warranty",
                    PremiumClickListener(this@PurchaseAdapterB, 1)
                )
            )

            add(BenefitItemB())

            // Customer care is left out whenever isPremiumEnabled() on the Japan feature manager
            // returns true.
            if (japanUxFeatureManager.isPremiumEnabled().not()) {
                add(
                    BenefitItemB(
                        R.drawable.purchase_b_customer_care,
                        R.string.purchase_b_title_customer_care,
                        R.string.purchase_b_description_customer_care,
                        ResourcesCompat.ID_NULL,
                        "premium_care",
                        null
                    )
                )
            }

            add(LegalItemB(PremiumClickListener(this@PurchaseAdapterB, 2)))
        }

        // Items are replaced in place and the full data set is reported changed, so no per-row
        // diffing or animation happens here.
        with(items) {
            clear()
            addAll(rvItems)
        }
        notifyDataSetChanged()
    }

    /**
     * Maps the rows' view type codes to holders; 6 is the code PremiumHeaderItem returns. Any code
     * other than 2, 4, 5 and 6 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> ExclusiveFeaturesItemB.ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_premium_exclusive_b,
                    parent,
                    false
                )
            )

            4 -> BenefitItemB.ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_premium_benefit_b,
                    parent,
                    false
                )
            )

            // The legal holder also receives the presenter's viewIndex when it is created.
            5 -> LegalItemB.ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_premium_legal_b,
                    parent,
                    false
                ), presenter.viewIndex
            )

            6 -> PremiumHeaderItem.ViewHolder.create(parent, presenter)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    /**
     * The taps of PremiumClickListener: each is logged as a purchase-screen action, then its page
     * opens outside the app.
     */
    fun onBatteryReplacementLearnMore() {
        logLinkAction("battery_details")
        context.openUrl("https://support.example/hc/en-us/articles/4402659611799")
    }

    fun onWarrantyLearnMore() {
        logLinkAction("warranty_details")
        context.openUrl(localizationUtils.buildHelpCenterUrl(""))
    }

    fun onTermsAndConditionsClick() {
        logLinkAction("terms_and_conditions")
        context.openUrl(tileWebUrlProvider.termsUrl("premium_termsofservice"))
    }

    /**
     * Reads experiment, variant and promoName at the moment of the tap, so the log gets whatever
     * values were last assigned.
     */
    private fun logLinkAction(action: String) {
        analyticsLogger.logTakeActionPurchaseScreen(action, experiment, variant, presenter.productGroup, promoName)
    }
}
