package com.bratavia.berbixverify

import android.content.Intent
import android.os.Looper
import com.bratavia.berbixverify.activities.BrataviaActivity
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The identity verification screen, opened as the anti-theft manager opens it (a client token in
 * the intent): when its session cannot be created, the screen ends and hands the caller
 * RESULT_ERROR with the error, which the anti-theft manager maps to a verification error.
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
        val intent = Intent(TileApplication.instance, BrataviaActivity::class.java)
            .putExtra(BrataviaActivity.EXTRA_CLIENT_TOKEN, "client-token")
            .putExtra(BrataviaActivity.EXTRA_BASE_URL, "http://127.0.0.1:$closedPort")

        val activity = Robolectric.buildActivity(BrataviaActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(activity.isFinishing)
        val shadow = shadowOf(activity)
        assertEquals(BrataviaActivity.RESULT_ERROR, shadow.resultCode)
        assertNotNull(shadow.resultIntent.getStringExtra(BrataviaActivity.EXTRA_ERROR))
    }
}
