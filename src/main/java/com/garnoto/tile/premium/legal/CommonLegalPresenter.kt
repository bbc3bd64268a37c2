package com.garnoto.tile.premium.legal

import android.content.Context
import android.text.SpannableString
import com.garnoto.tile.R
import com.garnoto.tile.billing.SkuHelper
import com.garnoto.tile.premium.protect.DividerItem
import com.garnoto.tile.premium.protect.LegalItem
import com.garnoto.tile.premium.protect.LegalTextItem
import com.garnoto.tile.premium.protect.LegalTitleItem
import com.garnoto.tile.premium.protect.ProtectLegalAdapter
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.pelsaza.core.web.TileWebUrlProvider

/**
 * Shared part of the legal screens: the title, the common legal texts with their links, and the
 * list handed to the adapter. Subclasses add their own items in addLegalItems.
 */
abstract class CommonLegalPresenter<V : LegalView>(
    private val context: Context,
    val legalAdapter: ProtectLegalAdapter,
    val skuHelper: SkuHelper,
    val tileWebUrlProvider: TileWebUrlProvider,
) : BaseMvpPresenter<V>() {

    val items: MutableList<LegalItem> = ArrayList()

    /**
     * Whether the user agreed to the terms on this screen.
     */
    var termsAccepted = false

    var originScreen: String? = null
    var discoveryPoint: String? = null

    /**
     * Terms of service and service warranty terms, each a link.
     */
    val promoLegalItem1: LegalTextItem by lazy {
        val tos = context.getString(R.string.terms_of_service)
        val serviceWarrantyTos = context.getString(R.string.service_warranty_tos)
        LegalTextItem(
            SpannableString(context.getString(R.string.lir_registration_legal_1, tos, serviceWarrantyTos)),
            listOf(
                LegalTextItem.Link(R.string.terms_of_service) { onLinkClicked("terms_of_service") },
                LegalTextItem.Link(R.string.service_warranty_tos) { onLinkClicked("service_warranty_terms") }
            )
        )
    }

    /**
     * The "certain elements" text and link.
     */
    val promoLegalItem2: LegalTextItem by lazy {
        val certainElements = context.getString(R.string.certain_elements)
        LegalTextItem(
            SpannableString(context.getString(R.string.lir_registration_legal_2, certainElements)),
            listOf(LegalTextItem.Link(R.string.certain_elements) { onLinkClicked("certain_elements") })
        )
    }

    /**
     * The items after the title; by default the two common legal texts.
     */
    open fun addLegalItems() {
        items.add(promoLegalItem1)
        items.add(promoLegalItem2)
    }

    fun getAdapter(): ProtectLegalAdapter = legalAdapter

    /**
     * Binds the view and fills the list: title, divider, then the subclass's items.
     */
    open fun attachView(view: V, originScreen: String?, discoveryPoint: String?) {
        attachView(view)
        this.originScreen = originScreen
        this.discoveryPoint = discoveryPoint
        items.clear()
        items.add(LegalTitleItem(context.getString(R.string.lir_registration_legal_title)))
        items.add(DividerItem())
        addLegalItems()
        legalAdapter.submitList(items.toList())
    }

    /**
     * Opens the page behind a legal link: terms and service warranty terms go to the terms page,
     * certain elements and learn more to the privacy page.
     */
    open fun onLinkClicked(action: String) {
        when (action) {
            "terms_of_service", "service_warranty_terms" ->
                view?.openUrl(tileWebUrlProvider.termsUrl("premium_termsofservice"))
            else -> view?.openUrl(tileWebUrlProvider.privacyUrl("premium_privacypolicy"))
        }
    }
}
