/*
 * Bundles up to four untyped arguments with an integer kind, so one Runnable class can carry many
 * different deferred actions. run() switches on kind, casts each argument to the type that branch
 * expects, and then performs the action. The actions are showing a header logo, writing a BLE
 * characteristic, several activation and post-activation presenter steps, redrawing the tiles map,
 * reporting a TOA command error and starting a scan. Callers must pass the arguments in the order
 * and with the types the chosen branch expects, because a wrong argument only fails at run time,
 * when the cast is made. Some branches post further runnables to a handler, so their work
 * continues later on that handler.
 */
package app.dialog

import android.bluetooth.BluetoothGattCharacteristic
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import com.bratavia.berbixverify.activities.BrataviaActivity
import com.bratavia.berbixverify.datatypes.HeaderContent
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import com.garnoto.tile.R
import com.garnoto.tile.ble.gatt.BaseBleGattCallback
import com.garnoto.tile.community.info.CommunityCard
import com.garnoto.tile.nux.activation.turnkey.ActivationEducationPresenter
import com.garnoto.tile.nux.activation.turnkey.ActivationEducationView
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivatedPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivatedView
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivationTroubleshootPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivationTroubleshootView
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductView
import com.garnoto.tile.nux.postactivation.ActionRunnable
import com.garnoto.tile.nux.postactivation.NuxPostActivationNonRingableTilePresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationNonRingableTileView
import com.garnoto.tile.nux.postactivation.NuxPostActivationRingTilePresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationRingTileView
import com.garnoto.tile.peltedor.DetailsMainPresenterBase
import com.garnoto.tile.peltedor.DetailsMainView
import com.garnoto.tile.tilesmap.MapOperation
import com.garnoto.tile.tilesmap.TileMapData
import com.garnoto.tile.tilesmap.TilesMapFragment
import com.garnoto.tile.toa.ToaAlertManager
import com.garnoto.tile.utils.LocationUtils
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.client.ScanClientImpl
import com.pelsaza.android.ble.scan.type.ScanConfiguration
import com.pelsaza.android.data.table.ProductGroup
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.toa.tofu.ToaCommunicationListener
import app.analytics.ComposeUtils
import app.nux.callbacks.TaskRunner
import app.tile.tasks.TaskRunnable
import logging.LogMessageBuilder
import ble.WriteRetryTask
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.util.UUID
import timber.log.Timber

/**
 * first to fourth hold the branch's arguments by position, and their meaning changes with kind.
 * All five are vals, so the chosen branch and its inputs are fixed once the object is built.
 */
class SwitchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
): Runnable {

    /**
     * Most failure paths end the branch with an early return. Kind 9 throws on purpose, and
     * several branches can also throw through !! or a failed cast.
     */
    override fun run() {
        when (kind) {
            // Kind 0 expects the arguments in this order: activity, header content, drawable, text
            // view.
            0 -> {
                val activity = first as BrataviaActivity;
                val logoType = second as HeaderContent;
                val logoDrawable = third as BitmapDrawable;
                val textView = fourth as TextView;
                // Stores the drawable in activity.logoCache under its logo key before showing it.
                activity.logoCache.put(logoType.logo!!, logoDrawable)
                // getDimensionPixelSize turns the dimension resource into whole pixels for the
                // current screen density.
                textView.compoundDrawablePadding = activity.getResources().getDimensionPixelSize(R.dimen.logo_padding)
                // setCompoundDrawables places the drawable at the left and draws it with the
                // bounds it already has. Unlike the WithIntrinsicBounds variant, it does not set
                // any bounds itself.
                textView.setCompoundDrawables(logoDrawable, null, null, null)
            }
            // Kind 3 expects the arguments in this order: GATT callback, characteristic UUID,
            // characteristic, payload. The payload may be null.
            3 -> {
                val bleGattCallback = first as BaseBleGattCallback;
                val characteristicUuid = second as UUID;
                val characteristic = third as BluetoothGattCharacteristic;
                val bytes = fourth as ByteArray?;
                Timber.d(
                    "[mac=" + bleGattCallback.macAddress + " tid=" + bleGattCallback.transactionId + "] writing " + characteristicUuid
                );
                var containsPartnerDevice = false;
                // Walks the cached partner devices and stops at the first one that matches this
                // connection's MAC and also reports itself as a partner tile.
                val iterator = bleGattCallback.partnerScannedDevicesCache.partnerDevices.iterator()
                while (iterator.hasNext()) {
                    val partnerDevice = iterator.next();
                    if (partnerDevice.matchesPartnerDevice(bleGattCallback.macAddress, null) &&
                        partnerDevice.isPartnerTile(bleGattCallback.macAddress)
                    ) {
                        containsPartnerDevice = true;
                        break;
                    }
                }
                // partner devices get a short pause before the write
                if (containsPartnerDevice) {
                    try {
                        // Blocks the running thread for 200 ms. An interrupt is only printed, so
                        // the write still goes ahead, and the thread's interrupt flag stays
                        // cleared after the catch.
                        Thread.sleep(200)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                // If setValue reports failure, nothing is written here. A WriteRetryTask for the
                // same UUID, built with 0 as its third argument, is handed to the task scheduler
                // instead.
                if (!characteristic.setValue(bytes)) {
                    val retry = WriteRetryTask(
                        bleGattCallback,
                        characteristicUuid, 0
                    );
                    bleGattCallback.taskScheduler.schedule(retry);
                    return;
                }
                // Reading bluetoothGatt into a local once makes the null check and the write use
                // the same object.
                val gatt = bleGattCallback.bluetoothGatt;
                if (gatt != null) {
                    // The write is always issued before the TOA check. For a TOA MEP command,
                    // writeResult is therefore ignored, and handleToaResponse(0) runs whether or
                    // not the write succeeded.
                    val writeResult = gatt.writeCharacteristic(characteristic);
                    val toaMepProcessor = bleGattCallback.toaMepProcessor;
                    // a TOA MEP command (second byte 17) for this processor's cid
                    var isToaMepCommand = false;
                    // For example, a payload of three bytes whose first byte equals cidValue and
                    // whose second byte is 17 qualifies. A two-byte payload never qualifies,
                    // because the size must be greater than 2.
                    if (toaMepProcessor != null &&
                        (bytes != null) &&
                        bytes.size > 2 && (bytes[0] == toaMepProcessor.cidValue) &&
                        bytes[1] == 17.toByte()
                    ) {
                        isToaMepCommand = true;
                    }
                    if (isToaMepCommand) {
                        bleGattCallback.handleToaResponse(0);
                    } else {
                        // A failed non-TOA write is logged with the UUID and reported through
                        // handleWriteError(0, true). A successful one needs nothing more from this
                        // branch.
                        if (!writeResult) {
                            Timber.e(
                                LogMessageBuilder.startMessage(
                                    "[mac=",
                                    bleGattCallback.macAddress, " tid=", bleGattCallback.transactionId, "] failed writeCharacteristic "
                                )
                                    .append(characteristicUuid).toString()
                            );
                            bleGattCallback.handleWriteError(0, true);
                            return;
                        }

                    }
                } else {
                    // With no GATT object, nothing is written, and the same error report as a
                    // failed write is made.
                    Timber.e(
                        LogMessageBuilder.startMessage(
                            "[mac=",
                            bleGattCallback.macAddress, " tid=", bleGattCallback.transactionId, "] failed bluetoothGatt is null "
                        ).append(
                            characteristicUuid
                        ).toString()
                    );
                    bleGattCallback.handleWriteError(0, true);
                }
            }
            4 -> {
                // Kind 4 passes its four arguments, in the order they were given, to the static
                // handleEducation.
                ActivationEducationPresenter.handleEducation(first as ActivationEducationPresenter, second as String, third as String, fourth as ActivationEducationView)
            }
            5 -> {
                // The tile name goes to the presenter's current view, which may be null and is
                // then skipped. The progress indicator goes to the view passed in; the two are
                // separate references.
                val presenter = first as TurnKeyActivatedPresenter;
                val tileName = second as String;
                val productGroup = third as ProductGroup;
                val view = fourth as TurnKeyActivatedView;
                (presenter.view as TurnKeyActivatedView?)?.showTileName(tileName)
                // Progress is shown only when the product group's tileManufactured flag is false.
                if (!productGroup.tileManufactured) {
                    view.showProgress()
                }
            }
            6 -> {
                val presenter = first as TurnKeyActivationTroubleshootPresenter;
                val productGroupCodes = second as Array<String>;
                val flow = third as String?;
                val view = fourth as TurnKeyActivationTroubleshootView;
                // first() throws NoSuchElementException on an empty array, so at least one product
                // group code is required. Only the tips for the first code are shown.
                val firstProductCode = productGroupCodes.first()
                val tips = presenter.productCatalog.getTroubleshootTips(
                    firstProductCode
                )
                // The flag passed with the tips is true only for a Tile user whose flow equals
                // "TILE" exactly. A null flow gives false.
                view.showTroubleshootTips(
                    tips,
                    presenter.userManager.isTileUser && flow == "TILE"
                )
            }
            7 -> {
                val presenter = first as TurnKeyVerifyProductPresenter;
                val productCodeDetected = second as String;
                val flow = third as String;
                val view = fourth as TurnKeyVerifyProductView;
                val catalog = presenter.productCatalog;
                val product = catalog.getProduct(productCodeDetected)
                val handler = presenter.uiHandler;
                // An unknown product code shows the failure state, clears pending tiles and posts
                // a TaskRunnable of kind 22 with the view and flow. The branch then returns before
                // anything is stored on the presenter or logged.
                if (product == null) {
                    (presenter.view as TurnKeyVerifyProductView?)?.showVerificationFailed()
                    presenter.tilesDelegate.clearPending()
                    handler.post(TaskRunnable(22, view, flow))
                    return;
                }
                // The product and its group code are stored on the presenter before the TaskRunner
                // is posted.
                presenter.product = product;
                val group = catalog.getProductGroupByProductCode(product.code)
                // The !! throws NullPointerException when the catalog has no group for the
                // product's code, so a product without a group ends the branch here.
                presenter.productGroupCode =
                    group?.code!!;
                handler.post(TaskRunner(view, product, presenter, 0));
                // The analytics event records the group code just stored and the flow, then is
                // sent.
                val dcsEvent = Dcs.createEvent(
                    "DID_REACH_VERIFYING_ACTIVATION_SCREEN",
                    "UserAction", "B"
                )
                val bundle = dcsEvent.bundle;
                ComposeUtils.putTwoEntries(bundle, "product_group_code", presenter.productGroupCode, "flow", flow)
                dcsEvent.send()
            }
            8 -> {
                val presenter = first as NuxPostActivationNonRingableTilePresenter;
                val tileUuid = second as String;
                val flow = third as String;
                val view = fourth as NuxPostActivationNonRingableTileView
                // A missing tile gives a null product code, which still goes to the catalog
                // lookup. The !! below throws if that lookup finds no group.
                val tile = presenter.tilesDelegate.getTileById(tileUuid)
                val productCode = tile?.productCode
                val group = presenter.productCatalog.getProductGroupByProductCode(productCode)
                presenter.productGroup =
                    group!!;
                // Posts a TaskRunner of kind 3 with the arguments presenter, view and tile, in
                // that order; the tile may be null. Kind 7 posts its TaskRunner with the order
                // view, product, presenter.
                presenter.uiHandler.post(TaskRunner(presenter, view, tile, 3));
                val dcsEvent = Dcs.createEvent(
                    "DID_REACH_HOW_TO_FIND_NOT_RINGABLE_ACTIVATION_SCREEN",
                    "UserAction", "C"
                )
                val bundle = dcsEvent.bundle;
                ComposeUtils.putTwoEntries(
                    bundle,
                    "flow", flow, "tile_id", tileUuid
                )
                // The event carries flow, tile_id and the group code of the group just assigned.
                bundle.put("product_group_code", presenter.productGroup.code)
                dcsEvent.send()
            }
            9 -> {
                // In kind 9 the arguments are in the order product code, view, flow, which differs
                // from kinds 7 and 8.
                val presenter = first as NuxPostActivationRingTilePresenter;
                val productCode = second as String?;
                val view = third as NuxPostActivationRingTileView;
                val flow = fourth as String;
                val catalog = presenter.productCatalog;
                val group = catalog.getProductGroupByProductCode(productCode);
                // A missing group is logged to Timber and the crash logger and then thrown as
                // RuntimeException. The message shows the presenter's previous productGroup,
                // because the message is built before the assignment.
                if (group == null) {
                    val msg =
                        "assign productGroup fail: productCode : " + productCode + ", productGroup: " + presenter.productGroup
                    Timber.e(msg);
                    CrashlyticsLogger.log(msg)
                    throw RuntimeException(msg)
                }
                presenter.productGroup = group;
                view.showProductGroup(group)
                val dcsEvent = Dcs.createEvent(
                    "DID_REACH_RING_TILE_ACTIVATION_SCREEN",
                    "UserAction", "B"
                )
                val bundle = dcsEvent.bundle;
                bundle.put("flow", flow)
                bundle.put("product_group_code", presenter.productGroup?.code!!)
                val tileId = presenter.nodeId;
                // dcsEvent is handed to putAndLogEvent together with the tile_id taken from
                // presenter.nodeId. This branch makes no separate send() call.
                ComposeUtils.putAndLogEvent(bundle, "tile_id", tileId, dcsEvent)
            }
            10 -> {
                val presenter = first as DetailsMainPresenterBase;
                val imageRequester = second as ImageRequester;
                val name = third as String;
                val tile = fourth as Tile?;
                (presenter.view as DetailsMainView?)?.loadTileImage(imageRequester,name)
                (presenter.view as DetailsMainView?)?.updateActionButtons(tile!!.isLost, tile.isPhoneTileType())
            }
            11 -> {
                val fragment = first as TilesMapFragment;
                val tileDataList = second as List<TileMapData>
                val latLngBounds = third as LatLngBounds?;
                val mapOperation = fourth as MapOperation
                // A fragment without a context is not attached, so the branch returns before
                // touching the map.
                if (fragment.context == null) {
                    return;
                }
                // googleMap may be null. Every map call below is guarded, so without a map the
                // loop still runs but draws nothing.
                val cameraMap = fragment.googleMap
                if (cameraMap != null) {
                    cameraMap.setOnInfoWindowClickListener(fragment.createInfoWindowListener())
                }
                if (cameraMap != null) {
                    // clear() removes all earlier circles and markers, so each run redraws the map
                    // from scratch.
                    cameraMap.clear()
                }
                val filteredTiles = ArrayList<TileMapData>()
                // Only entries whose location LocationUtils accepts are drawn. The community count
                // below still uses the full, unfiltered list.
                for (data in tileDataList) {
                    if (LocationUtils.isValidLocation(data.tileLocation)) filteredTiles.add(data)
                }
                val iterator = filteredTiles.iterator();
                while (iterator.hasNext()) {
                    val tileMapData = iterator.next()
                    // An entry that has a valid location but no tile throws here.
                    val tile = tileMapData.tile!!
                    val tileLocation = tileMapData.tileLocation
                    val circleLatLng = LatLng(tileLocation.latitude, tileLocation.longitude)
                    val accuracy = tileLocation.accuracy
                    val circlePoints = ArrayList<LatLng>()
                    var heading = 0
                    while (heading < 360) {
                        circlePoints.add(SphericalUtil.computeOffset(circleLatLng, accuracy.toDouble(), heading.toDouble()))
                        heading += 30
                    }
                    val latitude = tileLocation.latitude
                    val longitude = tileLocation.longitude
                    var precision = tileLocation.accuracy.toDouble()
                    // The colors and the width are read from the fragment's value holders for
                    // every tile. A missing or non-numeric value fails the cast.
                    val fillColor = (fragment.fillColor.value as Number).toInt()
                    val strokeColor = (fragment.strokeColor.value as Number).toInt()
                    val strokeWidth = (fragment.strokeWidth.value as Number).toFloat()
                    // A zero or negative accuracy is reported to the crash logger as an
                    // IllegalArgumentException rather than thrown. It is then replaced by a radius
                    // of 1000 meters, so an accuracy of 0 draws a 1 km circle.
                    if (precision <= 0.0) {
                        val message = "Tile location precision cannot be negative: precision=" + precision
                        Timber.e(message)
                        CrashlyticsLogger.logException(IllegalArgumentException(message))
                        precision = 1000.0
                    }
                    val circleOptions = CircleOptions().center(LatLng(latitude, longitude))
                        .fillColor(fillColor).strokeColor(strokeColor).strokeWidth(strokeWidth).radius(precision)
                    fragment.googleMap?.addCircle(circleOptions)
                    val markerLatitude = tileLocation.latitude
                    val markerLongitude = tileLocation.longitude
                    val tileName = tile.name
                    // Phone tiles get the phone marker icon and all other tiles get the tile
                    // marker. The marker is fixed in place and titled with the tile name.
                    val markerIcon = if (tile.isPhoneTileType()) R.drawable.ic_phone_marker else R.drawable.ic_tile_marker
                    val markerOptions = MarkerOptions().position(LatLng(markerLatitude, markerLongitude))
                        .icon(BitmapDescriptorFactory.fromResource(markerIcon)).draggable(false).title(tileName)
                    fragment.googleMap?.addMarker(markerOptions)
                }
                val communityTileCount = tileDataList.size
                // isCardAdded limits the community card to a single insertion at position 0. The
                // card is built with the count from the run that first adds it.
                if (!fragment.isCardAdded) {
                    fragment.isCardAdded = true
                    val card =
                        CommunityCard.CommunityTileCard(communityTileCount, fragment.context as ViewComponentManager.FragmentContextWrapper)
                    fragment.cards.add(0, card)
                    fragment.communityCardAdapter.notifyItemInserted(0)
                    fragment.refreshCommunityCard()
                }
                // Without bounds, the camera stays where it is.
                if (latLngBounds == null) {
                    return;
                }
                try {
                    // Padding is 40 pixels. An IllegalArgumentException from building or applying
                    // the update is only logged at debug level, and the camera is left unchanged.
                    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 40)
                    // Ordinal 1 moves the camera at once, ordinal 2 animates to the bounds, and
                    // any other operation leaves the camera alone.
                    val ordinal = mapOperation.ordinal;
                    if (ordinal != 1) {
                        if (ordinal == 2 && cameraMap != null) {
                            cameraMap.animateCamera(cameraUpdate)
                        }
                    } else if (cameraMap != null) {
                        cameraMap.moveCamera(cameraUpdate)
                    }
                } catch (e: IllegalArgumentException) {
                    Timber.d(e);
                }
            }
            12 -> {
                val toaAlertManager = first as ToaAlertManager;
                val type = second as String;
                val toaId = third as String;
                val communicationListener = fourth as ToaCommunicationListener
                // The toaId is turned into a command id, and the error is reported with that id
                // and the type. ActionRunnable of kind 15 is then posted, so the listener is
                // notified later on the alert manager's handler.
                val errorId = toaAlertManager.toaCommands.getCommandId(toaId);
                toaAlertManager.alertDelegate.onCommandError(
                    errorId,
                    type
                );
                toaAlertManager.handler.post(ActionRunnable(15, communicationListener, toaId))
            }
            else -> {
                // Every kind not matched above, including 1 and 2, lands here. Such a kind must
                // supply, in this order, a Long, a ScanConfiguration, a ScanType and a
                // ScanClientImpl.
                val time = first as Long;
                val scanConfiguration = second as ScanConfiguration;
                val scanType = third as ScanType;
                val scanCallback = fourth as ScanClientImpl;
                ScanClientImpl.onScanRequested(time, scanConfiguration, scanType, scanCallback)
            }
        }
    }
}
