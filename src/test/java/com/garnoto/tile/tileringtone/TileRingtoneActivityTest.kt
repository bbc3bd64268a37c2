/*
 * Builds TileRingtoneActivity with a NODE_ID extra and checks three flows. The first is the song
 * choice fragment, with the focus bus holding the tile while the screen is resumed and releasing
 * it after pause. The second saves a song to a connected tile and expects the updating screen with
 * the tile's name. The third leaves through the action bar's back chevron. The save test first
 * fills the song and product tables, caches a tile and a connected device, and waits until the
 * device cache reports the connection. The tables reach the caches asynchronously, so the screen
 * must not load before then.
 */
package com.garnoto.tile.tileringtone

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.fragments.UpdatingCustomSongFragment
import com.garnoto.tile.peltedor.cacheTile
import com.garnoto.tile.peltedor.v1.edit.CustomTileSongFragment
import com.garnoto.tile.peltedor.waitUntil
import com.pelsaza.android.data.objectbox.table.ObjectBoxMediaAsset
import com.pelsaza.android.data.objectbox.table.ObjectBoxProduct
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileDevice
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.MediaAsset
import com.pelsaza.android.data.table.Song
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
        // Focus is already taken once setup has resumed the screen.
        assertTrue(focus.isFocused("ringtone-tile"))

        // Pausing releases the focus, but the change applies only when the main looper runs.
        controller.pause()
        // The focus bus applies a release on its handler's thread (the main looper here).
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(focus.isFocused("ringtone-tile"))
    }

    @Test
    fun aSongSavedToAConnectedTileOpensTheUpdatingScreenWithTheTilesName() {
        // The catalog as its sync stores it: the default product (a Tile without a product code is
        // taken as it) with two songs.
        DaggerTileApplication_HiltComponents_SingletonC.getSongDbProvider(graph).get()
            .synchronizeSongs(setOf(song(1, "Chirp"), song(2, "Bionic")))
        // Both song ids are listed under the product, so the choice list gets a button for each.
        DaggerTileApplication_HiltComponents_SingletonC.getProductDbProvider(graph).get()
            .synchronizeProducts(setOf(ObjectBoxProduct(code = "GEN2", songIds = listOf(1, 2))), emptySet())
        // Caches the tile named "Wallet"; the device below links to it by tileId.
        cacheTile("song-tile", "Wallet")
        graph.objectBoxTileDeviceDbProvider.get()
            .updateOrCreate(ObjectBoxTileDevice(macAddress = "C0:00:00:00:00:02", tileId = "song-tile", connectionState = ConnectionState.CONNECTED))
        // The screen is built only after the device cache reports connected, so the save sees a
        // connected tile.
        waitUntil { graph.tileDeviceCacheProvider.get().findTileDevice(null, "song-tile")?.connected == true }
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            TileRingtoneActivity::class.java,
            Intent(app, TileRingtoneActivity::class.java).putExtra("NODE_ID", "song-tile")
        ).setup().get()
        // The fragment's view binding gives direct access to the radio group and the save button.
        val songs = (activity.supportFragmentManager.findFragmentById(R.id.frame) as CustomTileSongFragment).binding

        // The radio button with view id 1 matches song id 1, "Chirp".
        songs.radioGroupSongChoices.findViewById<RadioButton>(1).performClick()
        songs.customRingToneSaveButton.performClick()

        // Saving replaces the frame's fragment asynchronously, so the test waits before reading
        // the name.
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.frame) is UpdatingCustomSongFragment }
        val updating = activity.supportFragmentManager.findFragmentById(R.id.frame)!!
        assertEquals("Wallet", updating.requireView().findViewById<TextView>(R.id.txt_updating_tile_name).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aTapOnTheBarsBackLeavesTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            TileRingtoneActivity::class.java,
            Intent(app, TileRingtoneActivity::class.java).putExtra("NODE_ID", "ringtone-tile")
        ).setup().visible().get()

        fingerTap(activity.binding.actionBar.findViewById<View>(R.id.chevron_container))

        // The back tap finishes the screen at once, with no looper idle needed.
        assertTrue(activity.isFinishing)
    }

    /**
     * Builds a Song as an anonymous object whose audio and firmware asset uuids and URLs are
     * derived from the id.
     */
    private fun song(id: Int, name: String) = object : Song {
        override val id = id
        override val name = name
        override val audioAsset: MediaAsset = ObjectBoxMediaAsset(uuid = "audio-$id", contentType = "audio/mpeg", url = "http://127.0.0.1:9/songs/$id.mp3")
        override val fwAsset: MediaAsset = ObjectBoxMediaAsset(uuid = "fw-$id", contentType = "application/octet-stream", url = "http://127.0.0.1:9/songs/$id.bin")
    }
}
