package com.garnoto.tile.lir

import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.TileApplication
import com.garnoto.tile.nux.intro.NuxIntroActivity
import com.garnoto.tile.subscription.SubscriptionFactory.SubscriptionImpl
import com.pelsaza.android.data.table.SubscriptionPaymentProvider
import com.pelsaza.android.data.table.SubscriptionPeriod
import com.pelsaza.android.data.table.SubscriptionTier
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The lir tests' steps: the flow's entry for node-1 and the waits on its network-backed screens. */
internal val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

/** The lir flag on and a Premium Protect subscription. */
internal fun premiumProtectUser() {
    // The developer flag screen's store: the lir feature's "enable" param.
    graph.featureStoreManagerProvider.get().setModifiedParam("lir_android", "enable", "true")
    // No one is signed in here, so the app-policies listener's request can't be signed and
    // throws; updateSubscription holds the subscription before it tells the listeners.
    runCatching { graph.subscriptionManager.get().updateSubscription(SubscriptionImpl(
        isPremium = true, paymentProvider = SubscriptionPaymentProvider.UNKNOWN, features = emptyList(),
        tier = SubscriptionTier.PREMIUM_PROTECT_1000, period = SubscriptionPeriod.ANNUAL,
        isPremiumProtectUser = true, isTrialEligible = false,
    )) }
}

/** The lir entry for a Premium Protect user, as a details screen calls it, and the flow's activity it starts. */
internal fun startTheFlow(flow: StartFlow = StartFlow.PremiumProtect): Pair<LirActivity, NavController> {
    premiumProtectUser()
    val caller = Robolectric.buildActivity(NuxIntroActivity::class.java).setup().get()
    val launcher = caller.activityResultRegistry.register("lir", ActivityResultContracts.StartActivityForResult()) {}
    graph.lirLauncher.get().launch(caller, "node-1", launcher, flow)
    val lir = Robolectric.buildActivity(LirActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent).setup().get()
    return lir to (lir.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
}

/** Waits until the condition holds, running the main looper, where the screens get their answers. */
internal fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(condition())
}

/** Waits until the flow has come to the destination. */
internal fun awaitArriving(nav: NavController, destination: Int) {
    val deadline = System.currentTimeMillis() + 30_000
    while (nav.currentDestination?.id != destination && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(destination, nav.currentDestination?.id)
}

/** The screens' requests are answered on network threads, their results posted to the main looper. */
internal fun awaitLeaving(nav: NavController, destination: Int) {
    val deadline = System.currentTimeMillis() + 30_000
    while (nav.currentDestination?.id == destination && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

internal fun currentScreen(lir: LirActivity): Fragment =
    lir.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single()

/**
 * The insurance service: the tier's terms are not accepted until the screen accepts them, and
 * node-1's coverage status is [coverageStatus]. A test class starts it before the app starts
 * (see LogInFlowTest) and stops it after.
 */
internal object LirServer {
    private lateinit var server: HttpServer
    val requests = CopyOnWriteArrayList<String>()

    /** Other answers of a test, "METHOD /path" to the JSON body. */
    val answers = ConcurrentHashMap<String, String>()

    /** The body of the last request of each "METHOD /path". */
    val bodies = ConcurrentHashMap<String, String>()

    /**
     * Null: the tier's terms are not accepted and no session is held. Otherwise the terms are
     * accepted, the user has a session and node-1's premium coverage has this status.
     */
    @Volatile
    var coverageStatus: String? = null

    /** The level of node-1's coverage whose status is [coverageStatus]. */
    @Volatile
    var coverageLevel = "PREMIUM_PROTECT_1000"

    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/api/") { exchange ->
                val request = exchange.requestMethod + " " + exchange.requestURI.path
                requests += request
                bodies[request] = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val status = coverageStatus
                val body = when (exchange.requestURI.path) {
                    "/api/v1/insurance/tos" -> "{\"result_code\":0,\"result\":[{\"coverage_level\":\"PREMIUM_PROTECT_1000\"," +
                        "\"tos_type\":\"PREMIUM_PROTECT\",\"tos_opt_in\":\"" +
                        (if (exchange.requestMethod == "PUT" || status != null) "ACCEPTED" else "UNDEFINED") + "\"}]}"
                    "/api/v1/insurance/coverage/status" -> status?.let {
                        "{\"result_code\":0,\"result\":{\"node-1\":[{\"coverage_status\":\"$it\",\"level\":\"$coverageLevel\"}]}}"
                    }
                    else -> answers[request]
                }?.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // A user with a session: the server's answers carry its cookie.
                if (status != null) exchange.responseHeaders.add("Set-Cookie", "session=lir-user; Path=/")
                exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
                exchange.responseBody.use { if (body != null) it.write(body) }
            }
            start()
        }
        System.setProperty("tile.apiBase", "http://127.0.0.1:" + server.address.port)
    }

    fun stop() {
        System.clearProperty("tile.apiBase")
        server.stop(0)
        coverageStatus = null
        coverageLevel = "PREMIUM_PROTECT_1000"
        answers.clear()
        bodies.clear()
    }
}
