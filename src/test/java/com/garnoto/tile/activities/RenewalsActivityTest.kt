package com.garnoto.tile.activities

import androidx.appcompat.app.AppCompatActivity
import com.garnoto.tile.StartApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The renewals screen, opened for one node as the activation launcher opens it (RenewalsActivity.launch). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class RenewalsActivityTest {

    @Test
    fun opensForTheNodeAndSourceInItsActionBarFrame() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RenewalsActivity.launch(caller, RenewalsActivity.LaunchMode.DEFAULT, "node-1", "details_screen")
        val started = shadowOf(caller).nextStartedActivity

        val screen = Robolectric.buildActivity(RenewalsActivity::class.java, started).setup().get()
        assertFalse(screen.isFinishing)
        assertNotNull(screen.frameLayout)
        assertNotNull(screen.smartActionBar)
    }
}
