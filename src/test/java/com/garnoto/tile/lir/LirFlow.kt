package com.garnoto.tile.lir

import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.TileApplication
import com.garnoto.tile.apiserver.ApiServer
import com.garnoto.tile.apiserver.InsuranceRoutes
import com.garnoto.tile.apiserver.ProductCatalogRoutes
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.nux.intro.NuxIntroActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The lir tests' steps: the flow's entry for node-1 and the waits on its network-backed screens. */
internal val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

/**
 * The lir flag on and a user signed in through the screens whose account holds node-1 and a
 * Premium Protect subscription bought at [boughtAt] (its coverage begins 30 days later; by default
 * it has begun), whose terms the user accepted unless [termsAccepted] is false; the user's e-mail.
 */
internal fun premiumProtectUser(
    server: ApiServer,
    termsAccepted: Boolean = true,
    boughtAt: Long = System.currentTimeMillis() - 40 * DateUtils.DAY_IN_MILLIS,
): String {
    val email = "lir-" + UUID.randomUUID().toString().take(8) + "@example.com"
    // The developer flag screen's store: the lir feature's "enable" param.
    graph.featureStoreManagerProvider.get().setModifiedParam("lir_android", "enable", "true")
    server.addTile(email, "node-1", "Keys")
    logIn(email, PASSWORD)
    val insurance = InsuranceRoutes.of(server)
    insurance.subscribe(email, "premium_protect_1000_annual", boughtAt)
    if (termsAccepted) insurance.acceptTerms(email, "PREMIUM_PROTECT_1000")
    // The app reads the user's policies again, as it does when it comes to the foreground, and
    // its subscription turns Premium Protect.
    graph.appPoliciesManager.get().fetchPolicies()
    waitFor { graph.subscriptionManager.get().isPremiumProtectUser() }
    return email
}

/** The lir entry for the Premium Protect user, as a details screen calls it, and the flow's activity it starts. */
internal fun startTheFlow(flow: StartFlow = StartFlow.PremiumProtect): Pair<LirActivity, NavController> {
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

internal const val PASSWORD = "Secret-Pass1"

/**
 * The server's catalog offers the item category [category] for node-1, whose product the app does
 * not know (it falls back to GEN2's); the sign-in fetches the catalog, so this comes before it.
 */
internal fun offerCategory(server: ApiServer, category: String) =
    ProductCatalogRoutes.of(server).addProduct("GEN2", category)

/** The registration form's category picked by finger: its selector opens the list, and the category's row is tapped. */
internal fun pickCategory(form: View, category: String) {
    waitFor { graph.lirManager.get().getArchetypeDisplayNames("node-1").contains(category) }
    fingerTap(form.findViewById(R.id.category_selector)!!)
    val list = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
    fingerTap((0 until list.childCount).map { list.getChildAt(it) }.single {
        it.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_title).text.toString() == category
    })
}
