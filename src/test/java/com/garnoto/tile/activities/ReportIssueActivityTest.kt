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
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.ReportUploadsRule
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.feedback.FeedbackManager
import com.garnoto.tile.fragments.ReportIssueFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.util.zip.GZIPInputStream

/**
 * The report-an-issue screen, opened through its Builder as the settings' beta feedback row opens it:
 * a described report goes out through the feedback manager, whose notification shows while it uploads,
 * to the upload store: the gzipped log, then the report.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ReportIssueActivityTest {

    @Test
    fun emptyReportIsRefusedAndADescribedOneIsSentWithItsNotificationAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        logIn(EMAIL, "Secret-Pass1")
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
            assertEquals(1, notifications().count { it.extras.getString(Notification.EXTRA_TITLE) == app.getString(R.string.report_issue) })
        }
        // The upload store keeps the gzipped log and, once that is in, the report, both under the
        // user's incident folder.
        val folder = "android/incidents/" + api.server.userUuidOf(EMAIL) + "/"
        val files = waitFor { uploads.server.files().filterKeys { it.startsWith(folder) }.takeIf { it.size == 2 } }
        val log = files.entries.first { it.key.substringAfterLast('/').startsWith("AndroidTileLog_") }.value
        GZIPInputStream(log.inputStream()).use { it.readBytes() }
        val report = JSONObject(String(files.entries.first { it.key.substringAfterLast('/').startsWith("incident_") }.value))
        assertEquals("[FEEDBACK BETA] The app froze", report.getString("description"))
        assertEquals(api.server.userUuidOf(EMAIL), report.getString("user_uuid"))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    companion object {
        private const val EMAIL = "report-issue@example.com"

        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

        @get:ClassRule
        @JvmStatic
        val uploads = ReportUploadsRule()
    }
}
