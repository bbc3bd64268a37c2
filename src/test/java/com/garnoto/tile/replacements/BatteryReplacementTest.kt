/*
 * Walks the default replacement launch from a host activity to the confirm dialog. The intent the
 * launcher starts is replayed into a Robolectric-built ReplacementsActivity, and the nav host's
 * destination is checked. The Compose semantics tree is then searched for the clickable node
 * labelled with the replaced-battery string, and its OnClick is invoked. After idling, the latest
 * dialog must be a showing MaterialDialog.
 */
package com.garnoto.tile.replacements

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.nux.intro.NuxIntroActivity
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

/**
 * The shipping-address flow as a banner or deep link starts it (ReplacementsLauncher.launchReplacement's
 * default): the replacements screen's start routes it to the battery replacement screen, whose
 * "I've replaced this battery" asks to confirm the replacement, as its view model's event says.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class BatteryReplacementTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun theShippingAddressFlowOpensTheBatteryReplacementScreenWhoseReplacedButtonAsksToConfirm() {
        // A set-up activity acts as the caller. Only the intent it starts is used.
        val host = Robolectric.buildActivity(NuxIntroActivity::class.java).setup().get()
        graph.replacementsLauncher.get().launchReplacement(host)
        // nextStartedActivity returns the intent launchReplacement started, which then builds the
        // real screen.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ReplacementsActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(ReplacementsActivity::class.java, intent).setup().get()
        // Idling lets the start destination's routing run before the current destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.batteryReplacementFragment, navHost.navController.currentDestination?.id)
        val screen = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView

        // The ComposeView's first child is its Compose owner. Cast to ViewRootForTest, it exposes
        // the semantics tree without a Compose test rule.
        val root = (screen.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        val label = activity.getString(R.string.ive_replaced_this_battery_button)
        // Invokes the node's click action directly, since no touch input is dispatched.
        clickable(root, label)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is MaterialDialog && dialog.isShowing)
    }

    /**
     * A depth-first search: it returns this node if it has a click action and one of its Text
     * values equals the label. Otherwise it returns the first match among the children in order,
     * or null. orEmpty covers nodes with no Text property.
     */
    private fun clickable(node: SemanticsNode, label: String): SemanticsNode? {
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && label in texts) return node
        return node.children.firstNotNullOfOrNull { clickable(it, label) }
    }
}
