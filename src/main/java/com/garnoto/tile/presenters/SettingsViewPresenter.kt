/*
 * Presenter for a settings screen that drives a TileSettingsView: it decides whether the
 * anti-theft setting is shown and fetches its state, loads the account email, logs button actions
 * as analytics events, sets the alerts switch from a claim check, and toggles anti-theft mode.
 * Coroutine work runs in appForegroundScope on the IO dispatcher and switches to the main
 * dispatcher before touching the view. Rx subscriptions go into compositeDisposable, which
 * onDestroy clears. facebookManager must be assigned before loadUserEmail runs.
 */
package com.garnoto.tile.presenters

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavHostController
import com.garnoto.tile.R
import com.garnoto.tile.featureflags.AntiTheftFeatureManager
import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.mvpviews.TileSettingsView
import com.garnoto.tile.responsibilities.AccountDelegate
import com.garnoto.tile.sociallogin.FacebookManager
import com.garnoto.tile.tag.TagManager
import com.garnoto.tile.tag.TagManagerImpl
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.antitheft.managers.AntiTheftManager
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.coroutines.TileCoroutines
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewPresenter(
    private val authenticationDelegate: AuthenticationDelegate,
    private val antiTheftManager: AntiTheftManager,
    private val tileCoroutines: TileCoroutines,
    private val antiTheftFeatureManager: AntiTheftFeatureManager,
    tagManager: TagManagerImpl,
    private val appForegroundScope: CoroutineScope
) : BaseLifecyclePresenter<TileSettingsView>() {

    /**
     * Holds only the most recently launched coroutine; each launch overwrites it, so onStop
     * cancels just that one.
     */
    private var job: Job? = null
    private val tagManager: TagManager = tagManager
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * loadUserEmail reads this, so calling it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var facebookManager: FacebookManager

    override fun onStop() {
        job?.cancel()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
    }

    fun checkAntiTheftModeVisibilityAndStatus() {
        // Both must hold; for example, flag on but no UUID gives false, so the setting is hidden
        // and no server request is made.
        val shouldShowScanAndSecureSetting = antiTheftFeatureManager.isFeatureEnabled() &&
            authenticationDelegate.hasUserUuid()
        // The view gets Checking at once, before any server result arrives.
        view?.setAntiTheftStatus(shouldShowScanAndSecureSetting, AntiTheftStatus.Checking)
        if (shouldShowScanAndSecureSetting) {
            job = appForegroundScope.launch(tileCoroutines.getIoDispatcher()) {
                val isATEnabledOnTheServer = antiTheftManager.isAntiTheftModeEnabled(isSkipCache = false)
                val status = if (isATEnabledOnTheServer) {
                    AntiTheftStatus.Enabled
                } else {
                    AntiTheftStatus.Disabled
                }
                withContext(tileCoroutines.getMainDispatcher()) {
                    // True when the server reports enabled or a tag is locating; for example,
                    // Disabled with a locating tag still passes true. Only both false gives false.
                    val showLoadingIndicator = isATEnabledOnTheServer || tagManager.isTagLocating()
                    view?.setAntiTheftStatus(showLoadingIndicator, status)
                }
            }
        }
    }

    fun loadUserEmail(accountDelegate: AccountDelegate) {
        // Returns with no view update when logged in through Facebook.
        if (facebookManager.isFacebookLoggedIn()) return
        accountDelegate.getMyUserStatus { success, email ->
            view?.setSettingValue(email, success)
        }
    }

    fun onECommerceButtonClick(ecommerceUrl: String) {
        view?.showSettingsError(ecommerceUrl)
        // Each button handler logs this same event name and differs only by the action value.
        logEvent("DID_TAKE_ACTION_SETTINGS_SCREEN") {
            put("action", "shop_now")
        }
    }

    fun onOrderStatusButtonClick() {
        view?.showSettingsLoading()
        logEvent("DID_TAKE_ACTION_SETTINGS_SCREEN") {
            put("action", "order_status")
        }
    }

    fun onScanAndSecureClick() {
        view?.hideSettingsLoading()
        logEvent("DID_TAKE_ACTION_SETTINGS_SCREEN") {
            put("action", "scan_and_secure")
        }
    }

    fun showEmailChangeBasedOnConditions(
        schedulers: TileSchedulers,
        lirManager: LirManager,
        showOnlyNotLir: Boolean
    ) {
        // When true, alerts are set to false without querying lirManager.
        if (showOnlyNotLir) {
            val isLIREnabled = false
            view?.setAlertsEnabled(isLIREnabled)
        } else {
            // Results are observed on the main thread, and the subscription is added to
            // compositeDisposable so onDestroy disposes it.
            lirManager.checkClaimPendingOrMultipleCoverage()
                .observeOn(schedulers.mainThread())
                .subscribe { isClaimProcessingOrMultiplePolicy ->
                    val isLIREnabled = isClaimProcessingOrMultiplePolicy
                    view?.setAlertsEnabled(isLIREnabled)
                }
                .addTo(compositeDisposable)
        }
    }

    fun toggleAntiTheftMode(navController: NavHostController, isChecked: Boolean) {
        // Replaces any earlier job reference without cancelling that earlier coroutine.
        job = appForegroundScope.launch(tileCoroutines.getIoDispatcher()) {
            val didSucceed = antiTheftManager.setAntiTheftModeEnabled(isChecked)
            // On success the view is not updated from here.
            if (didSucceed) return@launch

            // Enabling falls back to the activation flow; otherwise refresh the shown status.
            withContext(tileCoroutines.getMainDispatcher()) {
                if (isChecked) {
                    navController.navigate(ActionOnlyNavDirections(R.id.actionToAntiTheftActivation))
                } else {
                    // Launches a fresh status check, which replaces job again.
                    checkAntiTheftModeVisibilityAndStatus()
                }
            }
        }
    }
}
