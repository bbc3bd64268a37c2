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
import com.garnoto.tile.premium.protect.PurchasePresenter
import com.garnoto.tile.replacements.FreeBatteryManager
import com.garnoto.tile.subscription.FeatureCatalogDelegate
import com.garnoto.tile.utils.LocalizationUtils
import com.garnoto.tile.views.recyclerview.RvItem
import com.garnoto.tile.views.recyclerview.RvItemAdapter
import com.pelsaza.core.web.TileWebUrlProvider

open class PurchaseAdapterB(
    private val context: Context,
    handler: Handler?,
    private val fragment: Fragment,
    private val headerItem: PremiumHeaderItem,
    private val presenter: PurchasePresenter,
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

    private var variant: String? = null
    private var experiment: String? = null
    private var promoName: String? = null

    /**
     * Rebuilds the whole list on every call. Insertion order is display order.
     */
    fun updateItems(showProtectPlan: Boolean, showOneYearPromo: Boolean) {
        val rvItems = ArrayList<RvItem>().apply {
            add(headerItem)
            add(ExclusiveFeaturesItemB())

            // The LIR row needs the LIR flag enabled and either the protect plan shown or LIR
            // available from the catalog.
            val shouldShowLIRItem = (showProtectPlan || featureCatalogDelegate.isLirAvailable()) &&
                    lirFeatureManager.isEnabled()
            if (shouldShowLIRItem) {
                if (showOneYearPromo) {
                    // promoName is only ever assigned here, so it keeps its last value if a later
                    // call passes false.
                    promoName = "40_perc_off_protect"
                }
                val premiumProtectSku = skuHelper.premiumProtectSku(showOneYearPromo)
                // With the protect plan, the amount comes from the SKU chosen for the promo state.
                // Otherwise the catalog amount is converted to Int.
                val reimbursementAmount = if (showProtectPlan) {
                    premiumProtectSku.reimbursementAmount
                } else {
                    featureCatalogDelegate.lirReimbursementAmount().toInt()
                }
                val lirBenefit =
                    context.getString(R.string.lir_benefit_item, reimbursementAmount)
                add(BenefitItemB(lirBenefit))
            }

            if (leftBehindHeimdall.isLeftBehindEnabled()) {
                add(
                    BenefitItemB(
                        iconRes = R.drawable.purchase_b_smart_alerts,
                        titleRes = R.string.smart_alerts,
                        descriptionRes = R.string.premium_benefit_smart_alerts,
                        learnMoreRes = ResourcesCompat.ID_NULL,
                        type = "smart_alerts"
                    )
                )
            }

            if (freeBatteryManager.isFreeBatteryAvailable()) {
                add(
                    BenefitItemB(
                        iconRes = R.drawable.purchase_b_battery,
                        titleRes = R.string.purchase_b_title_battery_replacement,
                        descriptionRes = R.string.purchase_b_description_battery_replacement,
                        learnMoreRes = R.string.purchase_b_learn_more_battery_replacement,
                        type = "battery_replacement",
                        clickListener = PremiumClickListener(this@PurchaseAdapterB, 0)
                    )
                )
            }

            add(
                BenefitItemB(
                    iconRes = R.drawable.purchase_b_location_history,
                    titleRes = R.string.location_history,
                    descriptionRes = R.string.premium_benefit_location_history,
                    learnMoreRes = ResourcesCompat.ID_NULL,
                    type = "location_history"
                )
            )

            add(
                BenefitItemB(
                    iconRes = R.drawable.purchase_b_warranty,
                    titleRes = R.string.purchase_b_title_free_warranty,
                    descriptionRes = R.string.purchase_b_description_free_warranty,
                    learnMoreRes = R.string.purchase_b_learn_more_extended_warranty,
                    type = "worry_free_warranty",
                    clickListener = PremiumClickListener(this@PurchaseAdapterB, 1)
                )
            )

            add(BenefitItemB())

            // The customer care row is left out when Japan premium is enabled.
            if (japanUxFeatureManager.isPremiumEnabled().not()) {
                add(
                    BenefitItemB(
                        iconRes = R.drawable.purchase_b_customer_care,
                        titleRes = R.string.purchase_b_title_customer_care,
                        descriptionRes = R.string.purchase_b_description_customer_care,
                        learnMoreRes = ResourcesCompat.ID_NULL,
                        type = "premium_care"
                    )
                )
            }

            // Always last, after every benefit row.
            add(LegalItemB(PremiumClickListener(this@PurchaseAdapterB, 2)))
        }

        // The backing list is replaced in place, so a full dataset change is signalled rather than
        // item diffs.
        with(items) {
            clear()
            addAll(rvItems)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // Each viewType must equal the value its item returns from getViewType. Unmatched types
        // return null.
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

            5 -> LegalItemB.ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_premium_legal_b,
                    parent,
                    false
                ), presenter.viewIndex
            )

            // The header holder gets the presenter, which PremiumHeaderItem later uses to register
            // it.
            6 -> ViewHolder.create(parent, presenter)
            else -> null
        }
    }
}
