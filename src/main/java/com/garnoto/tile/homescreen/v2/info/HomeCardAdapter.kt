/*
 * Shows the home-screen cards in a RecyclerView and picks a view for each card from its type code:
 * 50 is promo, 51 is info and 53 is LIR registration. onCreateViewHolder builds the view, and for
 * promo and LIR cards it passes in the current listener. onBindViewHolder then points the matching
 * shared presenter at that holder. Each presenter is a single instance, so every bind replaces its
 * view, and the presenter drives whichever holder of that type was bound last.
 */
package com.garnoto.tile.homescreen.v2.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.homescreen.fragment.cards.info.InfoCardViewHolder
import com.garnoto.tile.homescreen.fragment.cards.info.InfoFindCardPresenter
import com.garnoto.tile.homescreen.fragment.cards.promo.PromoCardViewHolder
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationCardViewHolder
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationTileCardPresenter
import com.garnoto.tile.homescreen.promocard.PromoCardView
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter

class HomeCardAdapter(
    val promoViewPresenter: PromoViewPresenter,
    val infoFindCardPresenter: InfoFindCardPresenter,
    val lirRegistrationTileCardPresenter: LirRegistrationTileCardPresenter
) : ListAdapter<HomeCard, RecyclerView.ViewHolder>(HomeCardCallback()) {

    /**
     * Read only when a card is created or bound, never observed. Promo and LIR views keep the
     * value they saw at creation, but the info presenter gets it again on every bind, so set it
     * before cards are created.
     */
    var listener: HomeCardListener? = null

    /**
     * The card's type code is the view type, so cards with the same code share view holders.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Promo card
            50 -> {
                // A promo holder wraps a PromoCardView as its itemView, so the view, not the
                // holder, is attached to the presenter.
                val promoCard = holder.itemView as PromoCardView
                promoViewPresenter.onViewAttached(promoCard)
            }

            // Info card
            51 -> {
                val infoCard = holder as InfoCardViewHolder
                val cardListener = listener
                infoFindCardPresenter.view = infoCard
                infoFindCardPresenter.listener = cardListener
                infoCard.setTitle(R.string.how_to_find_your_things_title)
                infoCard.setUpContent()
                infoCard.setUpActions()
            }

            // LIR registration card
            53 -> {
                val lirCard = holder as LirRegistrationCardViewHolder
                val cardListener = listener
                lirRegistrationTileCardPresenter.view = lirCard
                lirRegistrationTileCardPresenter.cardListener = cardListener
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            50 -> {
                // Copies the shared promo state before PromoCardView is constructed and writes the
                // values back inside apply, after construction.
                val promoCard = PromoViewPresenter.currentPromo
                val analyticsToken = PromoViewPresenter.currentSource
                val cardListener = listener
                PromoCardViewHolder(
                    PromoCardView(parent.context)
                        .apply {
                            // Hand the current promo over to the new view's presenter
                            PromoViewPresenter.currentPromo = promoCard
                            PromoViewPresenter.currentSource = analyticsToken
                            // If the presenter has no view yet, nothing is filled in. A null promo
                            // shows the empty state, and otherwise each promo field is copied onto
                            // the view.
                            val promoView = presenter.view
                            if (promoView != null) {
                                if (promoCard == null) {
                                    promoView.showPromoEmpty()
                                } else {
                                    promoView.setTitle(promoCard.localizedTitle)
                                    promoView.setDescription(promoCard.localizedDescription)
                                    promoView.setButtonText(promoCard.buttonText)
                                    // Converts the assets to media asset extensions, and the
                                    // helper picks one URL from them.
                                    promoView.setImage(presenter.mediaAssetUrlHelper.getBestUrlToUse(promoCard.assets.map { it.toMediaAssetExtension() }))
                                    promoView.setBanner(promoCard.banner)
                                }
                            }
                        }
                        .apply { setPromoCardViewListener(cardListener) })
            }
            51 -> {
                InfoCardViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.card_home_info, parent, false),
                    infoFindCardPresenter
                )
            }
            53 -> {
                val cardListener = listener
                LirRegistrationCardViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.card_registration_tile, parent, false),
                    lirRegistrationTileCardPresenter,
                    cardListener
                )
            }
            else -> {
                // Only 50, 51 and 53 are handled, and HomeCardProvider emits no other type.
                throw IllegalStateException("Invalid viewType")
            }
        }
    }
}
