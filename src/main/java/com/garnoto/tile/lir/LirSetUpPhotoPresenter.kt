/*
 * Drives the photo step of set-up: each user action logs analytics events, then finishes the
 * screen, continues to registration or uploads a photo for an existing node. source and
 * partnerType are lateinit and are read as soon as an action method runs, so both must be assigned
 * first. Discovery points come from two mappings, one keyed by the screen source and one by the
 * start flow, and the small event classes in this package call into them. Upload subscriptions
 * live in a CompositeDisposable that is cleared on create and on destroy.
 */
package com.garnoto.tile.lir

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import com.garnoto.tile.leftbehind.common.onbydefault.SmartAlertsOnByDefaultHelper
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.data.table.SubscriptionTier
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.BooleanSharedPreference
import com.pelsaza.utils.common.FileUtils
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor

class LirSetUpPhotoPresenter(
    val context: Context,
    private val lirNavigator: LirNavigator,
    private val lirManager: LirManager,
    private val dcsSource: DcsSource,
    val handler: Handler,
    val workExecutor: Executor,
    private val startFlow: StartFlow,
    private val nodeCache: NodeCache,
    @TilePrefs sharedPreferences: SharedPreferences,
    private val subscriptionDelegate: SubscriptionDelegate,
    val smartAlertsHelper: SmartAlertsOnByDefaultHelper,
    val imageBackend: ImageBackend
) : BaseLifecyclePresenter<LirSetUpPhotoView>() {

    /**
     * Selects the branch in onActionNavToRegistration and getDiscoveryPoint; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var source: LirScreenId
    /**
     * Decides which analytics events the action methods log; it must be set before onActionBack or
     * onActionNavToRegistration runs.
     */
    lateinit var partnerType: SetUpType
    private var tileName: String? = null
    var tileType: String = ""
    /**
     * Serves as the node id for registration and for the photo upload; when it is null on an edit
     * screen, the upload step returns without doing anything.
     */
    var tileId: String? = ""

    /**
     * Persisted in shared preferences under the key lir_skip_photo, with false as the default.
     */
    private var skipPhotoPreferences: Boolean by BooleanSharedPreference(sharedPreferences, "lir_skip_photo", false)

    /**
     * Holds upload subscriptions so that clearing it disposes any request still in flight.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Clearing rather than disposing drops subscriptions left from an earlier lifecycle while
     * keeping the container usable for new ones.
     */
    override fun onCreate() {
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
    }

    /**
     * The retake-photo event is logged only for NonPartner set-ups; the set-up screen event is
     * logged for every type before the navigator finishes the screen.
     */
    fun onActionBack() {
        if (partnerType == SetUpType.NonPartner) {
            logTileEvent(tileId, "LIC_DID_TAKE_ACTION_RETAKE_PHOTO_SCREEN") {
                put("action", "back")
                put("discovery_point", getDiscoveryPoint())
            }
        }

        logTileEvent(tileId, "LIC_DID_TAKE_ACTION_SET_UP_SCREEN") {
            put("source", dcsSource.source)
            put("tile_type", tileType)
            put("tier", getTierDcsName())
            put("action", "back")
        }

        lirNavigator.finishWithResult()
    }

    /**
     * Logs use_this_photo for NonPartner or next for Partner (any other type logs nothing),
     * updates the view, then routes by source.
     */
    fun onActionNavToRegistration() {
        if (partnerType == SetUpType.NonPartner) {
            logTileEvent(tileId, "LIC_DID_TAKE_ACTION_RETAKE_PHOTO_SCREEN") {
                put("discovery_point", getDiscoveryPoint())
                put("action", "use_this_photo")
            }
        } else if (partnerType == SetUpType.Partner) {
            logTileEvent(tileId, "LIC_DID_TAKE_ACTION_SET_UP_SCREEN") {
                put("source", dcsSource.source)
                put("tile_type", tileType)
                put("tier", getTierDcsName())
                put("action", "next")
            }
        }

        view?.showSetUpType(partnerType)

        // Setup continues to registration; CoverageDetails and ReimburseMe upload the photo for an
        // existing node; any other source stops after the view update.
        when (source) {
            LirScreenId.Setup -> {
                lirNavigator.navigateToRegistration(
                    info = null,
                    source = LirScreenId.Setup,
                    nodeId = tileId
                )
            }
            LirScreenId.CoverageDetails,
            LirScreenId.ReimburseMe -> {
                val uuid = tileId
                // Without a node id there is nothing to attach the photo to, so the method returns
                // without navigating.
                if (uuid == null) {
                    return
                }

                val photoFile = FileUtils.getPhotoFile(context)
                // A missing file or one whose length is zero navigates up without uploading, so an
                // empty capture is never sent.
                if (photoFile == null ||
                    !photoFile.exists() ||
                    photoFile.length() <= 0
                ) {
                    lirNavigator.navigateUp()
                } else {
                    lirManager.uploadNodePhoto(
                        photoFile,
                        uuid
                    )
                        .doFinally {
                            // doFinally deletes the local photo once the stream completes, errors
                            // or is disposed, so the file is removed whether or not the upload
                            // succeeded.
                            photoFile.delete()
                        }
                        .subscribe { result ->
                            when (result) {
                                is LirRequestResult.Loading -> view?.showProgress()
                                is LirRequestResult.UploadPhotoComplete -> {
                                    // Only a completed upload leaves the screen; Loading shows
                                    // progress and Error keeps the user here with the error shown.
                                    lirNavigator.navigateUp()
                                }
                                is LirRequestResult.Error -> {
                                    view?.showError(result.error)
                                }
                                else -> Unit
                            }
                        }
                        .also {
                            // Tracked so onDestroy can dispose the upload and stop callbacks
                            // reaching the view.
                            compositeDisposable.add(it)
                        }
                }
            }
            else -> Unit
        }
    }

    /**
     * Example: source Setup with startFlow PremiumProtect yields ods, while CoverageDetails yields
     * edit_details whatever the flow.
     */
    fun getDiscoveryPoint(): String {
        return when (source) {
            LirScreenId.Setup -> getFlowDiscoveryPoint()
            LirScreenId.CoverageDetails,
            LirScreenId.ReimburseMe -> "edit_details"
            else -> ""
        }
    }

    /**
     * Maps the start flow to its discovery point, e.g. TileSelectionMode gives info_card; flows
     * not listed give an empty string.
     */
    fun getFlowDiscoveryPoint(): String {
        return when (startFlow) {
            StartFlow.PostActivationPremiumProtect -> "activation"
            StartFlow.PostPurchasePremiumProtect -> "post_purchase"
            StartFlow.TileSelectionMode -> "info_card"
            StartFlow.PremiumProtect -> "ods"
            else -> ""
        }
    }

    /**
     * Reads the current subscription on every call, so each logged event carries the tier at that
     * moment.
     */
    fun getTierDcsName(): String {
        return subscriptionDelegate.getSubscription().tier.dcsName
    }

    /**
     * True for every tier except PREMIUM_PROTECT_1000.
     */
    fun isNotPremiumProtect1000(): Boolean {
        return subscriptionDelegate.getSubscription().tier != SubscriptionTier.PREMIUM_PROTECT_1000
    }
}
