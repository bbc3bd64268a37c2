/*
 * Checks BaseActivity's toast delegate across screens. For three screen types, a toast made while
 * a screen is resumed lands in that screen's toast frame. A toast made while no screen is resumed
 * waits until a new screen resumes. open gives every screen the same intent with a URL extra, and
 * toastFrame fails with a null-pointer error if a screen lacks the frame.
 */
package com.garnoto.tile.activities

import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's toasts (TileToastManager's queue) show in the toast frame of the screen that is resumed;
 * each screen gets BaseActivity's members through its own Hilt injector.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class BaseActivityTest {

    private fun <T : BaseActivity> open(type: Class<T>) = Robolectric.buildActivity(
        type, Intent(RuntimeEnvironment.getApplication(), type).putExtra(WebActivity.EXTRA_URL, "https://help.example/")
    )

    private fun toastFrame(screen: BaseActivity) = screen.findViewById<FrameLayout>(R.id.frame_toast)!!

    @Test
    fun aToastShowsInTheResumedScreensToastFrame() {
        // Each screen is torn down before the next is built, so only one screen is ever resumed
        // when a toast is made.
        for (type in listOf(WebActivity::class.java, SettingsActivity::class.java, FmpInfoActivity::class.java)) {
            val controller = open(type).setup()
            val screen = controller.get()
            screen.tileToastDelegate.createToast(screen)

            // The screen's class name labels the failure; exactly one child shows that this toast
            // alone reached the frame.
            assertEquals(type.simpleName, 1, toastFrame(screen).childCount)
            val line = toastFrame(screen).getChildAt(0).findViewById<TextView>(R.id.txt_line)!!
            assertEquals(screen.getString(R.string.you_just_helped_someone), line.text.toString())
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aToastQueuedWhileNoScreenIsResumedWaitsForTheNextOne() {
        val first = open(WebActivity::class.java).setup()
        // Once paused, the screen is no longer resumed, so the toast must stay queued and its
        // frame empty.
        first.pause()
        first.get().tileToastDelegate.createToast(first.get())
        assertEquals(0, toastFrame(first.get()).childCount)

        // Nothing is called on the delegate again: resuming a new screen by itself brings out the
        // queued toast.
        val next = open(WebActivity::class.java).setup().get()
        assertEquals(1, toastFrame(next).childCount)
    }
}
