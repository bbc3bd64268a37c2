package com.garnoto.tile.tileringtone

import android.content.Intent
import android.os.Looper
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.peltedor.v1.edit.CustomTileSongFragment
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

/** The ringtone screen, opened by explicit intent with NODE_ID as the details screen opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class TileRingtoneActivityTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun showsTheSongChoiceAndKeepsTheTileInFocusOnlyWhileInFront() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(
            TileRingtoneActivity::class.java,
            Intent(app, TileRingtoneActivity::class.java).putExtra("NODE_ID", "ringtone-tile")
        ).setup()
        val focus = graph.focusEventBus.get()

        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.frame) is CustomTileSongFragment)
        assertTrue(focus.isFocused("ringtone-tile"))

        controller.pause()
        // The focus bus applies a release on its handler's thread (the main looper here).
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(focus.isFocused("ringtone-tile"))
    }
}
