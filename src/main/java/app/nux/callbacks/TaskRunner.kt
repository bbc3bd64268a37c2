/*
 * Runs one of ten unrelated jobs, chosen by kind, and casts the three untyped arguments to the
 * types that job needs. The jobs fill verify and post-activation screens, publish an MQTT message,
 * write to several databases and pass a location on to listeners. The meaning of each argument
 * position changes from kind to kind, so a caller must match both the types and their order. All
 * work runs on whatever thread executes this runnable.
 */
package app.nux.callbacks

import android.location.Location
import app.tile.tasks.TaskRunnable
import com.garnoto.tile.R
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductPresenter
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductView
import com.garnoto.tile.nux.postactivation.NuxPostActivationChooseArchetypePresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationChooseArchetypeView
import com.garnoto.tile.nux.postactivation.NuxPostActivationManager
import com.garnoto.tile.nux.postactivation.NuxPostActivationNonRingableTilePresenter
import com.garnoto.tile.nux.postactivation.NuxPostActivationNonRingableTileView
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.pelsaza.android.data.db.BatchUpdateDb
import com.pelsaza.android.data.db.ProductDb
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.db.TileLocationDb
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.ProductGroup
import com.pelsaza.android.data.table.LocalTileLocation
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileLocation
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.productcatalog.groupArchetypesByGroup
import org.eclipse.paho.client.mqttv3.MqttException
import timber.log.Timber
import java.nio.charset.StandardCharsets

// Runnable whose work is selected by [kind]; the three arguments are interpreted per kind.
class TaskRunner(val target: Any?, val payload: Any?, val extra: Any?, val kind: Int) : Runnable {
    /**
     * Each kind expects fixed argument types. Other types throw ClassCastException. Any kind
     * outside 0 to 9 does nothing.
     */
    override fun run() {
        when(kind) {
            0 -> {
                val view = target as TurnKeyVerifyProductView
                val product = payload as Product
                val presenter = extra as TurnKeyVerifyProductPresenter

                // The portfolio's title is used when it is present; a null portfolio or null title
                // falls back to the hardcoded string resource.
                view.setTitle(
                    product.portfolio?.userAuthorizationTitle
                        ?: presenter.context.getString(R.string.verify_parter_partner_title_product_hardcoded)
                )

                // Instruction lines are joined with newlines, so ["Open app", "Sign in"] becomes
                // "Open app\nSign in". A missing portfolio or list falls back to the hardcoded
                // body.
                view.setBody(
                    product.portfolio?.userAuthorizationInstructions?.joinToString("\n")
                        ?: presenter.context.getString(R.string.verify_parter_partner_body_product_hardcoded)
                )

                // The assets may be null here, and the resolver is given whatever value the
                // portfolio chain produces.
                view.setImageUrl(
                    presenter.mediaUrlResolver.getBestUrlToUse(
                        product.portfolio?.userAuthorizationImage?.assets
                    )
                )
            }
            1 -> {
                val presenter = target as NuxPostActivationChooseArchetypePresenter
                val productGroupCode = payload as String
                val view = extra as NuxPostActivationChooseArchetypeView


                // Grouping runs on the executing thread. Only the view update is posted to the
                // presenter's handler, as TaskRunnable kind 23 with the view and the grouped
                // result.
                val groupedArchetypes = presenter.productCatalog.groupArchetypesByGroup(productGroupCode)
                presenter.handler.post(TaskRunnable(23, view, groupedArchetypes))
            }
            2 -> {
                val controller = target as NuxPostActivationManager
                val tileId = payload as String
                val productGroup = extra as ProductGroup

                // Navigation is skipped when navHost is null.
                controller.navHost?.navigateToVerify(tileId, productGroup.code, true)
            }
            3 -> {
                val presenter = target as NuxPostActivationNonRingableTilePresenter
                // Kind 3 takes presenter, view and tile in that order, while kind 1 takes the view
                // last.
                val view = payload as NuxPostActivationNonRingableTileView
                val tile = extra as Tile

                val productGroup = presenter.productGroup

                // The string resource is formatted with the group's display name and passed to
                // getPreFindInstruction; its result becomes the instructions.
                view.setInstructions(productGroup.getPreFindInstruction(
                    presenter.context.getString(R.string.tap_find_to_ring, productGroup.displayName)
                ))
                // The tile is shown after the instructions are set.
                view.showTile(tile)
            }
            4 -> {
                val manager = target as MqttManager
                val topic = payload as String
                val message = extra as String

                // When the client is not connected, the message is dropped without any log. An
                // MqttException during publishing is only logged, so the caller learns of neither
                // case.
                if (manager.isConnected()) {
                    try {
                        // The text is encoded as UTF-8 bytes before it is published on the topic.
                        manager.client.publish(topic, message.toByteArray(StandardCharsets.UTF_8))
                    } catch (e: MqttException) {
                        Timber.e("sendMessage e=$e")
                    }
                }
            }
            5 -> {
                var set = target as Set<String>
                var db = payload as BatchUpdateDb
                var callback =  extra as BatchUpdateDb.ErrorCallback

                // The whole set of identifiers goes to deleteTileData in one call, together with
                // the callback.
                db.deleteTileData(set, callback)
            }
            6 -> {
                var objectBoxProductDb = target as ProductDb
                var entitiesFromDb = payload as Set<Product>
                var productsFromBackend = extra as Set<Product>

                // The db reads its stored rows itself; the backend set replaces them.
                objectBoxProductDb.synchronizeProducts(productsFromBackend, emptySet())
            }
            7 -> {
                val tileUuid = payload as String
                // Only the tile with this UUID gets the new status; target must be a TileDb.
                val status = extra as Node.Status

                (target as TileDb).setStatus(tileUuid, status)
            }
            8 -> {
                var map = target as Map<String, TileLocation>
                var objectBoxTileLocationDb = payload as TileLocationDb
                var locations =  extra as List<LocalTileLocation>

                // The db looks up the stored rows by start time itself.
                objectBoxTileLocationDb.addTileLocations(locations)
            }
            9 -> {
                val locationListeners = target as LocationListeners
                val location = payload as Location
                val source = extra as String

                // Each listener receives the same location and source string, in the order that
                // getIterable yields them.
                for (listener in locationListeners.getIterable()) {
                    listener.onLocationAccepted(location, source)
                }
            }
        }
    }
}
