package com.garnoto.tile.leftbehind

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.fragments.ReportIssueHighLevelCategoriesFragment
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXFeedbackActivity
import com.garnoto.tile.premium.PremiumModal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The smart-alert feedback screen: a "not helpful" answer opens it; Done does nothing until a
 * reason is chosen; Done sends the chosen reason and closes it with RESULT_OK, and "Turn smart
 * alerts off" offers smart alerts' premium to a user without it.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LeftHomeWithoutXFeedbackActivityTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun doneSendsTheChosenReasonAndTurningAlertsOffGoesToItsUpsell() {
        val tooLate = open("alert-1")
        // The bar's right button, "Done": tapped before a reason is chosen, it does nothing.
        fingerTap(done(tooLate))
        assertFalse(tooLate.isFinishing)
        choose(tooLate, R.string.alert_was_too_late)
        fingerTap(done(tooLate))
        assertTrue(tooLate.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(tooLate).resultCode)
        assertEquals("Alert was too late", waitFor { sentFeedback("alert-1") })

        val withMe = open("alert-2")
        choose(withMe, R.string.i_have_my_tile_with_me)
        fingerTap(done(withMe))
        assertEquals("I have my tile with me", waitFor { sentFeedback("alert-2") })

        // Turning smart alerts off is a premium feature's setting: a user without it is offered it.
        val off = open("alert-3")
        choose(off, R.string.turn_smart_alerts_off)
        fingerTap(done(off))
        assertEquals("Turn smart alerts off", waitFor { sentFeedback("alert-3") })
        assertNotNull(off.supportFragmentManager.findFragmentByTag(PremiumModal::class.java.name))
        assertTrue(off.isFinishing)
    }

    /** The screen a notification's "not helpful" answer opens (MainActivity hands it to the helper; its signing check keeps it from running here). */
    private fun open(alertId: String): LeftHomeWithoutXFeedbackActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        graph.leftBehindNotificationHelper.get()
            .handleSmartAlertFeedback(caller, "notification", "notif-$alertId", "keys-tile", alertId, "LEFT_HOME_WITHOUT_X", false)
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(LeftHomeWithoutXFeedbackActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(LeftHomeWithoutXFeedbackActivity::class.java, intent).setup().get()
        idle()
        val categories = screen.supportFragmentManager.findFragmentByTag("ReportIssueHighLevelCategoriesFragment") as ReportIssueHighLevelCategoriesFragment
        assertEquals(alertId, categories.smartAlertId)
        return screen
    }

    private fun done(screen: LeftHomeWithoutXFeedbackActivity): View = screen.smartActionBar!!.findViewById(R.id.action_right_text)

    private fun choose(screen: Activity, reason: Int) {
        val group = screen.findViewById<RadioGroup>(R.id.radio_group_smart_alert_items)
        fingerTap(group.children.first { (it as RadioButton).text == screen.getString(reason) })
    }

    /** The feedback of the alert's SA_DID_SEND_FEEDBACK event, as queued in its DCS log (one event a line). */
    private fun sentFeedback(alertId: String): String? {
        val log = graph.dcsLogManagerProviderProvider.get().getLogManager("B")!!.fileLogger.activeLogFile
        val line = log.takeIf { it.exists() }?.readLines()?.firstOrNull { it.contains("SA_DID_SEND_FEEDBACK") && it.contains(alertId) }
        return line?.let { Regex("\"feedback\":\"([^\"]*)\"").find(it)!!.groupValues[1] }
    }
}
