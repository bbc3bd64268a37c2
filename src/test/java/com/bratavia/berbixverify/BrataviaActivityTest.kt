/*
 * Robolectric tests of the identity verification screen, started from an intent carrying a client
 * token and a base URL. One points the screen at a local port with nothing listening and expects
 * it to finish with RESULT_ERROR and an error extra. The other runs a local VerificationServer
 * that serves a name step and then a complete step, and checks the step's views, the refusal of an
 * empty name, and the submission that ends the screen with RESULT_OK. Both poll the main looper
 * because the session work finishes asynchronously.
 */
package com.bratavia.berbixverify

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bratavia.berbixverify.activities.BrataviaActivity
import com.bratavia.berbixverify.views.ButtonView
import com.bratavia.berbixverify.views.TextFieldView
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.apiserver.VerificationServer
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The identity verification screen, opened as the anti-theft manager opens it (a client token in
 * the intent): when its session cannot be created, the screen ends and hands the caller
 * RESULT_ERROR with the error, which the anti-theft manager maps to a verification error. With the
 * verification service's stand-in, a session's first step is shown and its checks hold.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class BrataviaActivityTest {

    @Test
    fun aSessionThatCannotBeCreatedEndsTheScreenWithAnError() {
        // A local port with nothing listening: the session request is refused at once.
        val closedPort = ServerSocket(0).use { it.localPort }
        // The base URL sends the session request to the closed port, so it fails without waiting
        // for a timeout.
        val intent = Intent(TileApplication.instance, BrataviaActivity::class.java)
            .putExtra(BrataviaActivity.EXTRA_CLIENT_TOKEN, "client-token")
            .putExtra(BrataviaActivity.EXTRA_BASE_URL, "http://127.0.0.1:$closedPort")

        // setup() takes the activity through create, start and resume, so the session request
        // starts here.
        val activity = Robolectric.buildActivity(BrataviaActivity::class.java, intent).setup().get()
        // The failure arrives asynchronously, so the main looper is drained every 20 ms until the
        // activity finishes or 30 seconds pass.
        val deadline = System.currentTimeMillis() + 30_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // If the deadline passed first, this assertion fails.
        assertTrue(activity.isFinishing)
        val shadow = shadowOf(activity)
        assertEquals(BrataviaActivity.RESULT_ERROR, shadow.resultCode)
        // Only the presence of an error message is checked, not its text.
        assertNotNull(shadow.resultIntent.getStringExtra(BrataviaActivity.EXTRA_ERROR))
    }

    @Test
    fun aSessionThatAsksForANameShowsThatStepAndRefusesAnEmptyName() {
        // The step has one screen holding a title, a full_name text field and a submit button, one
        // output with a not_empty constraint, and the toast text shown when the constraint is not
        // met.
        val nameStep = """{"action": "action:screen:name",
            "screens": [{"name": "name", "components": [
                {"type": "text", "text": "Who are you?", "style": "title"},
                {"type": "text_field", "name": "full_name", "label": "Full name", "input_type": "text"},
                {"type": "button", "label": "Continue", "target": "action:submit", "style": "primary"}]}],
            "outputs": [{"type": "string", "name": "full_name", "constraints": ["not_empty"]}],
            "messages": {"constraints_not_met": "Enter your name to go on"}}"""
        // The server gets the same token the intent carries and answers with the name step first,
        // then a complete step.
        val server = VerificationServer("token-of-this-client", listOf(nameStep, """{"action": "action:complete"}""")).start()
        try {
            val intent = Intent(TileApplication.instance, BrataviaActivity::class.java)
                .putExtra(BrataviaActivity.EXTRA_CLIENT_TOKEN, "token-of-this-client")
                .putExtra(BrataviaActivity.EXTRA_BASE_URL, server.baseUrl())
            val activity = Robolectric.buildActivity(BrataviaActivity::class.java, intent).setup().get()
            val content = activity.findViewById<ViewGroup>(R.id.v1_layout)
            // Waits until the step's views are added or the screen gives up.
            idleUntil { content.childCount > 0 || activity.isFinishing }
            // If the screen already finished, the failure message is its error extra, which shows
            // why the session failed.
            assertFalse(shadowOf(activity).resultIntent?.getStringExtra(BrataviaActivity.EXTRA_ERROR), activity.isFinishing)

            // views[0] being the title relies on components becoming direct children of v1_layout
            // in their JSON order.
            val views = (0 until content.childCount).map { content.getChildAt(it) }
            assertEquals("Who are you?", (views[0] as TextView).text.toString())
            val field = views.filterIsInstance<TextFieldView>().single()
            assertEquals("Full name", field.findViewById<TextView>(R.id.label).text.toString())
            val button = views.filterIsInstance<ButtonView>().single().button

            // With the field empty, the click must show the constraint message, keep the screen
            // open and send nothing, so the server has no submission at index 1.
            button.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Enter your name to go on", ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
            assertNull(server.submitted(1))

            // With a name filled in, the second click submits it, the server answers with the
            // complete step and the screen finishes with RESULT_OK.
            field.findViewById<EditText>(R.id.text_field).setText("Mara Quill")
            button.performClick()
            idleUntil { activity.isFinishing }
            assertEquals(mapOf("full_name" to "Mara Quill"), server.submitted(1))
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop()
        }
    }

    /**
     * The same polling as the first test: drain the main looper every 20 ms until the condition
     * holds or 30 seconds pass, with no failure on timeout, so the caller's assertions report it.
     */
    private fun idleUntil(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
