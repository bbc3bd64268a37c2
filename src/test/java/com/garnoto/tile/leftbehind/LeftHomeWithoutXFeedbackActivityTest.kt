package com.garnoto.tile.leftbehind

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.fragments.ReportIssueHighLevelCategoriesFragment
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXFeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * category is chosen; a chosen category sent closes it with RESULT_OK.
 */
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
        // The bar's right button, "Done": tapped before a category is chosen, it does nothing.
        val done = screen.smartActionBar!!.findViewById<View>(R.id.action_right_text)
        tap(done)
        assertFalse(screen.isFinishing)

        group.check(group.getChildAt(1).id)
        done.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** A finger's tap on the view's centre, as the bar area around it hands the touch on. */
    private fun tap(view: View) {
        val x = view.left + view.width / 2f
        val y = view.top + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            (view.parent as View).dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
