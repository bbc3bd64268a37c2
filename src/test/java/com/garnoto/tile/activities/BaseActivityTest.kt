package com.garnoto.tile.activities

import android.content.Intent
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

/** The app's toasts (TileToastManager's queue) show in the toast frame of the screen that is resumed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class BaseActivityTest {

    private fun webScreen() = Robolectric.buildActivity(
        WebActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra(WebActivity.EXTRA_URL, "https://help.example/")
    )

    @Test
    fun aToastShowsInTheResumedScreensToastFrame() {
        val screen = webScreen().setup().get()
        screen.tileToastDelegate.createToast(screen)

        assertEquals(1, screen.frameToast.childCount)
        val line = screen.frameToast.getChildAt(0).findViewById<TextView>(R.id.txt_line)!!
        assertEquals(screen.getString(R.string.you_just_helped_someone), line.text.toString())
    }

    @Test
    fun aToastQueuedWhileNoScreenIsResumedWaitsForTheNextOne() {
        val first = webScreen().setup()
        first.pause()
        first.get().tileToastDelegate.createToast(first.get())
        assertEquals(0, first.get().frameToast.childCount)

        val next = webScreen().setup().get()
        assertEquals(1, next.frameToast.childCount)
    }
}
