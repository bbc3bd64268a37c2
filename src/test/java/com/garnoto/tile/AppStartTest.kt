/*
 * Runs the app's start under Robolectric with StartApplication and checks what that start brings
 * up. The first test builds and resumes the screen named by the launcher's started intent. It then
 * gathers that screen's visible texts, saves its drawing as a PNG and checks two intro controls
 * sit inside the window. The second test checks that the launcher finishes after starting the
 * intro. The third compares Braze's configuration with the endpoint repository's key and endpoint,
 * and the private helpers serve only the first test.
 */
package com.garnoto.tile

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.braze.Braze
import com.braze.configuration.BrazeConfigurationProvider
import com.garnoto.tile.activities.DispatchingActivity
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.nux.intro.NuxIntroActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start, as the README runs it: the manifest's application (see StartApplication), the launcher started
 * and the screen it opens resumed; its visible texts are printed and a screenshot is written to
 * target/start-screen.png. The intro's "Get started" button and "Sign in" link show their words within the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class AppStartTest {

    @Test
    fun launcherOpensTheFirstScreen() {
        val application = RuntimeEnvironment.getApplication()
        // Identity, not equality: the static instance must be the very application Robolectric
        // created for this test.
        assertTrue(TileApplication.instance === application)

        val launcher = Robolectric.buildActivity(DispatchingActivity::class.java).setup().get()
        // The launcher only starts another activity, so the screen's class is read from the intent
        // it recorded rather than being fixed in the test.
        val intent = shadowOf(launcher).nextStartedActivity
        // Class.forName yields Class<*>, so the cast to Class<Activity> is unchecked.
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(intent.component!!.className) as Class<Activity>
        // Passing the launcher's intent lets the screen read its extras; setup drives it through
        // create, start, post-create, resume and visible.
        val screen = Robolectric.buildActivity(screenClass, intent).setup().get()
        val root = screen.window.decorView

        val texts = mutableListOf<String>()
        // Only views that are VISIBLE, along with their visible ancestors, contribute text; an
        // empty list fails the assertion below.
        collectTexts(root, texts)
        println("Screen: ${screenClass.simpleName}")
        texts.forEach { println("  $it") }
        assertTrue(texts.isNotEmpty())

        // The decor view has been measured and laid out by setup, so its size is nonzero; a zero
        // width or height would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves against the working directory, and the target directory must
        // already exist or the stream cannot be opened.
        File("target/start-screen.png").outputStream().use {
            assertEquals(true, bitmap.compress(Bitmap.CompressFormat.PNG, 100, it))
        }
        // Both controls must be shown, carry the string resource's word and fit inside the window.
        assertShownWithin(root, R.id.btn_get_started, screen.getString(R.string.get_started))
        assertShownWithin(root, R.id.txt_sign_in, screen.getString(R.string.nux_sign_in))
    }

    @Test
    fun theLauncherFinishesOnceItHasOpenedTheFirstScreen() {
        val launcher = Robolectric.buildActivity(DispatchingActivity::class.java).setup().get()
        // Only the class name of the started intent is compared; nothing is built from it here.
        assertEquals(NuxIntroActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun theStartConfiguresBrazeWithTheEnvironmentsBrazeKeyAndEndpoint() {
        // The cast to the generated singleton component gives access to its provider fields; any
        // other component type makes it throw.
        val endpoints = (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).apiEndpointRepositoryProvider.get()
        val application = RuntimeEnvironment.getApplication()
        // Braze applies the configuration when its instance is first made, off the calling thread.
        Braze.getInstance(application)
        // runCatching turns a read that throws into null, so a key that is not yet readable is
        // retried by waitFor instead of failing the test.
        val key = waitFor { runCatching { BrazeConfigurationProvider(application).brazeApiKey.toString() }.getOrNull() }
        assertEquals(endpoints.getBrazeApiKey(), key)
        // The endpoint is read without waiting, since by now the key has already arrived.
        assertEquals(endpoints.getBrazeCustomEndpoint(), BrazeConfigurationProvider(application).customEndpoint)
    }

    /** The control is shown with its word, wholly inside the screen. */
    private fun assertShownWithin(root: View, id: Int, word: String) {
        val control = root.findViewById<TextView>(id)
        assertTrue(control.isShown)
        assertEquals(word, control.text.toString())
        val bounds = Rect()
        // getGlobalVisibleRect is false when nothing of the view is visible; the equal-height
        // check then rejects a control clipped above or below, and the bottom check keeps it
        // within the window.
        assertTrue(control.getGlobalVisibleRect(bounds))
        assertEquals(control.height, bounds.height())
        assertTrue(bounds.bottom <= root.height)
    }

    /**
     * Depth-first with the parent before its children, so texts come in tree order; a view that is
     * not VISIBLE is skipped together with its whole subtree, and blank texts are dropped.
     */
    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
