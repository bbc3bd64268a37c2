/*
 * Runs small UI and presenter jobs chosen by an integer kind, casting owner and payload to the
 * types that kind expects, so a mismatched pair throws ClassCastException when run. Most kinds
 * push state to a presenter's view. Kind 1 either shows the rating dialog or sets an e-commerce
 * tip, kind 6 subscribes to protect status, and any unlisted kind shares a log archive. Kinds 7
 * and 8 work as a pair: 7 builds the options state and, when it changed, posts an 8 through the
 * presenter's uiHandler, which hands that state to the view.
 */
package com.garnoto.tile.peltedor

import android.content.Intent
import android.content.SharedPreferences
import android.widget.Toast

import androidx.core.content.FileProvider

import app.peltedor.actions.ProtectStatusTask

import com.garnoto.tile.R
import com.garnoto.tile.dialogs.AppRaterDialog
import com.garnoto.tile.lir.data.LocalCoverageType
import com.garnoto.tile.tiles.TileRingManager
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.Tile

import io.reactivex.internal.functions.Functions

import java.io.File

import kotlin.jvm.internal.Ref

// Runs one of several posted actions; [kind] selects the action and the types of owner and payload.
class DetailsActionRunnable(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val nodeImageUrl = payload as Tile
                val runnableOwner = owner as DetailsMainPresenterBase
                // Kind 0 asks the presenter to load the tile's image from its id and imageUrl.
                runnableOwner.loadTileImage(nodeImageUrl.id, nodeImageUrl.imageUrl)
            }
            1 -> {
                val canShowAppRater = owner as Ref.BooleanRef
                val logFile = payload as PelteDorActivity
                // The flag is read from the Ref when this runs, not when it was posted, so the
                // posting code can still change it; false falls through to the e-commerce tip
                // check.
                when (canShowAppRater.element) {
                    true -> {
                        val appRaterDialog = AppRaterDialog()
                        appRaterDialog.show(
                            logFile.supportFragmentManager,
                            "com.garnoto.tile.dialogs.AppRaterDialog"
                        )
                        logFile.appRaterDialog = appRaterDialog
                    }
                    false -> {
                        val tipsLauncher = logFile.tipsLauncher
                        if (tipsLauncher.shouldShowTip(TipInfo.Type.E_COMMERCE)) {
                            val fragment = logFile.supportFragmentManager
                                .findFragmentByTag("com.garnoto.tile.peltedor.DetailsBannerControllerFragment")
                            val bannerFragment = fragment?.childFragmentManager
                                ?.findFragmentByTag("BANNER_CHILD_FRAGMENT_TAG")
                            // The tip is set only when there is no banner child, which includes
                            // the case where the banner controller fragment itself is absent,
                            // since the safe calls then yield null.
                            if (bannerFragment == null) {
                                // Stays empty when the tips view is null or the formatted string
                                // is null.
                                var ecommerceTipText: String = ""
                                tipsLauncher.view?.let { tileLocalizerManager ->
                                    tileLocalizerManager.getFormattedString(R.string.obj_details_tip_ecommerce)?.let { text ->
                                        ecommerceTipText = text
                                    }
                                }
                                tipsLauncher.currentTip = TipInfo.ECommerceTip(ecommerceTipText)
                                tipsLauncher.scheduleTipCheck(0L)
                                // Stores the tip clock's current time under the seen-timestamp
                                // key; apply writes it asynchronously.
                                val sp = tipsLauncher.preferences as SharedPreferences
                                val editor = sp.edit()
                                editor.putLong(
                                    "PREF_ECOMMERCE_TIP_SEEN_TIMESTAMP",
                                    tipsLauncher.tileClock.currentTimeMillis()
                                )
                                editor.apply()
                            }
                        }
                    }
                }
            }
            2 -> {
                val volume = payload as String
                val runnableOwner = owner as DetailsFindFragment
                // Does nothing once the fragment is no longer added to its activity.
                if (runnableOwner.isAdded) {
                    val volumeControlView = runnableOwner.binding.volumeControl
                    // A MUTE value is never stored, so previousVolume keeps the last non-muted
                    // value.
                    if (volumeControlView != null && volume != "MUTE") {
                        volumeControlView.previousVolume = volume
                    }
                }
            }
            3 -> {
                val tagType = payload as Tile?
                val runnableOwner = owner as DetailsFindPresenterBase
                runnableOwner.findPending = true
                // A null tile fails this check and shows progress; only a tile whose volume is
                // MUTE shows the ring as stopped.
                if (tagType?.volume == "MUTE") {
                    runnableOwner.view?.showRingStopped()
                } else {
                    runnableOwner.view?.showProgress()
                }
            }
            4 -> {
                val ringEndSource = payload as TileRingManager.RingEndSource
                val runnableOwner = owner as DetailsFindTilePresenter
                // Every listener receives the same owner tileUuid and ring end source.
                val listenerSet = runnableOwner.tilesListeners.getIterable()
                val iteratorOfListenerSet = listenerSet.iterator()
                while (iteratorOfListenerSet.hasNext()) {
                    val runnableTileListener = iteratorOfListenerSet.next()
                    // If tileUuid is null, the whole run returns at the first listener, so no
                    // listener is notified; an empty set also notifies nobody.
                    runnableTileListener.onTileRingEnded(runnableOwner.tileUuid ?: return, ringEndSource)
                }
            }
            5 -> {
                val tileId = payload as String
                val runnableOwner = owner as DetailsFypTileListPresenter
                // With no view attached, the update is dropped.
                val view = runnableOwner.view as DetailsFypTileListView?
                view?.updateTile(tileId)
            }
            6 -> {
                val tagType = payload as Node?
                val runnableOwner = owner as DetailsOptionsPresenterBase
                // Protect state is built only for a non-null node when the feature is on, the node
                // is neither a phone tile nor a tag type, and nodeShareHelper reports it as
                // neither grantee nor granter.
                if (tagType != null) {
                    val lirFeatureManager = runnableOwner.lirFeatureManager
                    if (lirFeatureManager.isFeatureEnabled()) {
                        if (!tagType.isPhoneTileType() && !tagType.isTagType() && !(runnableOwner.nodeShareHelper.isGrantee(tagType.id) || runnableOwner.nodeShareHelper.isGranter(tagType.id))) {
                            val lirManager = runnableOwner.lirManager
                            if (lirManager.isPremiumProtectAvailable()) {
                                // Until a status has been stored, an initial state is posted
                                // through uiHandler; later statuses come from the subscription
                                // below.
                                if (runnableOwner.protectStatus == null) {
                                    val protectOptionViewState = ProtectOptionViewState(
                                        true,
                                        lirFeatureManager.isFeatureEnabled(),
                                        false,
                                        false,
                                        -1
                                    )
                                    runnableOwner.uiHandler.post(ProtectStatusTask(runnableOwner, protectOptionViewState, 1))
                                }
                                // Only map emissions that contain this node's id pass, and each
                                // one delivers that node's status on the main thread. The
                                // disposable is added to compositeDisposable, so it is disposed
                                // together with the others.
                                lirManager.protectStatusMapSubject()
                                    .filter { it.containsKey(tagType.id) }
                                    .map { it.getValue(tagType.id) }
                                    .observeOn(runnableOwner.tileSchedulers.mainThread())
                                    .subscribe({ status -> runnableOwner.protectStatus = status }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                                    .let { runnableOwner.compositeDisposable.add(it) }
                            } else {
                                // Without premium protect, this state with R.string.protect is
                                // posted instead, and no subscription is made.
                                val protectOptionViewState = ProtectOptionViewState(
                                    lirManager.isPremiumProtectAvailable(),
                                    lirFeatureManager.isFeatureEnabled(),
                                    false,
                                    true,
                                    R.string.protect
                                )
                                runnableOwner.uiHandler.post(ProtectStatusTask(runnableOwner, protectOptionViewState, 0))
                            }
                        }
                    }
                }
            }
            7 -> {
                val tagType = payload as Tile
                val runnableOwner = owner as DetailsOptionsPresenterBase
                val tileId = tagType.id
                val songManager = runnableOwner.songManager
                // An empty path stands in when songManager has no song path for this tile.
                val songPath = songManager.getSongPath(tileId) ?: ""
                // Shared tiles (grantee or granter) and tag types never get double tap; all other
                // tiles take the catalog's capability for their product code.
                val canDoubleTap =
                    if (runnableOwner.nodeShareHelper.isGrantee(tagType.id) || runnableOwner.nodeShareHelper.isGranter(tagType.id) || tagType.isTagType()) false else runnableOwner.productCatalog.hasCapability(
                        tagType.productCode, Product.Capability.CAN_DOUBLE_TAP
                    )
                val reverseRingEnabled = runnableOwner.reverseRingHelper.isReverseRingEnabledFor(tagType.id)
                val phoneWatchEnabled = tagType.isPhoneTileType()
                val canPlaySong = songManager.isSongAvailableForTile(tagType)
                val isHidden = !tagType.visible
                val miscOptionViewState = MiscOptionsViewState(
                    songPath,
                    canDoubleTap,
                    reverseRingEnabled,
                    phoneWatchEnabled,
                    canPlaySong,
                    isHidden
                )
                // The comparison uses equals, and the stored state is replaced before posting, so
                // a repeat run with equal values posts nothing.
                if (miscOptionViewState != runnableOwner.miscOptionsState) {
                    runnableOwner.miscOptionsState = miscOptionViewState
                    runnableOwner.uiHandler.post(DetailsActionRunnable(8, runnableOwner, miscOptionViewState))
                }
            }
            8 -> {
                val miscOptionViewState = payload as MiscOptionsViewState
                val runnableOwner = owner as DetailsOptionsPresenterBase
                val view = runnableOwner.view as DetailsOptionsView?
                view?.setMiscOptionsState(miscOptionViewState)
            }
            else -> {
                // Every kind outside 0 to 8 ends up here, with owner as the log file and payload
                // as the activity.
                val file = owner as File?
                val obActivity = payload as PelteDorActivity
                if (file != null && file.exists()) {
                    val sendIntent = Intent()
                    // The authority is the app package name plus .provider; FileProvider throws if
                    // no provider with that authority covers the file's path.
                    val uri = FileProvider.getUriForFile(
                        obActivity,
                        obActivity.baseContext.applicationContext.packageName + ".provider",
                        file)
                    // setFlags replaces any earlier flags and grants the receiving app read access
                    // to the content URI.
                    sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    sendIntent.setAction(Intent.ACTION_SEND)
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "UWB Logs")
                    sendIntent.setType("application/zip")
                    obActivity.startActivity(sendIntent)
                } else {
                    // A null or missing file shows a long toast instead of sharing.
                    Toast.makeText(
                        obActivity.baseContext,
                        R.string.no_log_file,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
