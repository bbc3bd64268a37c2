/*
 * Opens the debug options page in CoreActivity from an intent extra, then clicks its product
 * catalog reset button. The button is found by its text through a recursive walk of the page's
 * views. The test builds its own ProductCatalogPersistor on the app graph's shared preferences. It
 * seeds non-zero values before the click, so zeros afterwards can only come from the reset.
 */
package com.garnoto.tile.developer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.CoreActivity
import com.garnoto.tile.activities.Page
import com.garnoto.tile.productcatalog.api.ProductCatalogPersistor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The debug options page as the settings screen opens it (CoreActivity with Page.DebugOptions): its
 * product catalog reset clears the stored catalog version, so the next sync loads the whole catalog.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class DebugOptionsFragmentTest {

    @Test
    fun resettingTheProductCatalogClearsItsStoredVersion() {
        val app = TileApplication.instance
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        // This uses the shared preferences the app's graph provides, so it reads what the page
        // writes.
        val persistor = ProductCatalogPersistor(graph.provideSharedPreferencesProvider.get())
        // Non-zero seeds, such as version 7 and revision 3, make the later zero checks meaningful.
        persistor.productCatalogVersion = 7
        persistor.productCatalogRevision = 3
        persistor.lastModifiedTimestamp = 1234L

        val activity = Robolectric.buildActivity(
            CoreActivity::class.java,
            Intent(app, CoreActivity::class.java).putExtra(CoreActivity.EXTRA_PAGE, Page.DebugOptions)
        ).setup().get()
        idle()
        // The page's fragment is tagged with the Page name.
        val page = activity.supportFragmentManager.findFragmentByTag(Page.DebugOptions.name)!!.requireView()
        // first() throws NoSuchElementException if no button has exactly this text.
        buttons(page).first { it.text == "Reset Product Catalog Version" }.performClick()
        idle()

        assertEquals(0, persistor.productCatalogVersion)
        assertEquals(0, persistor.productCatalogRevision)
        assertEquals(0L, persistor.lastModifiedTimestamp)
    }

    /**
     * Depth-first walk in child order; views that are neither a Button nor a ViewGroup add
     * nothing.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
