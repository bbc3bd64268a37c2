/*
 * Runs one deferred task, picked by caseIndex, that casts its five untyped arguments to the types
 * that task needs and then calls into networking, BLE logging, toast, activation, notification,
 * tile storage or camera code. Each run is independent: no state is kept between runs, and
 * everything a task reads or writes comes from its captured arguments. A wrong argument type for
 * the chosen case fails with ClassCastException at the first cast. Several cases hand follow-up
 * work to a UI handler by posting another case-indexed runnable.
 */
package app.dispatch

import app.analytics.ComposeUtils
import android.animation.AnimatorSet
import android.location.Location
import android.util.Log
import android.util.Size
import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.facebook.internal.security.OidcSecurityUtil
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.garnoto.tile.ble.gatt.BaseBleGattCallback
import com.garnoto.tile.ble.gatt.TileBleGattCallback
import com.garnoto.tile.endpoints.DeleteTileAttributesEndpoint
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivatedPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivatedView
import com.garnoto.tile.nux.activation.turnkey.TurnKeyProductMismatchPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyProductMismatchView
import com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationView
import com.garnoto.tile.pushnotification.TilePushNotificationManager
import com.garnoto.tile.responsibilities.TileToastDelegate
import com.garnoto.tile.tiles.TilesManager
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.camera.CameraClientImp
import dalleVan.ActivationTaskRunnable
import app.dialog.SwitchRunnable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import app.runnables.GenericCallRunnable
import timber.log.Timber

/**
 * Runs one of several deferred tasks, chosen by [caseIndex], with up to five captured arguments.
 */
class DispatchRunnable(val arg0: Any?, val arg1: Any?, val arg2: Any?, val arg3: Any?, val arg4: Any?, val caseIndex: Int) :
    Runnable {

    /**
     * Positional order differs from the primary constructor: the fourth value, typed String,
     * becomes arg1, and the second and third become arg2 and arg3; because its JVM signature
     * differs, it can be told apart from the all-Any primary constructor.
     */
    constructor(arg0: Any?, arg2: Any?, arg3: Any?, arg1: String?, arg4: Any?, any: Int) : this(arg0 = arg0, arg1 = arg1, arg2 = arg2, arg3 = arg3, arg4 = arg4, caseIndex = any)


    /**
     * Here the third positional value, typed String, becomes arg1, and the fourth becomes arg3.
     */
    constructor(arg0: Any?, arg2: Any?, arg1: String?, arg3: Any?, arg4: Any?, any: Int) : this(arg0 = arg0, arg1 = arg1, arg2 = arg2, arg3 = arg3, arg4 = arg4, caseIndex = any)

    /**
     * Any caseIndex other than 2 through 11, including 0, 1 and negative values, falls through to
     * the camera setup in the else branch.
     */
    override fun run() {
        when(caseIndex) {
            2 -> {
                val url = arg0 as URL
                val resultRef = arg2 as Ref.ObjectRef<String>
                val keyForKid = arg1 as String
                val lock = arg3 as ReentrantLock
                val conditionOfLock = arg4 as Condition
                // The connection is wrapped for Firebase Performance timing before any bytes are
                // read.
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                try {
                    val result = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    val resultJSON = JSONObject(result)
                    // optString yields an empty value rather than throwing when the JSON has no
                    // entry for keyForKid; on any exception resultRef keeps whatever it held
                    // before.
                    resultRef.element = resultJSON.optString(keyForKid)
                } catch (e: Exception) {
                    Log.d(OidcSecurityUtil::class.java.name, e.message ?: "Error getting public key")
                }
                finally {
                    // This runs on success and on failure, so a thread waiting on conditionOfLock
                    // is always woken and the connection is always released.
                    connection.disconnect()
                    // Condition.signal must be called while holding its ReentrantLock, or it
                    // throws IllegalMonitorStateException, hence withLock.
                    lock.withLock {
                        conditionOfLock.signal()
                    }
                }
            }
            3 -> {
                val callback = arg0 as BaseBleGattCallback
                // arg1 is used twice: once to look up the address and again as the final argument.
                callback.bleLogger.logEventForAddress(callback.addressLookupProvider.get().lookup(arg1 as String), arg2 as String, arg3 as String, arg4 as String, arg1 as String)
            }
            4 -> {
                val callback = arg0 as TileBleGattCallback
                // arg1 may be null here, unlike case 3, and the callback's own nonce is appended.
                callback.bleLogger.logEvent(arg1 as String?, arg2 as String, arg3 as String, arg4 as String, callback.nonce)
            }
            5 -> {
                val toastManager = arg0 as TileToastManager
                val tag = arg1 as String
                val toastView = arg2 as View
                val animatorEndListener = arg3 as TileToastDelegate.ToastAnimatorEndListener
                val animatorSet = arg4 as AnimatorSet

                // fadeOutToast takes the view before the tag, the reverse of how they are stored
                // in arg1 and arg2.
                TileToastManager.fadeOutToast(
                    toastManager,
                    toastView,
                    tag,
                    animatorEndListener,
                    animatorSet
                )
            }
            6 -> {
                val presenter = arg0 as TurnKeyActivatedPresenter
                val productCodeDetected = arg1 as String
                val activatedTileUuid = arg2 as String
                val flow = arg3 as String
                val view = arg4 as TurnKeyActivatedView
                // Both !! lookups throw NullPointerException when the catalog has no product for
                // the detected code or no group for it, which ends the run before any UI post or
                // event.
                presenter.product =
                    presenter.productCatalog.getProduct(productCodeDetected)!!
                val productGroup =
                    presenter.productCatalog.getProductGroupByProductCode(presenter.product!!.code)!!
                presenter.productGroupCode = productGroup.code

                val assemblyHelper = presenter.trueWirelessAssemblyHelper
                val trueWirelessProduct = assemblyHelper.findAssemblyPair(activatedTileUuid)?.second
                // When the tile has an assembly pair but no linked value, the pair partner's group
                // is used. When a linked value exists, the group comes from the detected product
                // code. Without a pair, the result is null.
                val trueWirelessProductGroup = if (trueWirelessProduct != null) {
                    if (assemblyHelper.findLinkedValue(activatedTileUuid) == null) {
                        assemblyHelper.productCatalog.getProductGroup(trueWirelessProduct.productGroupCode)
                    } else {
                        assemblyHelper.productCatalog.getProductGroupByProductCode(productCodeDetected)
                    }
                } else {
                    null
                }
                // Falls back to the detected product's own full photo assets when no group was
                // resolved or that group has no photo.
                val assets = (trueWirelessProductGroup?.portfolio?.fullProductPhoto?.assets
                    ?: presenter.product!!.portfolio?.fullProductPhoto?.assets)
                val imageUrlToUse = presenter.mediaAssetUrlHelper.getBestUrlToUse(assets)

                // Only the view update is sent to the UI thread; the analytics event below is
                // built on whatever thread runs this.
                presenter.uiHandler.post(
                    SwitchRunnable(presenter, imageUrlToUse, productGroup, view, 5)
                )

                val event =
                    Dcs.createEvent("DID_REACH_FINALIZING_ACTIVATION_SCREEN", "UserAction", "B")
                val bundle = event.bundle
                bundle.put("flow", flow)
                // productGroupCode was set above, so the event carries the group resolved in
                // this run.
                ComposeUtils.putAndLogEvent(bundle, "product_group_code", presenter.productGroupCode!!, event)
            }
            7 -> {
                val presenter = arg0 as TurnKeyProductMismatchPresenter
                val productCodeDetected = arg1 as String
                val productGroupsSelected = arg2 as Array<String>
                val flow = arg3 as String
                val view = arg4 as TurnKeyProductMismatchView

                // Unlike case 6, a missing product is tolerated: product and its brand may be
                // null, and the posted runnable receives them as they are.
                val product = presenter.productCatalog.getProduct(productCodeDetected)
                val tileBrand = presenter.productCatalog.getBrandForProduct(product?.code)
                // When no group matches the detected code, an empty code is logged rather than
                // failing.
                val tileProductCode = presenter.productCatalog.getProductGroupByProductCode(productCodeDetected)?.code.orEmpty()

                presenter.uiHandler.post(ActivationTaskRunnable(presenter, productCodeDetected, productGroupsSelected, product, tileBrand, view))

                Dcs.createEvent("DID_REACH_FOUND_ANOTHER_DEVICE_ACTIVATION_SCREEN", "UserAction", "B")
                    .apply {
                        // The user's selected group codes are logged as an array alongside the
                        // discovered tile's group code and the flow.
                        putStringArray(
                            "product_group_codes",
                            productGroupsSelected
                        )
                        ComposeUtils.putTwoEntries(
                            bundle,
                            "discovered_tile_product_group_code",
                            tileProductCode,
                            "flow",
                            flow
                        )
                    }.send()
            }
            8 -> {
                // Arguments are reordered for the static handler: the array from arg2 comes before
                // the string in arg1, and arg4 is last.
                TurnKeyTurnOnActivationPresenter.handleTurnOnActivation(
                    arg0 as TurnKeyTurnOnActivationPresenter,
                    arg2 as Array<String>,
                    arg1 as String,
                    arg3 as TurnKeyTurnOnActivationView,
                    arg4 as String
                )
            }
            9 -> {
                val notificationManager = arg0 as TilePushNotificationManager
                // The four strings are passed in stored order, followed by a fixed true flag and
                // the manager's notification-center delegate.
                notificationManager.notificationsDelegate.showNotificationWithAction(
                        arg1 as String, arg2 as String, arg3 as String, arg4 as String,true, notificationManager.notificationCenterDelegate
                )
            }
            10 -> {
                val tilesManager = arg0 as TilesManager
                // The response's result is saved first, so listeners notified below see the stored
                // entry.
                tilesManager.saveTileEntry((arg2 as DeleteTileAttributesEndpoint.DeleteTileAttributesResponse).result)
                // The image listener fires only when the list of changed attribute names includes
                // "image".
                if ((arg3 as List<String>).contains("image")) {
                    tilesManager.tilesListeners.onTileImageUpdated((arg1 as String), (arg2 as DeleteTileAttributesEndpoint.DeleteTileAttributesResponse).result.image_url)
                }
                // The caller's GenericCallListener is notified on the UI handler through
                // GenericCallRunnable with case 1, after the save.
                tilesManager.uiHandler.post(GenericCallRunnable(arg4 as GenericCallListener, 1))
            }
            11 -> {
                // Arguments are passed in a different order from how they are stored. The insert
                // stands in ObjectBoxTileLocationDb.addLocalTileLocations, which fills its own list
                // (arg4 is not used).
                (arg2 as ObjectBoxTileLocationDb).addLocalTileLocations(
                    arg0 as Collection<String>,
                    arg3 as Location,
                    arg1 as String
                )
            }
            else -> {
                val cameraClient = arg0 as CameraClientImp
                val cameraProviderFuture = arg1 as ListenableFuture<*>
                // get() blocks until the camera provider future completes, and rethrows its
                // failure if it did not succeed.
                cameraClient.cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

                val surfaceProvider = arg3 as Preview.SurfaceProvider

                // Preview and analysis both request 1280x720; CameraX may choose the nearest
                // supported size.
                val preview = Preview.Builder()
                    .setTargetResolution(Size(1280, 720))
                    .build()
                preview.setSurfaceProvider(surfaceProvider)

                cameraClient.preview = preview

                val imageAnalyzer = ImageAnalysis.Builder()
                    .setTargetResolution(Size(1280, 720))
                    .build()
                // Frames are delivered to the analyzer on the client's camera executor, not on the
                // thread that runs this.
                imageAnalyzer.setAnalyzer(
                    cameraClient.cameraExecutor,
                    arg4 as ImageAnalysis.Analyzer
                )
                cameraClient.imageAnalyzer = imageAnalyzer

                // Only binding failures are caught and logged; errors from the casts or the future
                // above still propagate out of run.
                try {
                    cameraClient.bindCamera(arg2 as LifecycleOwner)
                } catch (e: Exception) {
                    Timber.e(e, "Use case binding failed")
                }
            }
        }
    }
}
