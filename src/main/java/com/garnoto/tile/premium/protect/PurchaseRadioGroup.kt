/*
 * Holds the annual, monthly and protect option rows and fills their prices from a
 * PurchaseScreenViewState. It also decides, from purchaseTermsState, which rows show and which one
 * is checked. User taps go out through onPurchaseButtonClicked, while setupRadioButton and
 * selectProtect report the chosen plan through onPurchaseButtonSelected. Checking is handled by
 * hand rather than by RadioGroup, so tapping one premium row explicitly unchecks the other.
 */
package com.garnoto.tile.premium.protect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LayoutPurchaseRadioGroupBinding
import com.garnoto.tile.premium.TilePremiumSku

class PurchaseRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RadioGroup(context, attrs) {

    /**
     * While this is null, every callback is silently dropped, so it should be set before
     * setupRadioButton runs.
     */
    private var listener: PurchaseRadioButtonListener? = null

    /**
     * These suffixes are appended directly after each price string, with no separator.
     */
    private val yearLabel = context.getString(R.string.yr)
    private val monthLabel = context.getString(R.string.mo)

    private val binding =
        LayoutPurchaseRadioGroupBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_purchase_radio_group, this, false)
                .apply {
                    addView(this)
                }
        )

    init {
        binding.run {
            // Only the other row is unchecked here; the tapped row's own checked state is left to
            // its radio button.
            annualRadioButtonContainer.setOnClickListener {
                monthlyRadioButtonContainer.setChecked(false)
                listener?.onPurchaseButtonClicked(PurchaseButton.ANNUAL)
            }
            monthlyRadioButtonContainer.setOnClickListener {
                annualRadioButtonContainer.setChecked(false)
                listener?.onPurchaseButtonClicked(PurchaseButton.MONTHLY)
            }
            // The starting state has annual checked and the monthly highlight INVISIBLE, which
            // keeps its space. The protect row's radio button is also hidden but keeps its space.
            annualRadioButtonContainer.setChecked(true)
            monthlyRadioButtonContainer.binding.txtHighlightMessage.visibility = View.INVISIBLE
            protectRadioButtonContainer.radioButtonVisible = false
        }
    }

    fun setOnPurchaseButtonClickListener(listener: PurchaseRadioButtonListener) {
        this.listener = listener
    }

    fun setupRadioButton(purchaseScreenViewState: PurchaseScreenViewState) {
        setupAnnualSku(purchaseScreenViewState.annualSku)
        setupMonthlySku(purchaseScreenViewState.monthlySku)

        binding.run {
            val protectSku = purchaseScreenViewState.protectSku
            val isProtect = purchaseScreenViewState.showPromoProtect
            val monthly = monthLabel
            val yearly = yearLabel
            // In promo mode the intro price is shown as the current yearly price, and the regular
            // price is shown as the old price. The highlight message uses the intro monthly price.
            if (isProtect) {
                binding.protectRadioButtonContainer.setPrice("${protectSku.introPriceCurrency.price}$yearly")
                val oldPrice = protectSku.priceCurrency.price.toString()
                binding.protectRadioButtonContainer.setOldPrice(oldPrice)
                val msgWithPriceString =
                    "${protectSku.introPriceCurrency.monthlyPrice}${monthly}"
                binding.protectRadioButtonContainer.setHighlightMessage(
                    context.getString(
                        R.string.most_powerful,
                        msgWithPriceString
                    )
                )
            } else {
                // Outside promo mode the regular price and monthly price are used, and no old
                // price is set.
                binding.protectRadioButtonContainer.setPrice("${protectSku.priceCurrency.price}$yearly")
                val msgWithPriceString = "${protectSku.priceCurrency.monthlyPrice}${monthly}"
                binding.protectRadioButtonContainer.setHighlightMessage(
                    context.getString(
                        R.string.most_powerful,
                        msgWithPriceString
                    )
                )
            }

            // The when covers every PurchaseTermsState value, so adding a new value forces a new
            // branch here.
            when (purchaseScreenViewState.purchaseTermsState) {
                PurchaseTermsState.Protect,
                PurchaseTermsState.PromoProtect -> {
                    selectProtect()
                }
                // Both highlight states share this branch: annual and monthly rows are shown,
                // protect is hidden, and no selection is reported.
                PurchaseTermsState.PremiumHighlightMonthlySelected,
                PurchaseTermsState.PremiumHighlightAnnualSelected -> {
                    annualRadioButtonContainer.buttonVisible = true
                    monthlyRadioButtonContainer.buttonVisible = true
                    protectRadioButtonContainer.buttonVisible = false
                    annualRadioButtonContainer.radioButtonVisible = true
                }
                // With a single offer, annual is forced checked, and the monthly row and annual's
                // radio button are hidden. ANNUAL is then reported at once.
                PurchaseTermsState.PremiumHighlightAnnualOnly -> {
                    annualRadioButtonContainer.buttonVisible = true
                    monthlyRadioButtonContainer.buttonVisible = false
                    protectRadioButtonContainer.buttonVisible = false

                    annualRadioButtonContainer.setChecked(true)
                    monthlyRadioButtonContainer.setChecked(false)

                    annualRadioButtonContainer.radioButtonVisible = false
                    listener?.onPurchaseButtonSelected(PurchaseButton.ANNUAL)
                }
                // The plan reported is whichever row is currently checked. On a fresh view, init
                // has checked annual, so ANNUAL is sent.
                PurchaseTermsState.PremiumAnnualMonthly -> {
                    annualRadioButtonContainer.buttonVisible = true
                    monthlyRadioButtonContainer.buttonVisible = true
                    protectRadioButtonContainer.buttonVisible = false

                    if (annualRadioButtonContainer.binding.radioButton.isChecked) {
                        listener?.onPurchaseButtonSelected(PurchaseButton.ANNUAL)
                    } else {
                        listener?.onPurchaseButtonSelected(PurchaseButton.MONTHLY)
                    }
                }
            }
        }
    }

    /**
     * Leaves only the protect row visible and reports PROTECT. The Protect and PromoProtect states
     * call this, and it is also public.
     */
    fun selectProtect() {
        binding.run {
            annualRadioButtonContainer.buttonVisible = false
            monthlyRadioButtonContainer.buttonVisible = false
            protectRadioButtonContainer.buttonVisible = true
        }
        listener?.onPurchaseButtonSelected(PurchaseButton.PROTECT)
    }

    /**
     * For example, a price P gives the row text P followed by yearLabel. The highlight is
     * best_value filled with the monthly price plus monthLabel.
     */
    private fun setupAnnualSku(sku: TilePremiumSku) {
        val price = sku.priceCurrency.price
        val monthlyPrice = sku.priceCurrency.monthlyPrice
        binding.annualRadioButtonContainer.setPrice("$price$yearLabel")

        val msgWithPriceString = "$monthlyPrice$monthLabel"
        binding.annualRadioButtonContainer.setHighlightMessage("${getContext().getString(R.string.best_value, msgWithPriceString)}")
    }

    /**
     * No highlight message is set for monthly, so the one hidden in init stays hidden.
     */
    private fun setupMonthlySku(sku: TilePremiumSku) {
        val message = "${sku.priceCurrency.price}${monthLabel}"
        binding.monthlyRadioButtonContainer.setPrice(message)
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }
}
