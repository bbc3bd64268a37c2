package com.garnoto.tile.lir

import android.os.Looper
import android.view.View
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.apiserver.InsuranceRoutes
import com.garnoto.tile.auth.ApiServerRule
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The protect start routes a coverage that needs attention to the archetype screen, with the
 * countdown as the screen to go back to.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LirArchetypeTest {

    @Test
    fun aCoverageThatNeedsAttentionGetsTheArchetypeScreenWhoseBackGoesToTheCountdown() {
        needsAttention()
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirArchetypeFragment)

        val archetype = currentScreen(lir) as LirArchetypeFragment
        assertEquals("node-1", archetype.presenter.nodeId)
        assertEquals(LirScreenId.SevenDaysPeriod, archetype.presenter.source)
        assertTrue(archetype.binding.lirArchetypeClaimButton.isEnabled)

        // Back is the presenter's: it goes to the source screen, the claim's countdown.
        archetype.binding.dynamicActionBar.findViewById<View>(R.id.chevron_container)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.lirCountdown, nav.currentDestination?.id)
    }

    @Test
    fun aTileOnACategoryThatCoverageDoesNotTakeShowsThatCategoryOnTheArchetypeScreen() {
        needsAttention()
        graph.nodeCache.get().saveUserTileToDb(ObjectBoxTile(id = "node-1", name = "Rex", nodeType = Node.NodeType.TILE,
            status = Node.Status.ACTIVATED, archetypeCode = "PET"))
        // The sign-in's node-1 is in the node cache already; the cache takes the stored one from the database's stream on a worker thread.
        waitFor { graph.nodeCache.get().findNodeById("node-1")?.archetypeCode == "PET" }
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirArchetypeFragment)

        val archetype = currentScreen(lir) as LirArchetypeFragment
        assertEquals("Rex", archetype.binding.lirArchetypeTitle.text.toString())
        assertEquals(View.VISIBLE, archetype.binding.lirArchetypeNotice.visibility)
        assertEquals(lir.getString(R.string.lir_registration_category_pet), archetype.binding.lirArchetypeNotice.text.toString())
    }

    /** node-1's coverage moved on to needing attention. */
    private fun needsAttention() {
        val email = premiumProtectUser(api.server)
        InsuranceRoutes.of(api.server).setCoverageStatus(email, "node-1", "PREMIUM_PROTECT_1000", "ATTENTION")
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
