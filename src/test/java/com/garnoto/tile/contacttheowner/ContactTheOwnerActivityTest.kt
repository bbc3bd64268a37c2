package com.garnoto.tile.contacttheowner

import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.StartApplication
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
 * The contact-the-owner screen, opened for a tile the way the details screen opens it
 * (PelteDorActivity.openContactTheOwner): it serves that tile to its flow, and the contact form's
 * submit or dismiss closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ContactTheOwnerActivityTest {

    private fun open(): ContactTheOwnerActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ContactTheOwnerActivity.start(host, ContactOwnerFlow.NWF_ON, CtoSource.DETAILS_FLOW, "tile-1")
        val started = shadowOf(host).nextStartedActivity!!
        return Robolectric.buildActivity(ContactTheOwnerActivity::class.java, started).setup().get()
    }

    @Test
    fun opensForTheTileAndTheContactFormClosesIt() {
        val screen = open()
        assertEquals("tile-1", screen.getNodeId())
        assertFalse(screen.isFinishing)
        screen.onContactDismiss()
        assertTrue(screen.isFinishing)

        val other = open()
        other.onContactSubmit("Ada", "Lovelace")
        assertTrue(other.isFinishing)
    }
}
