/*
 * Turns an opened Braze push broadcast into an activity launch. handleIntent reads the link from
 * the uri extra and the campaign fields from the extra bundle, and builds a
 * PushNotificationDcsData record from them. For the claim-cancel action link it only sends a
 * push-action analytics event and stops. For any other link it picks a target Intent and starts
 * it, attaching the record and, for view links, the custom key-value pairs, which
 * DeepLinkDispatcher reads back. The lateinit fields are set through the app component in
 * inject(), and reading them before that throws.
 */
package com.garnoto.tile.pushnotification

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.MainActivity
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.app.process.logging.StartReason
import com.pelsaza.core.di.DaggerReceiver
import com.pelsaza.utils.common.CryptoUtils
import com.pelsaza.utils.kotlin.jsonDeflate
import timber.log.Timber

class BrazeReceiver : DaggerReceiver() {

    lateinit var deepLinkDispatcher: DeepLinkDispatcher
    lateinit var tileClock: TileClock

    override fun inject() {
        TileApplication.appComponent().injectBrazeReceiver(this)
    }

    override fun getStartReason(): StartReason {
        return StartReason.Braze
    }

    /**
     * Accepts every intent, so each broadcast routed to this receiver reaches handleIntent.
     */
    override fun shouldHandle(intent: Intent): Boolean = true

    override fun handleIntent(context: Context, intent: Intent) {
        val uri = intent.getStringExtra("uri")
        val extra = intent.getBundleExtra("extra")

        // Every bundle value goes through toString(), so an int 5 becomes "5" and a null value
        // becomes the text "null" rather than being dropped; with no bundle the map is empty.
        val customKeyValuePairs =
            extra?.keySet()?.associateWith { extra.get(it).toString() } ?: emptyMap()
        val category = extra?.getString("category") ?: "none"
        val name = extra?.getString("name") ?: "none"
        // Accepts either spelling of the tile id key and prefers tileID; the result is null when
        // neither key is set.
        val tileId = extra?.getString("tileID") ?: extra?.getString("tileId")
        // The campaign id comes from cid, source is always none here, and a missing id, name or
        // category becomes none.
        val pushNotificationDcsData =
            PushNotificationDcsData(
                id = extra?.getString("cid") ?: "none",
                source = "none",
                name = name,
                category = category,
                tileId = tileId
            )

        Timber.i("Received Braze intent: url=$uri")
        Timber.d("  Key-Value Pairs:")
        extra?.keySet()?.forEach { key ->
            Timber.d("    $key -> ${extra.get(key)}")
        }

        // The claim-cancel action link records the action only: the event is sent and the method
        // returns without starting any activity.
        if (uri == "tileapp://action/lir/cancel_claim") {
            // Falls back to open when the record's action is null.
            val dcsAction = pushNotificationDcsData.action ?: "open"

            Dcs.createEvent(
                "DID_TAKE_ACTION_PUSH_NOTIFICATION",
                "UserAction",
                "A"
            ).apply {
                put("name", pushNotificationDcsData.name)
                put("type", pushNotificationDcsData.category)
                put("id", pushNotificationDcsData.id)
                // The timestamp comes from the injected clock at handling time, not from the push
                // payload.
                put("timestamp", tileClock.currentTimeMillis())
                put("source", pushNotificationDcsData.source)
                put("tile_id", pushNotificationDcsData.tileId)
                put("action", dcsAction)
            }.send()

            return
        }

        val dispatcher = deepLinkDispatcher
        // Branches are tried top to bottom. A category of SHIPPING_ADDRESS, PREMIUM or CHECKOUT
        // wins over any uri, so extras {category=PREMIUM} with a uri pointing elsewhere still open
        // the premium deep link. Only after those does a null or empty uri fall back to
        // MainActivity.
        val intentToGo = when {
            customKeyValuePairs["category"] == "SHIPPING_ADDRESS" -> Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://deeplinks.example/shipping_address")
            )
            customKeyValuePairs["category"] == "PREMIUM" -> Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://deeplinks.example/premium")
            )
            customKeyValuePairs["category"] == "CHECKOUT" -> Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://deeplinks.example/checkout")
            )
            uri.isNullOrEmpty() -> {
                Intent(context, MainActivity::class.java)
            }
            else -> {
                // Links with the tileapp scheme, and links on the deep-link host, get the
                // key-value pairs attached. Any other link goes to MainActivity as explicit view
                // data without them.
                val sanitizedUri = Uri.parse(uri)
                Timber.d("sanitizedUrlIntent: url = $uri, customKeys = $customKeyValuePairs")
                when (sanitizedUri.scheme) {
                    "tileapp" -> {
                        val tileId =
                            customKeyValuePairs["tileID"] ?: customKeyValuePairs["tileId"]
                        // Elvis binds tighter than &&, so this reads (last path segment is
                        // troubleshoot) && tileId != null. A path ending in troubleshoot with
                        // tileId=abc gives true. The same path with no tile id gives false and
                        // takes the plain branch.
                        val isTroubleshootVoipWakeup =
                            sanitizedUri.pathSegments?.let {
                                it.lastOrNull() == "troubleshoot"
                            } ?: false &&
                                tileId != null

                        if (isTroubleshootVoipWakeup) {
                            // The !! cannot fail because the flag is only true when tileId is
                            // non-null. The launched link is the pushed link plus an intent_id
                            // query parameter computed from the tile id.
                            val deterministicId = CryptoUtils.generateSimpleHash(tileId!!)
                            val uriWithIntentId = sanitizedUri.buildUpon()
                                .appendQueryParameter("intent_id", deterministicId)
                                .build()

                            Intent(Intent.ACTION_VIEW, uriWithIntentId).apply {
                                // handleLir in DeepLinkDispatcher parses this extra with Gson into
                                // a map and reads tileID or tileId from it.
                                putExtra(
                                    "com.pelsaza.push.data.map",
                                    customKeyValuePairs.jsonDeflate()
                                )
                            }
                        } else {
                            Intent(Intent.ACTION_VIEW, sanitizedUri).apply {
                                putExtra(
                                    "com.pelsaza.push.data.map",
                                    customKeyValuePairs.jsonDeflate()
                                )
                            }
                        }
                    }

                    else -> if (sanitizedUri.host == "deeplinks.example") {
                        Intent(Intent.ACTION_VIEW, sanitizedUri).apply {
                            putExtra(
                                "com.pelsaza.push.data.map",
                                customKeyValuePairs.jsonDeflate()
                            )
                        }
                    } else {
                        // An explicit component with a view action: MainActivity receives the raw
                        // link itself as the intent data.
                        Intent(context, MainActivity::class.java).apply {
                            action = Intent.ACTION_VIEW
                            data = sanitizedUri
                        }
                    }
                }
            }
        }

        // Every branch gets the dcs record, which handleCheckout parses back with Gson.
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity, and
        // without the flag startActivity throws.
        intentToGo.apply {
            putExtra(
                "push_notification_dcs_data",
                pushNotificationDcsData.jsonDeflate()
            )
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        }.also {
            context.startActivity(it)
        }
    }
}
