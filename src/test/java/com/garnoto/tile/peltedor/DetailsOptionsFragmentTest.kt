package com.garnoto.tile.peltedor

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.fingerDrag
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.locationhistory.view.HistoryActivityV1
import com.garnoto.tile.peltedor.v1.edit.EditNodeActivity
import com.garnoto.tile.premium.PurchaseActivity
import com.garnoto.tile.share.ShareNodeActivity
import com.garnoto.tile.support.InAppHelpActivity
import com.garnoto.tile.tileringtone.TileRingtoneActivity
import com.pelsaza.android.ar.TileFindFlow
import com.pelsaza.android.ar.TileFindLauncher
import com.pelsaza.android.data.objectbox.table.ObjectBoxCapability
import com.pelsaza.android.data.objectbox.table.ObjectBoxProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The details screen's bottom sheet: its rows open the node's screens through the host activity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class DetailsOptionsFragmentTest {

    @Before
    fun refuseUndeclaredActivities() {
        shadowOf(TileApplication.instance).checkActivities(true)
        cacheTile("tile-1", "Keys")
    }

    private fun sheet(activity: PelteDorActivity) =
        activity.supportFragmentManager.findFragmentByTag(DetailsOptionsFragment.TAG) as DetailsOptionsFragment

    @Test
    @Config(qualifiers = "h1200dp") // a 320 x 1200 window
    fun rowsOpenTheirScreensForThisTile() {
        val activity = openDetails("tile-1")
        val rows = sheet(activity).binding

        assertOpens(activity, rows.optionsMoreOptions, EditNodeActivity::class.java, "NODE_ID", "tile-1")
        assertOpens(activity, rows.optionsLocationHistory, HistoryActivityV1::class.java, "EXTRA_TILE_UUID", "tile-1")
        // Neither shared with nor by this user: the share flow.
        assertOpens(activity, rows.bottSheetItemShare.optionsShare, ShareNodeActivity::class.java, "EXTRA_NODE_ID", "tile-1")
        assertOpens(activity, rows.optionsHelp, InAppHelpActivity::class.java, "EXTRA_TILE_NAME", "Keys")
        // Premium Protect is not offered to this user: the purchase screen.
        assertOpens(activity, rows.bottSheetItemProtect.optionsProtect, PurchaseActivity::class.java, "EXTRA_DISCOVERY_POINT", "lir_details")
    }

    @Test
    @Config(qualifiers = "h1200dp") // a 320 x 1200 window
    fun protectOpensThePurchaseScreenAfterAReturnFromLocationHistory() {
        val details = openDetailsController("tile-1")
        val rows = sheet(details.get()).binding
        assertOpens(details.get(), rows.optionsLocationHistory, HistoryActivityV1::class.java, "EXTRA_TILE_UUID", "tile-1")
        // Location history covers the details, and its back key brings them to the front again.
        details.pause().stop().restart().resume()

        assertOpens(details.get(), rows.bottSheetItemProtect.optionsProtect, PurchaseActivity::class.java, "EXTRA_DISCOVERY_POINT", "lir_details")
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun ringtoneRowOpensTheRingtoneScreenForATileThatCanProgramSongs() {
        // The catalog's default product (a Tile without a product code is taken as it) can program songs.
        val graph = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
        DaggerTileApplication_HiltComponents_SingletonC.getProductDbProvider(graph).get().synchronizeProducts(
            setOf(ObjectBoxProduct(code = "GEN2").apply { capabilities.add(ObjectBoxCapability(name = "CAN_PROGRAM_SONGS", value = true)) }),
            emptySet()
        )
        cacheTile("tile-2", "Violin case")
        val activity = openDetails("tile-2")
        val rows = sheet(activity).binding

        waitUntil { rows.optionsChangeRingtone.visibility == View.VISIBLE }
        // The sheet peeks below the Tile's page; a finger draws it up to the ringtone row.
        fingerDrag(activity.findViewById(R.id.obj_details_bottom_sheet_fragment), -320f)
        // The smart-alerts row, on the way, names itself.
        val words = ArrayList<View>().also { rows.bottSheetItemSmartAlerts.optionsSmartAlerts.findViewsWithText(it, "Smart alerts", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(words.any { it.isShown && it.getGlobalVisibleRect(Rect()) })
        assertOpens(activity, rows.optionsChangeRingtone, TileRingtoneActivity::class.java, "NODE_ID", "tile-2")
    }

    /** Taps the row as a finger does, once the sheet has risen to show it within the window. */
    private fun assertOpens(activity: PelteDorActivity, row: View, screen: Class<*>, extra: String, value: String) {
        val at = IntArray(2)
        waitUntil { row.getLocationInWindow(at); at[1] + row.height in 1..row.rootView.height }
        fingerTap(row)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(screen.name, started.component!!.className)
        assertEquals(value, started.getStringExtra(extra))
    }

    @Test
    fun findRowsOpenTheirFlowsAndTheUwbLogRowSharesTheLog() {
        val activity = openDetails("tile-1")
        val flows = ArrayList<TileFindFlow>()
        activity.tileFindLauncher = object : TileFindLauncher() {
            override fun launch(context: Context, tileFindFlow: TileFindFlow) {
                flows.add(tileFindFlow)
            }
        }
        val rows = sheet(activity).binding

        listOf(rows.options2DFind, rows.options2DFindV2, rows.optionsArFindDiagnostics, rows.optionsArDiagnosticsConfig, rows.optionsArDiagnostics)
            .forEach { it.performClick() }
        assertEquals(
            listOf(TileFindFlow.TWO_D_FINDING_LEGACY, TileFindFlow.TWO_D_FINDING, TileFindFlow.DIAGNOSTICS, TileFindFlow.PROTOTYPE_AR_CONFIG, TileFindFlow.PROTOTYPE_AR),
            flows
        )

        // No UWB log archive exists here: the share says so.
        rows.optionsShareUwbLog.performClick()
        idle()
        assertEquals(activity.getString(R.string.no_log_file), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onlyTheReplaceResultOfSettingsClosesTheDetails() {
        val activity = openDetails("tile-1")
        sheet(activity).binding.optionsMoreOptions.performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult

        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertFalse(activity.isFinishing)

        // Each opening of the settings gives one result.
        sheet(activity).binding.optionsMoreOptions.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, 456, null)
        assertTrue(activity.isFinishing)
    }
}
