/*
 * Decides the single card the home screen shows and publishes the list through cardsSubject.
 * promoCallback stores promo results in PromoViewPresenter's shared static fields, and updateCards
 * reads those fields together with each presenter's show check. On resume the lifecycle observer
 * requests a promo, rebuilds the list at once and starts listening for subscription changes, which
 * request a promo again. On pause it stops listening.
 */
package com.garnoto.tile.homescreen.v2.info

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.garnoto.tile.homescreen.fragment.cards.info.InfoFindCardPresenter
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationTileCardPresenter
import com.garnoto.tile.homescreen.promocard.PromoCardApi
import com.garnoto.tile.homescreen.promocard.PromoCardResultCallback
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter
import com.garnoto.tile.home.promocard.models.PromoCardResponse
import com.garnoto.tile.subscription.SubscriptionListener
import com.garnoto.tile.subscription.SubscriptionListeners
import com.pelsaza.android.data.table.Subscription
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.BehaviorSubject

class HomeCardProvider(
    val promoViewPresenter: PromoViewPresenter,
    val infoFindCardPresenter: InfoFindCardPresenter,
    val lirRegistrationTileCardPresenter: LirRegistrationTileCardPresenter,
    val promoCardApi: PromoCardApi,
    val tileSchedulers: TileSchedulers,
    val subscriptionListeners: SubscriptionListeners
) {
    /**
     * Holds the last list built by updateCards. cardsSubject starts with this empty list and
     * replays the newest list to each new subscriber.
     */
    var cards: List<HomeCard> = listOf()
    val cardsSubject = BehaviorSubject.createDefault(cards)

    val promoCallback = object : PromoCardResultCallback {
        override fun onSuccess(
            requestId: Int,
            responseBody: PromoCardResponse.PromoCardResult
        ) {
            val promoCard = responseBody.promoCard
            val analyticsToken = responseBody.analyticsToken
            PromoViewPresenter.currentPromo = promoCard
            PromoViewPresenter.currentSource = analyticsToken
            // A result with no promo still updates the stored state but leaves the card list as it
            // was.
            if (PromoViewPresenter.currentPromo != null) {
                updateCards()
            }
        }

        override fun onNoPromo() {
            // If the presenter says no promo can be shown, a no-promo result changes nothing.
            if (promoViewPresenter.canShowPromo()) {
                PromoViewPresenter.currentPromo = null
                PromoViewPresenter.currentSource = null
                updateCards()
            }
        }

        // Errors and failures keep the previous promo and card list.
        override fun onError(
            errorMessage: String
        ) {
        }

        override fun onFailure(
            errorCode: Int,
            failureMessage: String
        ) {
        }
    }

    val subscriptionListener = object : SubscriptionListener {
        fun onSubscriptionsChanged() {
            promoCardApi.getPromoCard(promoCallback)
        }

        override fun onSubscriptionChanged(subscription: Subscription?) {
            promoCardApi.getPromoCard(promoCallback)
        }
    }

    val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                promoCardApi.getPromoCard(promoCallback)
                // Rebuilds from the promo already stored, before the new request answers, and the
                // promo view shows loading in the meantime.
                updateCards()
                promoViewPresenter.view?.showPromoLoading()
                infoFindCardPresenter.view?.resetDebouncer()
                lirRegistrationTileCardPresenter.view?.resetDebouncer()
                val lirManager = lirRegistrationTileCardPresenter.lirManager
                if (lirManager.isPremiumProtectAvailable() && lirManager.isLirFeatureEnabled()) {
                    lirManager.syncProtectStatusMap()
                }
                // Registered here and removed on ON_PAUSE, so subscription changes trigger promo
                // requests only while the screen is resumed.
                subscriptionListeners.registerListener(subscriptionListener)
            }
            Lifecycle.Event.ON_PAUSE -> {
                subscriptionListeners.unregisterListener(subscriptionListener)
            }
            else -> {}
        }
    }

    /**
     * Emits at most one card, chosen in order: promo first, then LIR registration, then info. For
     * example, with no promo to show and LIR's shouldShowCard true, the list is [HomeCard("LIR",
     * 53)]. If no check passes, it emits an empty list.
     */
    fun updateCards() {
        val cards = mutableListOf<HomeCard>()
        if (promoViewPresenter.canShowPromo()) {
            // The promo's id becomes the card id, so HomeCardCallback treats a new promo as a
            // different item.
            cards.add(HomeCard(PromoViewPresenter.currentPromo.promoId, 50))
        } else if (lirRegistrationTileCardPresenter.shouldShowCard()) {
            cards.add(HomeCard("LIR", 53))
        } else if (infoFindCardPresenter.shouldShowCard()) {
            cards.add(HomeCard("INFO", 51))
        }
        this.cards = cards
        cardsSubject.onNext(this.cards)
    }
}
