package com.garnoto.tile.activities

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.feedback.FeedbackManager
import com.garnoto.tile.fragments.ReportIssueFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The report-an-issue screen, opened through its Builder as the settings' beta feedback row opens it:
 * a described report goes out through the feedback manager, whose notification shows while it uploads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ReportIssueActivityTest {

    @Test
    fun emptyReportIsRefusedAndADescribedOneIsSentWithItsNotificationAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).checkActivities(true)
        enableButterKnifeClicks()
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ReportIssueActivity.Builder().apply { tag = "[FEEDBACK BETA]" }.launch(caller, false)
        val screen = Robolectric.buildActivity(ReportIssueActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        idle()
        val form = screen.supportFragmentManager.findFragmentById(R.id.frame) as ReportIssueFragment
        val done = screen.getSmartActionBar()!!.findViewById<View>(R.id.action_right_text)!!

        done.performClick()
        idle()
        assertEquals(app.getString(R.string.report_issue_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        form.requireView().findViewById<EditText>(R.id.editDescribeIssue)!!.setText("The app froze")
        val notifications = { shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications }
        // The upload starts by gzipping the log, which waits on the logger's lock: held here, the
        // report is still uploading.
        synchronized((form.feedbackManager as FeedbackManager).loggingDelegate) {
            done.performClick()
            idle()
            assertTrue(screen.isFinishing)
            assertEquals(app.getString(R.string.report_issue), notifications().single().extras.getString(Notification.EXTRA_TITLE))
        }
        // No S3 host answers here (the upload host is under .example), so the upload fails and its
        // notification goes.
        val until = System.currentTimeMillis() + 30_000
        while (notifications().isNotEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(0, notifications().size)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
