/*
 * Runs one of a fixed set of deferred jobs: the constructor takes a target object and an integer
 * selector, and run() casts the target to the type that selector expects and calls into it.
 * Selectors 0 to 28 each name one target type, and every other value falls through to a batch
 * database whose entries are all deleted. Some branches do only the data step here and post a
 * second runnable (SwitchRunnable, TaskRunnable) to the target's handler, which then receives the
 * built list. The selector and target must be paired: a wrong type makes the cast throw
 * ClassCastException, and a null target throws in every branch except 7.
 */
package com.garnoto.tile.fragments

import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.nux.callbacks.OnDismissHandler
import app.room.tracking.SwitchRunnable
import app.tile.tasks.TaskRunnable
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.garnoto.tile.R
import com.garnoto.tile.homescreen.v2.HomeNodeAdapter
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.leftbehind.separationalerts.ui.AddAPlaceEmptyItem
import com.garnoto.tile.leftbehind.separationalerts.ui.ConfigurePlaceItem
import com.garnoto.tile.leftbehind.separationalerts.ui.ConfigureSeparationAlertsItem
import com.garnoto.tile.leftbehind.separationalerts.ui.ConfigureStatusItem
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertConfigurationPresenter
import com.garnoto.tile.leftbehind.separationalerts.ui.SmartAlertsEmptyTitleItem
import com.garnoto.tile.leftbehind.separationalerts.ui.SmartAlertsTitleItem
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.locationhistory.clustering.TileClusterManager
import com.garnoto.tile.locationhistory.view.bottomsheet.BottomSheetPresenterV1
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.FileCachingManager
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.nux.activation.turnkey.TurnKeyMultipleCompatibleDevicePresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity
import com.garnoto.tile.nux.activation.turnkey.TurnKeySingleCompatibleDevicePresenter
import com.garnoto.tile.nux.emailconfirmation.NuxEmailConfirmationFragment2
import com.garnoto.tile.nux.intro.IntroViewPager
import com.garnoto.tile.nux.login.NuxLogInEnterCredsPresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationAddTileNameMakeArchetypeEditCall
import com.garnoto.tile.nux.postactivation.NuxPostActivationAddTileNamePresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationManager
import com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingFragment
import com.garnoto.tile.peltedor.v1.edit.CustomTileSongFragment
import com.garnoto.tile.pushnotification.TilePushNotificationManager
import com.garnoto.tile.reset.DeviceResetManager
import com.garnoto.tile.reset.ResetIntroPresenter
import com.garnoto.tile.searchaddress.fragments.SearchAddressFragment
import com.garnoto.tile.tiles.TileRingManager
import com.garnoto.tile.tilesmap.TilesMapFragment
import com.garnoto.tile.tilesmap.defaultLocation
import com.garnoto.tile.trustedplace.getName
import com.pelsaza.android.data.db.ProductCatalogDbImpl
import com.pelsaza.android.data.objectbox.db.ObjectBoxBatchUpdateDb
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.common.LocationPermissionHelperImpl
import java.io.File
import java.io.IOException
import timber.log.Timber

/**
 * Runs one of several deferred actions on [host], chosen by [i].
 */
class ActionRunnable(
    val host: Any?,
    val i: Int,
) : Runnable {
    override fun run() {
        // The branch is chosen only by i, and host is cast without any check, so a mismatch shows
        // up only when this runnable runs, not when it is built.
        when (i) {
            0 -> {
                val fragment = host as TileArchetypeListFragment
                // Only a non-empty productCode replaces the product. With an empty or null code,
                // fragment.product keeps whatever value it already had.
                if (!TextUtils.isEmpty(fragment.productCode)) {
                    fragment.product = fragment.productCatalog.getProduct(fragment.productCode)
                    // An unknown code falls back to the "GEN2" catalog entry, so a code the
                    // catalog does not have still yields an archetype list.
                    if (fragment.product == null) {
                        fragment.product = fragment.productCatalog.getProduct("GEN2")
                    }
                }
                val archetype = fragment.productCatalog.getOtherArchetype()
                val list = fragment.productCatalog.getArchetypesForProduct(fragment.product)
                // The catalog reads happen here, and the list and the fallback archetype are then
                // passed to SwitchRunnable with selector 17 on the fragment's handler.
                fragment.handler.post(SwitchRunnable(fragment, list, archetype, 17, 0))
            }
            1 -> {
                val adapter = host as HomeNodeAdapter
                // The ids are taken in the adapter's current display order. The same list goes to
                // both the group and the tile tables, so both store one shared ordering.
                val nodeIds: List<String> = adapter.currentList.map {
                     it.id
                }
                adapter.nodeRepository.groupDb.updateGroupListOrder(nodeIds)
                adapter.nodeRepository.tileDb.updateTileListOrder(nodeIds)
                // frozen is cleared only after both order writes have been issued.
                adapter.frozen = false
            }
            2 -> {
                val presenter = host as LeftBehindSetupNotifier
                LeftBehindSetupNotifier.notifyIfEligible(presenter)
            }
            3 -> {
                val presenter = host as SeparationAlertConfigurationPresenter
                val list = ArrayList<Any>()
                // The configuration and the enabled flag are read for the same nodeId, and
                // configEnabled is copied into every item built below.
                val config = presenter.smartAlertRepository.getSeparationAlertConfiguration(presenter.nodeId)
                val configEnabled = presenter.smartAlertRepository.isSeparationAlertEnabled(presenter.nodeId)
                // One ConfigurePlaceItem is built per entry of placeIdToConfig. A place id that
                // the trusted place manager does not return still gives an item, with empty id,
                // name and type.
                val places = config.placeIdToConfig.map { entry ->
                    val place = presenter.trustedPlaceManager.getTrustedPlace(entry.key)
                    val placeId = place?.id ?: ""
                    val placeName = place?.getName() ?: ""
                    val placeType = place?.type ?: ""
                    // This is an exact string match. Any other status, including a different
                    // letter case, counts as disabled.
                    val isEnabled = entry.value.status == "ENABLED"
                    ConfigurePlaceItem(placeId, placeName, placeType, isEnabled, configEnabled)
                }.toMutableList()

                // Layout: with no places, the list is [empty title, add-a-place]. With N places it
                // is [title, status(true), separation toggle, status(false), then N places], so
                // two places give six entries.
                list.add(
                    if (places.isEmpty()) {
                        SmartAlertsEmptyTitleItem(enabledState = configEnabled)
                    } else {
                        SmartAlertsTitleItem(enabledState = configEnabled)
                    }
                )
                if (places.isEmpty()) {
                    list.add(AddAPlaceEmptyItem(enabledState = configEnabled))
                } else {
                    list.add(
                        ConfigureStatusItem(
                            configEnabled,
                            true
                        )
                    )
                    list.add(
                        ConfigureSeparationAlertsItem(
                            enabledState = configEnabled,
                            enabled = config.isSeparationAlertsEnabled
                        )
                    )
                    list.add(
                        ConfigureStatusItem(
                            configEnabled,
                            false
                        )
                    )
                    list.addAll(places)
                }

                // The finished list is passed to TaskRunnable with selector 8 on the presenter's
                // uiHandler.
                presenter.uiHandler.post(TaskRunnable(8, presenter, list))
            }
            4 -> {
                val manager = host as LocationConnectionChangedManager
                // The helper must be a LocationPermissionHelperImpl or this cast throws. The
                // battery-saving flag is passed on unchanged as the state value.
                if ((manager.locationPermissionHelper as LocationPermissionHelperImpl).isBatterySavingMode) {
                    manager.onLocationStateChanged(true)
                } else {
                    manager.onLocationStateChanged(false)
                }
            }
            5 -> {
                val timer = host as TileLocationRepositoryImpl
                Timber.d("Foreground location sync")
                // The disposable returned by syncTileStates is stored on the repository, replacing
                // whatever reference was held before.
                timer.stateDisposable = timer.syncTileStates()
            }
            6 -> {
                val timer = host as TileClusterManager
                TileClusterManager.refreshClusters(timer)
            }
            7 -> {
                // This is the only nullable cast, so a null host makes this branch do nothing.
                val listener = host as BottomSheetPresenterV1.AfterClusterUpdatedListener?
                listener?.onClustersUpdated()
            }
            8 -> {
                val timer = host as ClusterManager<*>
                timer.cluster()
            }
            9 -> {
                val timer = host as AuthenticationManager
                timer.tokenRefreshScheduler.cancel()
            }
            10 -> {
                val timer = host as FileCachingManager
                Timber.d("FileCachingManager init start")
                // The manifest loads before cacheDir is set. If loadManifest throws IOException,
                // the directory assignment and creation are skipped for this run.
                try {
                    timer.loadManifest()
                    timer.cacheDir = File(timer.context.filesDir, "Cache")
                    if (!timer.cacheDir.exists()) {
                        // mkdir creates only the last path level, and its boolean result is
                        // ignored.
                        timer.cacheDir.mkdir()
                    }
                } catch (e: IOException) {
                    CrashlyticsLogger.logException(e)
                    Timber.e("exception loading manifest")
                }

                // This call sits outside the try, so eviction runs whether or not the manifest
                // loaded.
                timer.evictExpired()
                Timber.d("FileCachingManager init end")
            }
            11 -> {
                val manager = host as NotificationsManager
                manager.toastDelegate.createToast(manager.context)
            }
            12 -> {
                val notifier = host as RingNotifier
                notifier.releaseRingResources()
            }
            13 -> {
                val presenter = host as TurnKeyMultipleCompatibleDevicePresenter
                presenter.loadProductGroups()
            }
            14 -> {
                val activity = host as TurnKeyNuxActivity
                activity.dismissActivationOverlay()
            }
            15 -> {
                val presenter = host as TurnKeySingleCompatibleDevicePresenter
                presenter.loadProductGroup()
            }
            16 -> {
                val fragment = host as NuxEmailConfirmationFragment2
                // The keyboard is hidden using emailField, and focus then moves to the binding's
                // emailInput.
                GeneralUtils.hideKeyboard(fragment.emailField)
                fragment.binding.emailInput.requestFocus()
            }
            17 -> {
                // ViewPager clamps the requested index to the adapter's range, so on the last page
                // the increment does not go past it.
                val v: ViewPager = host as IntroViewPager
                // The public setter does ViewPager's own (private) populate and scroll steps.
                v.currentItem = v.currentItem + 1
            }
            18 -> {
                val presenter = host as NuxLogInEnterCredsPresenter
                // A null token removes every pending callback and message on uiHandler, so queued
                // work there does not run after auth completes.
                presenter.uiHandler.removeCallbacksAndMessages(null)
                presenter.view?.hideProgress()
                presenter.view?.onAuthComplete()
            }
            19 -> {
                val presenter = host as NuxPostActivationAddTileNamePresenter
                // archetype falls back to productCatalog.getOtherArchetype() when the presenter has none.
                val archetype = presenter.archetype ?: presenter.productCatalog.getOtherArchetype()
                // The upload starts only while a view is attached. tileName!! throws if the name
                // is still null.
                presenter.view?.apply {
                    // tileUuid is passed both to the edit call and as the upload's tile id.
                    presenter.tilesDelegate.uploadTileImage(
                        NuxPostActivationAddTileNameMakeArchetypeEditCall(this, presenter.tileUuid),
                        null,
                        presenter.tileUuid,
                        presenter.tileName!!,
                        archetype.code,
                    )
                }
            }
            20 -> {
                val manager = host as NuxPostActivationManager
                val activity = manager.view
                activity?.returnToMain()
            }
            21 -> {
                val fragment = host as NuxPostActivationReverseRingFragment
                MaterialDialog(fragment.requireContext(), ModalDialog).show {
                    title(R.string.success)
                    message(R.string.rang_phone_from_tile)
                    positiveButton(R.string.ok)
                    // Any dismissal, by the OK button or otherwise, fires OnDismissHandler with
                    // selector 1 on this fragment.
                    setOnDismissListener(OnDismissHandler(fragment, 1))
                }
            }
            22 -> {
                val fragment = host as CustomTileSongFragment
                // A detached fragment is skipped, because getString needs an attached context.
                if (fragment.isAdded) {
                    // One play/stop icon in this layout: it turns into the stop button.
                    fragment.binding.customTilePlayStopIcon.isEnabled = true
                    fragment.binding.customTilePlayStopIcon.contentDescription = fragment.getString(R.string.stop_preview)
                    fragment.binding.customTilePlayStopIcon.setImageResource(R.drawable.ic_stop)
                    fragment.binding.customTilePlayStopIcon.visibility = View.VISIBLE
                }
            }
            23 -> {
                val manager = host as TilePushNotificationManager
                manager.notificationsDelegate.showOutOfRangeNotification()
            }
            24 -> {
                val presenter = host as ResetIntroPresenter
                // Only the cached device entry for tileId is checked here. Its connected flag
                // decides the path below.
                val device = presenter.tileDeviceCache.findTileDevice(null, presenter.tileId)
                // Only a connected device goes on to reset. If findTile returns null here, progress
                // is hidden and the failure is shown.
                if (device != null && device.connected) {
                    val tile = presenter.findTile()
                    if (tile != null) {
                        DeviceResetManager.disownIfConnected(
                            presenter.deviceResetManager,
                            tile,
                            presenter
                        )
                    } else {
                        presenter.view?.hideProgress()
                        presenter.view?.showResetFailed()
                    }
                } else {
                    presenter.view?.hideProgress()
                    presenter.view?.showResetFailed()
                }
            }
            25 -> {
                val fragment = host as SearchAddressFragment
                SearchAddressFragment.hideKeyboard(fragment)
            }
            26 -> {
                val manager = host as TileRingManager
                // The notifier is fetched from the provider on each run rather than held by the
                // manager.
                manager.ringNotifierProvider.get().cancelPhoneRing(false)
            }
            27 -> {
                val fragment = host as TilesMapFragment
                // A known last location is shown at zoom 18. Without one, the camera uses
                // defaultLocation at zoom 3, so a first launch with no fix gets a wide view.
                var zoom = 18.0f
                val lastLatLon = fragment.locationProvider.getLastLocation()?.let {
                    LatLng(it.latitude, it.longitude)
                }

                val newLatLon = if (lastLatLon != null) {
                    lastLatLon
                } else {
                    zoom = 3.0f
                    defaultLocation
                }

                // A new LatLng is built from the same coordinates before the zoomed camera update
                // is created.
                val updatedLatLng = CameraUpdateFactory.newLatLngZoom(
                    LatLng(newLatLon.latitude, newLatLon.longitude),
                    zoom
                )
                // moveCamera jumps without animation. While googleMap is null, nothing happens.
                fragment.googleMap?.moveCamera(updatedLatLng)
            }
            28 -> {
                val database = host as ProductCatalogDbImpl
                database.cleanUpDatabase()
            }
            else -> {
                // Any i outside 0 to 28, including negative values, reaches this branch.
                val persistence = host as ObjectBoxBatchUpdateDb
                persistence.deleteAll()
            }
        }
    }
}
