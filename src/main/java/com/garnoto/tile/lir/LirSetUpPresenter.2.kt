/*
 * Drives the item set-up and photo-edit screens by picking what the view shows from the tile id
 * and the flow passed to attachView, logging an analytics event for each user action and routing
 * navigation. attachView must run before the ON_CREATE callback, because renderInitialView reads
 * the lateinit source and tileName. The protection status load and the image upload both hand
 * their LirRequestResult values to updateViewStateFromLirResult, and their handles are collected
 * in one CompositeDisposable that is cleared on ON_DESTROY. A photo the user picks is copied on
 * the background executor into a single JPEG cache file, which the ReimburseMe flow later uploads
 * and deletes.
 */
package com.garnoto.tile.lir

import android.content.Context
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.squareup.picasso.Picasso
import com.garnoto.tile.presenters.BaseLifecyclePresenter
import com.pelsaza.android.analytics.dcs.logDcsEvent
import com.pelsaza.android.analytics.dcs.logModule
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.common.FileUtils
import com.pelsaza.utils.kotlin.isNotNullAndExists
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor

class LirSetUpPresenter(
    private val context: Context,
    private val lirNavigator: LirNavigator,
    private val lirManager: LirManager,
    private val tileSchedulers: TileSchedulers,
    private val tileId: String?,
    private val handler: Handler,
    private val bgExecutor: Executor
) : BaseLifecyclePresenter<LirSetUpView>(), LifecycleObserver {

    private val disposables = CompositeDisposable()
    /**
     * Set only by attachView. Reading source or tileName before that throws
     * UninitializedPropertyAccessException, so attachView has to come before ON_CREATE and before
     * any action handler.
     */
    private lateinit var source: Flow
    private lateinit var tileName: String
    /**
     * Assigned only in renderInitialView when tileId is non-null. onActionNavToRegistration reads
     * it, so it throws there if tileId was null.
     */
    private lateinit var partnerType: SetUpType
    /**
     * Stays empty when the set-up type is neither Partner nor NonPartner, so the tile_type
     * attribute is then logged as an empty string.
     */
    private var tileType = ""

    // Event name depends on whether the photo is taken during set up or while editing.
    private val dcsTakeActionPhoto: String by lazy {
        // Because this is lazy, the name is chosen once on first use. A later attachView with a
        // different flow does not change it.
        if (source == Flow.Setup) {
            "LIC_DID_TAKE_ACTION_SET_UP_PHOTO_SCREEN"
        } else {
            "LIC_DID_TAKE_ACTION_EDIT_PHOTO_SCREEN"
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun renderInitialView() {
        // With no tile id nothing is rendered, logged or loaded, and partnerType is never
        // assigned.
        val id = tileId ?: return
        partnerType = lirManager.getSetUpType(id)
        if (partnerType == SetUpType.Partner) {
            tileType = "partner_product"
        } else if (partnerType == SetUpType.NonPartner) {
            tileType = "tile"
        }
        when (source) {
            Flow.Setup -> {
                logDcsEvent(tileId, "LIC_DID_REACH_SET_UP_SCREEN") {
                    put("tile_type", tileType)
                }
                view?.showSetUpView(partnerType, tileName)
            }
            Flow.ReimburseMe -> {
                logModule(tileId, "LIC_DID_REACH_EDIT_PHOTO_SCREEN")
                view?.showEditPhotoView()
                // When no earlier image exists, this return also skips the modal check, the
                // location check and the status load below.
                val file = lirManager.getExistingLirImageFile(id) ?: return
                view?.showImage(file)
            }
            else -> {}
        }
        // The unable-to-set-up modal takes priority over the location error. Either one stops
        // before loadProtectStatus, so no loading state is shown in those cases.
        if (lirManager.shouldDisplayLirUnableToSetUpModal(id)) {
            logDcsEvent(tileId, "LIC_DID_SHOW_TWH_UNABLE_TO_SETUP_MODAL") {
                put("tile_type", tileType)
            }
            view?.showUnableToSetUpModal()
            return
        }
        if (lirManager.isMissingLocationUpdate(id)) {
            view?.showLocationError(LocationUpdateErrorReason.TileLocationUpdateNeverSent)
            return
        }
        // addTo puts the handle into disposables, which lets clearDisposableBag release it on
        // ON_DESTROY.
        lirManager.loadProtectStatus(id, getDefaultCoverageLevel())
            .Z(tileSchedulers.mainThread())
            .k0 {
                updateViewStateFromLirResult(it)
            }.addTo(disposables)
    }

    fun attachView(view: LirSetUpView, sourceFlow: Flow, tileName: String) {
        super.bindView(view)
        this.source = sourceFlow
        this.tileName = tileName
    }

    fun onReachSetUpPhotoScreen() {
        logModule(tileId, "LIC_DID_REACH_SET_UP_PHOTO_SCREEN")
    }

    fun onActionBack() {
        logDcsEvent(tileId, "LIC_DID_TAKE_ACTION_SET_UP_SCREEN") {
            put("tile_type", tileType)
            put("action", "back")
        }
        lirNavigator.navigateBack()
    }

    fun onActionTakePhoto() {
        logDcsEvent(tileId, "LIC_DID_TAKE_ACTION_SET_UP_SCREEN") {
            put("tile_type", tileType)
            put("action", "take_a_photo")
        }
        view?.showSetUpStart()
        logModule(tileId, "LIC_DID_SHOW_TAKE_A_PHOTO_POP_UP")
    }

    fun onShowPermissionDialog() {
        view?.showProgress()
        logDcsEvent(tileId, "LIC_DID_SHOW_CAMERA_PERMISSION_POP_UP") {
            put("action", "choose_existing")
        }
    }

    fun onActionPhotoPickerTakePhoto() {
        logDcsEvent(tileId, "LIC_DID_TAKE_ACTION_TAKE_A_PHOTO_POP_UP") {
            put("action", "take_a_photo")
        }
    }

    fun onActionPhotoPickerChooseExisting() {
        logDcsEvent(tileId, "LIC_DID_TAKE_ACTION_TAKE_A_PHOTO_POP_UP") {
            put("action", "choose_existing")
        }
    }

    fun onActionRetakePhoto() {
        view?.showSetUpStart()
        logDcsEvent(tileId, dcsTakeActionPhoto) {
            put("action", "retake_photo")
        }
    }

    fun cacheImageFile(imageFile: File) {
        bgExecutor.execute {
            val file = FileUtils.getJpegCacheFile(context, "lir_temp_img") ?: return@execute
            // Deleting first means the cache holds only the latest pick. If the copy then fails,
            // no older photo is left behind for uploadImageFile to send.
            file.delete()
            try {
                FileUtils.copyFile(imageFile, file)
            } catch (e: IOException) {
                CrashlyticsLogger.logNonFatalException(e)
            }
            // The view is updated through handler rather than directly from the executor thread.
            handler.post {
                view?.showImage(Picasso.with(context).load(imageFile))
            }
        }
    }

    fun onActionMoreInformation() {
        logDcsEvent(tileId, "LIC_DID_TAKE_ACTION_TWH_UNABLE_TO_SETUP_MODAL") {
            put("action", "more_information")
        }
        lirNavigator.showMoreInformation()
    }

    fun onActionCancel() {
        logDcsEvent(tileId, "LIC_DID_TAKE_ACTION_TWH_UNABLE_TO_SETUP_MODAL") {
            put("action", "cancel")
        }
        lirNavigator.navigateBack()
    }

    fun onActionNavToRegistration() {
        // NonPartner logs the photo-screen event and Partner logs the set-up screen's next action.
        // Any other type logs nothing but still reaches showSetUpType and the flow switch below.
        if (partnerType == SetUpType.NonPartner) {
            logDcsEvent(tileId, dcsTakeActionPhoto) {
                put("action", "use_this_photo")
            }
        } else if (partnerType == SetUpType.Partner) {
            logDcsEvent(tileId, "LIC_DID_TAKE_ACTION_SET_UP_SCREEN") {
                put("tile_type", tileType)
                put("action", "next")
            }
        }
        view?.showSetUpType(partnerType)
        when (source) {
            Flow.Setup -> lirNavigator.navigateToRegistration(Flow.Setup)
            // ReimburseMe does not navigate here. finishPhotoEdit is called later, either when the
            // upload reports UploadPhotoComplete or right away when there is no cache file.
            Flow.ReimburseMe -> {
                uploadImageFile()
            }
            else -> {}
        }
    }

    private fun uploadImageFile() {
        tileId ?: return
        val file = FileUtils.getJpegCacheFile(context, "lir_temp_img")
        // Covers both a null cache file and a missing one, for example when cacheImageFile never
        // ran or its copy failed after the delete.
        if (!file.isNotNullAndExists()) {
            lirNavigator.finishPhotoEdit()
            return
        }
        // The cached copy is removed once the upload has completed.
        lirManager.editNodeAttributeImage(tileId, file)
            .C {
                file.delete()
            }.k0 {
                updateViewStateFromLirResult(it)
            }.addTo(disposables)
    }

    /**
     * Maps each request result to view changes. Loading and status results toggle the spinner, and
     * only UploadPhotoComplete navigates.
     */
    private fun updateViewStateFromLirResult(lirRequestResult: LirRequestResult) {
        when (lirRequestResult) {
            is LirRequestResult.Loading -> {
                view?.showLoading()
            }
            is LirRequestResult.LirCoverageStatusResult -> {
                view?.hideLoading()
                lirRequestResult.status.let {
                    // Only DEAD_TILE produces an error. Every other status simply hides the
                    // loading indicator.
                    if (it == Tile.ProtectStatus.DEAD_TILE) {
                        view?.showLocationError(LocationUpdateErrorReason.TileIsDead)
                    }
                }
            }
            is LirRequestResult.UploadPhotoComplete -> {
                lirNavigator.finishPhotoEdit()
            }
            is LirRequestResult.Error -> {
                // Errors do not hide the loading indicator here; the view is only told to show the
                // error type.
                view?.showError(lirRequestResult.type)
            }
            else -> {}
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearDisposableBag() {
        disposables.d()
    }
}
