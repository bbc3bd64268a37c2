/*
 * Routes an incoming deep link to the screen it names. handleDeepLink first resolves the real
 * link, taking it from the branch_data extra when BranchManager treats the incoming link as an
 * open link. It then walks deepLinkUriHandlers in order and runs the handler of the first entry
 * the link matches. Each handler launches a screen and returns whether it handled the link;
 * handlers that need a tile look up the tileid query parameter in NodeCache and throw
 * DeepLinkDispatcherError.TileNotFound for an unknown id. The push extras that BrazeReceiver
 * writes are read back here by handleLir and handleCheckout.
 */
package com.garnoto.tile.pushnotification

import android.net.Uri
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.activities.RenewalsActivity
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.lir.LirLauncher
import com.garnoto.tile.lir.StartFlow
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate
import com.garnoto.tile.locationhistory.v2.view.HistoryActivity
import com.garnoto.tile.locationhistory.view.HistoryActivityV1
import com.garnoto.tile.managers.BranchManager
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity
import com.garnoto.tile.nux.product.NuxBrandSelectActivity
import com.garnoto.tile.peltedor.PelteDorLauncher
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.replacements.ReplacementFlow
import com.garnoto.tile.replacements.ReplacementsDcsData
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.garnoto.tile.smarthome.ui.SmartHomeActivity
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.log.CrashlyticsLogger
import dagger.Lazy
import timber.log.Timber

/**
 * Looks up a QueryKeys value by its name in lower case, so BRAND_CODE reads the brand_code entry
 * and any other spelling in the map is missed.
 */
fun Map<String, Any?>.getQueryValue(key: QueryKeys): Any? {
    return this[key.name.lowercase()]
}

/**
 * Same naming rule for link parameters: TILEID reads tileid, and since the parameter lookup is
 * case-sensitive, a parameter spelled TileId is not found.
 */
fun Uri.getQueryParameter(key: QueryKeys): String? {
    return getQueryParameter(key.name.lowercase())
}

/**
 * True when this link falls under [entry]: same scheme and host, and this link's path starts with
 * the entry's path (an entry without a path takes every path of its host). So the more specific
 * entries must come first in DeepLinkDispatcher's list.
 */
fun Uri.matches(entry: Uri): Boolean {
    // Both comparisons ignore case, and two null values count as equal.
    if (!scheme.equals(entry.scheme, ignoreCase = true)) return false
    if (!authority.equals(entry.authority, ignoreCase = true)) return false
    // A trailing slash on the entry path is dropped. The test is a plain string prefix, so an
    // entry path /ods matches /ods, /ods/x and /odsx.
    val entryPath = entry.path.orEmpty().trimEnd('/')
    return entryPath.isEmpty() || path.orEmpty().startsWith(entryPath)
}

class DeepLinkDispatcher(
    private val context: Context,
    private val lirLauncherLazy: Lazy<LirLauncher>,
    private val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate,
    private val purchaseLauncher: PurchaseLauncher,
    private val replacementsLauncher: ReplacementsLauncher,
    private val subscriptionDelegate: SubscriptionDelegate,
    private val pelteDorLauncher: PelteDorLauncher,
    private val locationHistoryFeatureDelegate: LocationHistoryFeatureDelegate,
    private val nuxLauncher: NuxLauncher,
    private val nodeCache: NodeCache
) {

    /**
     * List of [DeepLinkUriHandlerEntry]s. [handleDeepLink] iterates over the list in
     * order, invoking the [DeepLinkUriHandlerEntry.handler] for the first entry for which the
     * incoming [Uri] [Uri.matches]. To accomplish this, entries with more specific
     * [DeepLinkUriHandlerEntry.uri]s should be listed earlier in the list than entries with more
     * generic [DeepLinkUriHandlerEntry.uri]s.
     */
    private val deepLinkUriHandlers = listOf(
        createDeepLinkEntry("tracker://lir", ::handleLir),

        createDeepLinkEntry("https://web.tracker.example/renewals", ::handleRenewals),
        createDeepLinkEntry("https://open.tracker.example/renewals", ::handleRenewals),

        createDeepLinkEntry("https://open.tracker.example/plantronics_activation") { ctx, _, _ ->
            NuxBrandSelectActivity.startFromBranchLink(ctx, "PLANTRONICS"); true
        },

        createDeepLinkEntry("https://open.tracker.example/specialized_activation") { ctx, _, _ ->
            NuxBrandSelectActivity.startFromBranchLink(ctx, "SPECIALIZED"); true
        },

        createDeepLinkEntry("https://open.tracker.example/shipping_address", ::handleRebattShippingAddress),

        createDeepLinkEntry("https://open.tracker.example/premium", ::handlePremiumPurchase),

        createDeepLinkEntry("https://open.tracker.example/smart_home", ::handleSmartHome),

        createDeepLinkEntry("https://open.tracker.example/checkout", ::handleCheckout),

        createDeepLinkEntry("https://open.tracker.example/ods") { ctx, uri, _ ->
            val id = uri.getQueryParameter(QueryKeys.TILEID)
            // Without a tileid parameter the link is reported unhandled. An id missing from
            // NodeCache throws out of handleDeepLink instead of returning false.
            if (id != null) {
                if (nodeCache.findNodeById(id) == null) throw DeepLinkDispatcherError.TileNotFound
                pelteDorLauncher.launchDetails(ctx, id, false, false)
                true
            } else {
                false
            }
        },

        createDeepLinkEntry("https://open.tracker.example/find") { ctx, uri, _ ->
            val id = uri.getQueryParameter(QueryKeys.TILEID)
            if (id != null) {
                if (nodeCache.findNodeById(id) == null) throw DeepLinkDispatcherError.TileNotFound
                // Same as the ods entry except that the third argument to launchDetails is true.
                pelteDorLauncher.launchDetails(ctx, id, true, false)
                true
            } else {
                false
            }
        },

        createDeepLinkEntry("https://open.tracker.example/location_history", ::handleLocationHistory),

        createDeepLinkEntry("https://open.tracker.example/more", ::handleMore),

        createDeepLinkEntry("https://open.tracker.example/share", ::handleShare),

        createDeepLinkEntry("https://open.tracker.example/home", NO_OP_HANDLER),

        createDeepLinkEntry("https://open.tracker.example", DEFAULT_HANDLER),
        createDeepLinkEntry("https://web.tracker.example", DEFAULT_HANDLER)
    )

    /**
     * List of [DeepLinkFeatureHandlerEntry]s; currently only the handler for adding a device.
     */
    val deepLinkFeatureHandlers = listOf(
        DeepLinkFeatureHandlerEntry(handler = ::handleAddDevice)
    )

    /**
     * Returns false, before any logging or launch event, when the link cannot be resolved: an open
     * link with no branch_data, a BranchData whose url is null, or a null incoming link.
     */
    fun handleDeepLink(context: Context, incomingUri: Uri?, extras: Bundle?): Boolean {
        val uri = if (BranchManager.isOpenUri(incomingUri)) {
            val branchData = extras?.getString("branch_data")
                ?.let { Gson().fromJson(it, BranchData::class.java) }
                ?: return false

            // Only the url field of BranchData is used, and it replaces the incoming link for
            // matching and logging.
            Uri.parse(branchData.url ?: return false)
        } else {
            incomingUri ?: return false
        }

        Timber.i("handleDeepLink: uri=$uri")

        Timber.d("  Key-Value Pairs:")
        extras?.keySet()?.forEach { key ->
            Timber.d("    $key -> ${extras.get(key)}")
        }

        // An entry whose uri is Uri.EMPTY matches any link, and the search stops at the first hit.
        // For example, the path /unknown on the open host reaches the host-only entry at the end,
        // DEFAULT_HANDLER returns false, and the link is logged as not handled. No match at all
        // also gives false. A TileNotFound thrown by a handler leaves this method before the event
        // below is logged.
        val handled = deepLinkUriHandlers.asSequence()
            .firstOrNull { it.uri == Uri.EMPTY || uri.matches(it.uri) }
            ?.handler
            ?.invoke(context, uri, extras)
            ?: false

        if (!handled) {
            Timber.e("Deeplink was not handled: $uri")
        }

        // Logged for handled and unhandled links alike; source is null when the link has no source
        // parameter.
        logEvent("DID_LAUNCH_DEEP_LINK") {
            bundle["uri_path"] = uri.path
            bundle["uri_authority"] = uri.authority
            put("source", uri.getQueryParameter(QueryKeys.SOURCE))
            putBoolean("was_handled", handled)
        }

        return handled
    }

    /**
     * Always returns true, whichever screen it launches. Keys are read by the lowercased QueryKeys
     * names, so from brand_code, product_group_code and id.
     */
    private fun handleAddDevice(context: Context, dataMap: Map<String, String?>): Boolean {

        // Known sources map to their own label, for example tiletest to add_tile_tiletest, and
        // anything else, null included, gives add_tile_deeplink. Only the brand-select fallback
        // uses this label.
        val source = dataMap.getQueryValue(QueryKeys.SOURCE) as String?
        val originalSource = when (source) {
            "L360" -> "add_tile_L360"
            "tiletest" -> "add_tile_tiletest"
            else -> "add_tile_deeplink"
        }

        val brandCode = dataMap.getQueryValue(QueryKeys.BRAND_CODE) as String?
        val productGroupCode = dataMap.getQueryValue(QueryKeys.PRODUCT_GROUP_CODE) as String?

        val deviceId = dataMap.getQueryValue(QueryKeys.ID) as String?

        when {
            // Worked cases: brand_code=X alone opens brand select for X, and product_group_code=P
            // with id=D starts Turn-Key for [P] and D. P without an id, or no codes at all, falls
            // through to launchBrandSelect. Once a product group code is present, the brand code
            // is not used.
            brandCode != null && productGroupCode.isNullOrEmpty() -> {
                // If only the brand code is specified, launch brand select directly.
                NuxBrandSelectActivity.startFromBranchLink(context, brandCode)
            }

            !productGroupCode.isNullOrEmpty() && !deviceId.isNullOrEmpty() -> {
                // If both the product group code and device id are specified, launch directly to
                // Turn-Key NUX with the specified product group code and device id.
                TurnKeyNuxActivity.startActivation(
                    context,
                    arrayOf(productGroupCode),
                    skipPermissionCheck = false,
                    deviceId = deviceId
                )
            }

            else -> {
                // If the product group code or the device id is not specified,
                // launch to brand select.
                nuxLauncher.launchBrandSelect(context, originalSource)
            }
        }

        return true
    }

    /**
     * Returns true for every link that isLirUri accepts, even when no flow starts because the last
     * segment is neither troubleshoot nor launch or no tile id was pushed. return@apply leaves
     * only the apply block.
     */
    private fun handleLir(context: Context, uri: Uri, extras: Bundle?): Boolean {
        return if (LirLauncher.isLirUri(uri)) {
            lirLauncherLazy.get().apply {
                // Reads the key-value map that BrazeReceiver attaches. A missing extra gives an
                // empty map, and so does malformed JSON, which is also logged to Crashlytics.
                val deeplinkData = extras?.getString("com.pelsaza.push.data.map")
                    ?.let {
                        try {
                            Gson().fromJson(it, Map::class.java)
                        } catch (e: JsonSyntaxException) {
                            CrashlyticsLogger.logException(e)
                            null
                        }
                    }
                    .orEmpty() as Map<String, String>
                // The tile id is taken from tileID, or else from tileId. A troubleshoot link
                // starts StartFlow.Troubleshoot and a launch link starts StartFlow.PremiumProtect.
                if (uri.pathSegments?.last() == "troubleshoot") {
                    val tileId = deeplinkData["tileID"] ?: kotlin.run {
                        deeplinkData["tileId"] ?: kotlin.run {
                            Timber.e("launchTroubleshoot failed: tileId=null")
                            return@apply
                        }
                    }
                    start(context, StartFlow.Troubleshoot, tileId)
                } else if (uri.pathSegments?.last() == "launch") {
                    val tileId = deeplinkData["tileID"] ?: kotlin.run {
                        deeplinkData["tileId"] ?: kotlin.run {
                            Timber.e("launchTroubleshoot failure: tileId=null")
                            return@apply
                        }
                    }
                    start(context, StartFlow.PremiumProtect, tileId)
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * Returns false without a tileid parameter, and an unknown id throws TileNotFound. The history
     * feature flag picks the screen, and the V1 screen also receives the source parameter,
     * defaulting to deeplink.
     */
    private fun handleLocationHistory(context: Context, uri: Uri, @Suppress("UNUSED_PARAMETER") extras: Bundle?): Boolean {
        val id = uri.getQueryParameter(QueryKeys.TILEID)
        return if (id != null) {
            if (nodeCache.findNodeById(id) == null) throw DeepLinkDispatcherError.TileNotFound
            if (locationHistoryFeatureDelegate.isHistoryV2Enabled()) {
                HistoryActivity.start(context, id)
            } else {
                HistoryActivityV1.start(context, id, uri.getQueryParameter(QueryKeys.SOURCE) ?: "deeplink")
            }
            true
        } else {
            false
        }
    }

    /**
     * Same tileid rule as handleLocationHistory, then opens the more-options screen for that id.
     */
    private fun handleMore(context: Context, uri: Uri, @Suppress("UNUSED_PARAMETER") extras: Bundle?): Boolean {
        val id = uri.getQueryParameter(QueryKeys.TILEID)
        return if (id != null) {
            if (nodeCache.findNodeById(id) == null) throw DeepLinkDispatcherError.TileNotFound
            pelteDorLauncher.launchMoreOptions(context, id)
            true
        } else {
            false
        }
    }

    /**
     * Same tileid rule as handleLocationHistory, then opens sharing for that id.
     */
    private fun handleShare(context: Context, uri: Uri, @Suppress("UNUSED_PARAMETER") extras: Bundle?): Boolean {
        val id = uri.getQueryParameter(QueryKeys.TILEID)
        return if (id != null) {
            if (nodeCache.findNodeById(id) == null) throw DeepLinkDispatcherError.TileNotFound
            val email = uri.getQueryParameter(QueryKeys.EMAIL)
            val phone = uri.getQueryParameter(QueryKeys.PHONE)
            pelteDorLauncher.launchSharing(context, id)
            true
        } else {
            false
        }
    }

    /**
     * Link contents are ignored; the renewals-opened event is tracked before RenewalsActivity
     * starts.
     */
    private fun handleRenewals(
        context: Context,
        @Suppress("UNUSED_PARAMETER") uri: Uri,
        @Suppress("UNUSED_PARAMETER") extras: Bundle?
    ): Boolean {
        tileEventAnalyticsDelegate.trackRenewalsOpened()
        context.startActivity(Intent(context, RenewalsActivity::class.java))
        return true
    }

    /**
     * Link contents are ignored; opens the shipping-address replacement flow with list_screen as
     * the dcs screen name.
     */
    private fun handleRebattShippingAddress(
        context: Context,
        @Suppress("UNUSED_PARAMETER") uri: Uri,
        @Suppress("UNUSED_PARAMETER") extras: Bundle?
    ): Boolean {
        val dcsData = ReplacementsDcsData("list_screen")
        replacementsLauncher.launchReplacement(context, ReplacementFlow.ShippingAddress, dcsData)
        return true
    }

    /**
     * A premium user gets false, so the link is logged as not handled and no screen opens.
     */
    private fun handlePremiumPurchase(
        context: Context,
        @Suppress("UNUSED_PARAMETER") uri: Uri,
        @Suppress("UNUSED_PARAMETER") extras: Bundle?
    ): Boolean = if (subscriptionDelegate.isPremium()) {
        false
    } else {
        purchaseLauncher.launchPurchaseScreenWithProtect(
            context,
            "list_screen",
            "deep_link"
        )
        true
    }

    private fun handleSmartHome(
        context: Context,
        @Suppress("UNUSED_PARAMETER") uri: Uri,
        @Suppress("UNUSED_PARAMETER") extras: Bundle?
    ): Boolean {
        SmartHomeActivity.start(context)
        return true
    }

    /**
     * The context must be a MainActivity, and any other context throws ClassCastException. The buy
     * dialog gets the push record's name, or an empty string when the extra is missing or its JSON
     * is malformed (the JSON error is logged).
     */
    private fun handleCheckout(
        context: Context,
        @Suppress("UNUSED_PARAMETER") uri: Uri,
        extras: Bundle?
    ): Boolean {
        val activity = context as MainActivity
        val dcsData = extras?.getString("push_notification_dcs_data")?.let {
            try {
                Gson().fromJson(it, PushNotificationDcsData::class.java)
            } catch (e: JsonSyntaxException) {
                CrashlyticsLogger.logException(e)
                null
            }
        }
        activity.showBuyDialog(dcsData?.name ?: "")
        return true
    }
}
