/*
 * Acts as the activity-side listener for the rebatt instructions and upsell fragments, turning
 * their callbacks into activity finishes, help-center and purchase launches, URL opens and a
 * confirmation dialog. The dialog's Yes button subscribes to a battery replacement request. When
 * the request completes, the code logs an analytics event, records REPLACED_BATTERY with the
 * battery recovery manager, sets result 789 and runs the caller's callback. When it fails, the
 * code shows a toast instead. The pending subscription and the open dialog are kept in fields, and
 * a lifecycle observer added at construction releases both when the activity is destroyed.
 */
package com.garnoto.tile.replacements

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.pelsaza.android.data.table.BatteryRecoveryData
import com.pelsaza.utils.android.openUrl
import com.pelsaza.utils.android.views.dismissSafely
import com.garnoto.tile.R
import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.support.SupportLauncher
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.core.web.TileWebUrlProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class BatteryReplacementHelper(
    private val activity: FragmentActivity,
    private val replacementsManager: ReplacementsManager,
    private val batteryRecoveryManager: BatteryRecoveryManager,
    private val purchaseLauncher: PurchaseLauncher,
    private val supportLauncher: SupportLauncher,
    private val tileWebUrlProvider: TileWebUrlProvider
) : RebattInstructionsFragment.InteractionListener,
    RebattReplaceBatteryUpsellFragment.InteractionListener {

    /**
     * Holds the replacement-request subscriptions made from the dialog's Yes button; clearing
     * disposes them, so their callbacks no longer run after the activity is destroyed.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set on every showRebattConfirmationDialog call, which overwrites any earlier reference, so
     * only the latest dialog is dismissed on destroy.
     */
    private var confirmationDialog: MaterialDialog? = null

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                disposables.clear()
                confirmationDialog.dismissSafely()
                // The observer removes itself after cleanup, so it runs at most once.
                activity.lifecycle.removeObserver(this)
            }
        })
    }

    override fun close() {
        activity.finish()
    }

    override fun exitWithResult() {
        activity.run {
            val mainActivity = Intent(this, MainActivity::class.java)
            // CLEAR_TOP closes the activities above an existing MainActivity, and finish() also
            // removes this one, so back does not return here.
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(mainActivity)
            finish()
        }
    }

    override fun onContinueClicked() {
        supportLauncher.openHelpCenter(activity)
    }

    override fun onDoneClicked() {
        supportLauncher.openHelpCenterArticle(
            activity,
            "360009446833",
            "replacebattery_recommendedbatterybrands"
        )
    }

    override fun sendDcsData(dcs: ReplacementsDcsData) {
        // The screen and discovery point from the DCS data are passed to the purchase launch, then
        // this activity is finished.
        purchaseLauncher.launchPurchaseScreenWithProtect(activity, dcs.screen, dcs.discoveryPoint)
        activity.finish()
    }

    override fun trackEvent(event: String) {
        // The event string is handed to the provider to build a checkout URL, which is opened from
        // the activity.
        val url = tileWebUrlProvider.getCheckoutUrl(event)
        activity.openUrl(url)
    }

    override fun showRebattConfirmationDialog(
        config: ReplacementsFragmentConfig,
        onSuccess: () -> Unit
    ) {
        confirmationDialog = MaterialDialog(activity).apply {
            title(R.string.replace_battery_confirmation_dialog_title)
            message(R.string.replace_battery_confirmation_dialog_body)
            // Not cancelable, so the dialog only closes through Yes or No.
            cancelable(false)
            positiveButton(R.string.yes) {
                val dcsLogSource = config.dcsLogSource
                val dcsLogTileType = config.dcsLogTileType
                disposables.add(
                    replacementsManager.requestBatteryReplacement(config.tileUuid)
                        .subscribeBy(
                            onError = {
                                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                                    // Reached only while the lifecycle is at least CREATED, so no
                                    // toast is made for a destroyed activity; a failed request
                                    // records no event, sets no result and skips onSuccess.
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.internet_down),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            },
                            onComplete = {
                                logTileEvent(
                                    config.tileUuid,
                                    "DID_TAKE_ACTION_TROUBLESHOOTING_SCREEN",
                                ) {
                                    put("source", dcsLogSource)
                                    put("tile_type", dcsLogTileType)
                                    put(
                                        "action",
                                        "i_have_replaced_the_battery"
                                    )
                                }
                                batteryRecoveryManager.recordEvent(
                                    config.tileUuid,
                                    BatteryRecoveryData.Event.REPLACED_BATTERY
                                )
                                // Result code reported to the caller once the battery was replaced
                                activity.setResult(789)
                                onSuccess()
                            }
                        )
                )

                // Logged right after subscribing, before the request finishes, so the Yes tap is
                // recorded whether or not the replacement succeeds.
                logTileEvent(
                    config.tileUuid,
                    "DID_TAKE_ACTION_POP_UP",
                ) {
                    put("name", "replace_battery")
                    put("type", "health_check")
                    put("action", "yes")
                }
            }
            negativeButton(R.string.no) {
                logTileEvent(
                    config.tileUuid,
                    "DID_TAKE_ACTION_POP_UP",
                ) {
                    put("name", "replace_battery")
                    put("type", "health_check")
                    put("action", "no")
                }
            }
        }.also {
            // The dialog is shown first, then DID_SHOW_POP_UP is logged with the same name and
            // type as the button events.
            it.show()

            logTileEvent(
                config.tileUuid,
                "DID_SHOW_POP_UP",
            ) {
                put("name", "replace_battery")
                put("type", "health_check")
            }
        }
    }
}
