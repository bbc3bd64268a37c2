package com.garnoto.tile.nux

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.dialogs.ECommerceWebDialog
import com.garnoto.tile.views.ProductItemView
import com.pelsaza.android.data.objectbox.table.ObjectBoxBrand
import com.garnoto.tile.StartApplication
import com.garnoto.tile.nux.product.NuxBrandSelectActivity
import com.garnoto.tile.nux.product.NuxBrandSelectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Brand selection, the first activation step that the add-tile card opens: it shows the brand list for the flow. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class NuxBrandSelectActivityTest {

    @Test
    fun opensTheBrandListForTheActivationFlow() {
        // Its callers are screens (the home add-tile card, NuxLauncher's hosts).
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        NuxBrandSelectActivity.start(caller, "activation", "add_tile_card", false)
        val intent = shadowOf(caller).nextStartedActivity

        val screen = Robolectric.buildActivity(NuxBrandSelectActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val brands = screen.supportFragmentManager.findFragmentByTag(NuxBrandSelectFragment.TAG) as NuxBrandSelectFragment
        assertEquals("activation", brands.presenter.flow)
        assertEquals("add_tile_card", brands.presenter.entryPoint)
    }

    @Test
    fun aPartnerLinkOpensThatBrandsDevices() {
        // A partner's link names its brand: the screen goes straight to that brand's devices.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        NuxBrandSelectActivity.startFromBranchLink(caller, "ACME")
        val screen = Robolectric.buildActivity(NuxBrandSelectActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = screen.supportFragmentManager.findFragmentById(R.id.frame)!!
        assertEquals("ACME", shown.arguments?.getString("brand_code"))
    }

    @Test
    fun aPartnerBrandWithoutAnIconIsListed() {
        // The product catalog as its sync stores it: the Tile brand and a partner's that came without an icon.
        val screen = openBrandList(ObjectBoxBrand(code = "ACME", displayName = "Acme Tags", description = "Tags for bags", productGroups = listOf("ACME_TAG")))

        // The partner brands are listed below the Tile brand's card: the user scrolls down to them.
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter?.itemCount?.takeIf { it == 3 } }
        list.scrollToPosition(2)
        val row = waitFor { screen.findViewById<View>(R.id.product_name)?.let { name -> generateSequence(name) { it.parent as? View }.filterIsInstance<ProductItemView>().firstOrNull() } }
        assertEquals("Acme Tags", row.findViewById<TextView>(R.id.product_name).text.toString())
        assertEquals("Tags for bags", row.findViewById<TextView>(R.id.product_description).text.toString())
        assertTrue(row.isShown)
    }

    @Test
    fun aGroupCodeWithinAnotherBrandsGroupCodeFindsItsOwnBrand() {
        // The catalog as its sync stores it: a partner's group code holds the Tile brand's MATE.
        val brands = DaggerTileApplication_HiltComponents_SingletonC.getBrandDbProvider(TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).get()
        brands.synchronizeBrands(setOf(ObjectBoxBrand(code = "TILE", displayName = "Tile", productGroups = listOf("MATE")), ObjectBoxBrand(code = "ACME", displayName = "Acme Tags", productGroups = listOf("ACME_MATE"))))

        assertEquals("TILE", brands.getByProductGroupCode("MATE")?.code)
    }

    @Test
    fun shopNowOpensTheShop() {
        val screen = openBrandList()

        // The Tile brand's card heads the list; its Shop now button opens the shop's checkout page.
        val shopNow = waitFor { screen.findViewById<View>(R.id.shop_now_btn)?.takeIf { it.isShown && it.height > 0 } }
        fingerTap(shopNow)

        val dialog = ShadowDialog.getLatestDialog() as ECommerceWebDialog
        assertTrue(dialog.isShowing)
        assertEquals(screen.getString(R.string.buy), dialog.getDynamicActionBarView().findViewById<TextView>(R.id.action_bar_title)!!.text.toString())
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        assertEquals(graph.tileWebUrlProvider().getCheckoutUrl("brand_select_shop"), shadowOf(dialog.getWebView()).lastLoadedUrl)
    }

    /** Stores the Tile brand and [partners] as the catalog's sync does, and opens the brand list from a screen. */
    private fun openBrandList(vararg partners: ObjectBoxBrand): NuxBrandSelectActivity {
        DaggerTileApplication_HiltComponents_SingletonC.getBrandDbProvider(TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).get()
            .synchronizeBrands(setOf(ObjectBoxBrand(code = "TILE", displayName = "Tile", productGroups = listOf("MATE")), *partners))
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        NuxBrandSelectActivity.start(caller, "activation", "add_tile_card", false)
        return Robolectric.buildActivity(NuxBrandSelectActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }
}
