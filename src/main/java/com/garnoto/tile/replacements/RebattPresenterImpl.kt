/*
 * Handles the battery replacement screen's actions: showing instructions, opening the premium
 * upsell with adjusted analytics data, and asking ReplacementsManager to record a replaced
 * battery, then reporting success or error to the view. Each action also sends an analytics event.
 * attachView must run first, because it sets the lateinit dcs.
 */
package com.garnoto.tile.replacements

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.pelsaza.android.analytics.dcs.Dcs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class RebattPresenterImpl(
    val replacementsManager: ReplacementsManager
) : RebattPresenter() {
    var disposables2 = CompositeDisposable()

    /**
     * Set only by attachView, so calling onPremiumUpsellClicked before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dcs: ReplacementsDcsData

    // drops pending subscriptions once the lifecycle is destroyed
    val lifecycleObserver2 = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposables2.dispose()
            // A disposed CompositeDisposable disposes anything added to it later straight away, so
            // a fresh one is needed for requests made after a reattach.
            disposables2 = CompositeDisposable()
        }
    }

    override fun attachView(view: RebattView, lifecycle: Lifecycle, dcsData: ReplacementsDcsData) {
        super.bind(view, lifecycle)
        lifecycle.addObserver(lifecycleObserver2)
        this.dcs = dcsData
    }

    override fun onBatteryInstructionsOpened(config: ReplacementsFragmentConfig) {
        view?.showReplacementInstructions()
        trackAction("replacement_instruction")
    }

    override fun onPremiumUpsellClicked() {
        // The copy keeps the other fields and only overrides screen and source for the upsell.
        val upsellDcsData = dcs.copy(
            screen = "battery_replacement_premium_upsell_screen",
            source = "battery_replacement"
        )
        view?.openPremiumUpsell(upsellDcsData)
        trackAction("learn_more_about_premium")
    }

    override fun onReplacedBatteryClicked(config: ReplacementsFragmentConfig) {
        disposables2.add(
            replacementsManager.requestBatteryReplacement(config.tileUuid).subscribeBy(
                onError = {
                    view?.showError(it)
                }, onComplete = {
                    view?.onBatteryReplaced()
                }
            )
        )
        // The event is sent as soon as the request is subscribed, before it completes and whether
        // or not it succeeds.
        trackAction("i_have_replaced_the_battery")
    }

    /**
     * Every action shares one event name and category; only the action value tells the buttons
     * apart.
     */
    private fun trackAction(action: String) {
        val batteryReplacementInstructionDcsEvent =
            Dcs.createEvent("DID_TAKE_ACTION_REPLACE_BATTERY_INSTRUCTIONS_SCREEN", "UserAction", "B")
        batteryReplacementInstructionDcsEvent.put("action", action)
        batteryReplacementInstructionDcsEvent.send()
    }
}
