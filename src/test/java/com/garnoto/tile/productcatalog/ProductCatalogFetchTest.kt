/*
 * Two tests cover the brand and assembly stores behind the product catalog. The first adds two
 * brands to the fake API server, logs in so the app fetches them, and waits for both to reach the
 * brand store. It then opens brand selection and finds the partner brand's row after scrolling.
 * The second writes two assemblies straight into the assembly store and reads the first back. Both
 * tests share the class rule's server, which is set up once for the whole class.
 */
package com.garnoto.tile.productcatalog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.apiserver.ProductCatalogRoutes
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.follow
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.nux.product.NuxBrandSelectActivity
import com.garnoto.tile.views.ProductItemView
import com.pelsaza.android.data.table.Assembly
import com.pelsaza.android.data.table.MinorLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The product catalog as the app fetches it from the server (GET products, at the log-in among
 * others) into its store, which the brand selection lists.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ProductCatalogFetchTest {

    @Test
    fun aBrandOfTheServersCatalogIsListedInTheBrandSelection() {
        ProductCatalogRoutes.of(server).addBrand("TILE", "Tile", null, "MATE")
        ProductCatalogRoutes.of(server).addBrand("BIRCH", "Birch Trackers", "Trackers for keys", "BIRCH_TAG")
        logIn("birch@example.com", "Secret-Pass1")
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        // waitFor retries until its block gives non-null, and takeIf yields null until the store
        // holds exactly the two added brands.
        waitFor { DaggerTileApplication_HiltComponents_SingletonC.getBrandDbProvider(graph).get().getAll().takeIf { it.size == 2 } }

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        NuxBrandSelectActivity.start(caller, "activation", "add_tile_card", false)
        val screen = follow(caller, NuxBrandSelectActivity::class.java)
        // The partner brands are listed below the Tile brand's card: the user scrolls down to them.
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The test waits until the adapter holds three items, then scrolls to index 2, the last of
        // them.
        waitFor { list.adapter?.itemCount?.takeIf { it == 3 } }
        list.scrollToPosition(2)
        // Starting from the first product_name view found, this walks up through its parents to
        // the enclosing ProductItemView. It yields null, and so keeps waitFor retrying, until such
        // a row is laid out.
        val row = waitFor { screen.findViewById<View>(R.id.product_name)?.let { name -> generateSequence(name) { it.parent as? View }.filterIsInstance<ProductItemView>().firstOrNull() } }
        assertEquals("Birch Trackers", row.findViewById<TextView>(R.id.product_name).text.toString())
        assertEquals("Trackers for keys", row.findViewById<TextView>(R.id.product_description).text.toString())
        // isShown is true only when the row and all its ancestors are visible.
        assertTrue(row.isShown)
    }

    @Test
    fun savingAnAssemblyKeepsTheMinorLinesOfAnotherAssemblyWithTheSameGroup() {
        // Two sets that both hold Mates, stored one after the other as the activation stores a set.
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        val assemblies = DaggerTileApplication_HiltComponents_SingletonC.getAssemblyDbProvider(graph).get()
        // The second assembly has two minor lines, MATE and SLIM, so it shares the MATE group with
        // the first.
        assemblies.saveAssembly(assembly("MATE_4PACK", "MATE"))
        assemblies.saveAssembly(assembly("MATE_SLIM_4PACK", "MATE", "SLIM"))

        // The first assembly must come back with exactly its one MATE line: the second save
        // neither replaced nor extended it.
        assertEquals(listOf("MATE"), assemblies.getAssembly("MATE_4PACK")!!.minorLines.map { it.productGroupCode })
    }

    /**
     * Builds an Assembly with one MinorLine per given group, each with quantity 2 and timestamp 1.
     * With no groups, the list is empty.
     */
    private fun assembly(code: String, vararg groups: String) = object : Assembly {
        override val productGroupCode = code
        override val lastModifiedTimestamp = 1L
        override val minorLines = groups.map { group ->
            object : MinorLine {
                override val productGroupCode = group
                override val lastModifiedTimestamp = 1L
                override val quantity = 2
            }
        }
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

        /**
         * Read through the rule on each access.
         */
        private val server get() = api.server
    }
}
