package com.garnoto.tile.leftbehind

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.fragments.ReportIssueHighLevelCategoriesFragment
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXFeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The smart-alert feedback screen: a "not helpful" answer opens it; a chosen category sent closes it with RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LeftHomeWithoutXFeedbackActivityTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun notHelpfulOpensTheCategoriesAndSendingOneCloses() {
        // MainActivity hands a notification's feedback answer to the helper (its signing check keeps it from running here).
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        graph.leftBehindNotificationHelper.get()
            .handleSmartAlertFeedback(caller, "notification", "notif-1", "keys-tile", "alert-1", "LEFT_HOME_WITHOUT_X", false)
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(LeftHomeWithoutXFeedbackActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(LeftHomeWithoutXFeedbackActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val categories = screen.supportFragmentManager.findFragmentByTag("ReportIssueHighLevelCategoriesFragment") as ReportIssueHighLevelCategoriesFragment
        assertEquals("alert-1", categories.smartAlertId)

        val group = categories.requireView().findViewById<RadioGroup>(R.id.radio_group_smart_alert_items)
        group.check(group.getChildAt(1).id)
        // The bar's right button: its container takes the tap on the "Done" text.
        screen.smartActionBar!!.findViewById<View>(R.id.search_container).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
