package com.garnoto.tile.premium.protect

import android.os.Bundle
import android.view.View
import com.garnoto.tile.premium.skuSerializer
import javax.inject.Inject

/**
 * Back stack entry and fragment tag of the premium legal step (PurchaseFragmentB adds it).
 */
const val premiumLegalFragmentTag = "PremiumLegalFragment"

/**
 * Last step of the premium protect purchase: the legal items of the chosen SKU and the purchase
 * button. Arguments: ARG_ORIGIN_SCREEN, ARG_DISCOVERY_POINT and ARG_TILE_PREMIUM_SKU (the SKU in
 * skuSerializer's form).
 */
class PremiumLegalFragment : Hilt_PremiumLegalFragment(), PremiumProtectLegalView {

    @Inject
    lateinit var presenter: ProtectLegalPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        presenter.tilePremiumSku = skuSerializer.deserialize(args.getString("ARG_TILE_PREMIUM_SKU")!!)!!
        presenter.attachView(this, args.getString("ARG_ORIGIN_SCREEN"), args.getString("ARG_DISCOVERY_POINT"))
    }

    override fun onPurchaseClick() {
        presenter.onPurchaseClick(requireActivity())
    }

    /**
     * The web payment provider's checkout page.
     */
    override fun showWebPayment() {
        hideProgress()
        openUrl(presenter.tileWebUrlProvider.getCheckoutUrl("premium_protect"))
    }

    override fun onDestroyView() {
        presenter.unbindView()
        super.onDestroyView()
    }

    companion object {
        /**
         * The legal text's link (nux/postactivation/NuxPostActivationClickListener 5): the terms
         * page, as the terms link of the legal items opens it.
         */
        @JvmStatic
        fun openLegalText(fragment: PremiumLegalFragment) {
            fragment.presenter.onLinkClicked("terms_of_service")
        }
    }
}
