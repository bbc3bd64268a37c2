package com.garnoto.tile.utils.imageloader

import android.graphics.Bitmap
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app's image loader, as its screens and notifications use it. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class CoilBackendTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun aPictureLoadedAgainComesFromTheMemoryCache() {
        val sources = mutableListOf<ImageRequester.DataSource>()
        val target = object : ImageRequester.Target {
            override fun onStart() {}
            override fun onResult(bitmap: Bitmap?, dataSource: ImageRequester.DataSource) {
                sources += dataSource
            }
            override fun onError() {}
        }
        graph.coilBackend.get().requestResource(R.drawable.ic_sound_mute_tapped).intoTarget(target)
        waitFor { sources.firstOrNull() }
        // Nothing holds the first load's picture any more, as after a screen is left.
        System.gc()
        graph.coilBackend.get().requestResource(R.drawable.ic_sound_mute_tapped).intoTarget(target)

        assertEquals(ImageRequester.DataSource.MEMORY_CACHE, waitFor { sources.getOrNull(1) })
    }
}
