/*
 * Checks the scan-and-secure scanning screen's view model and its data mapper. The first test only
 * creates the activity and gets the view model through the activity's ViewModelProvider, so the
 * screen's Hilt factory builds it. It then toggles the graph's location manager from connected to
 * disconnected and idles the main looper. assertValue needs exactly one emission, and that
 * emission must be LOCATION_ERROR. The second test starts the mapper from non-scanning data,
 * applies StartScan then EndScan for scan 1, and expects the result not to be scanning.
 */
package com.garnoto.tile.brinotia

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.pelsaza.brinotia.models.BrinoTiaState
import com.pelsaza.brinotia.ui.ScanAndSecureActivity
import com.pelsaza.brinotia.ui.scanning.ConnectionStatus
import com.pelsaza.brinotia.ui.scanning.ScanAndSecureScanningViewModel
import com.pelsaza.brinotia.ui.scanning.ScanningData
import com.pelsaza.brinotia.ui.scanning.ScanningDataMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.jvm.internal.Ref

/** The scan-and-secure scanning screen's view model, as the screen's Hilt factory makes it: it hears the app's location state. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ScanAndSecureScanningViewModelTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun losingLocationStopsTheScanWithALocationError() {
        val screen = Robolectric.buildActivity(ScanAndSecureActivity::class.java).create().get()
        val viewModel = ViewModelProvider(screen)[ScanAndSecureScanningViewModel::class.java]
        // Subscribing before the location changes means their emissions are recorded.
        val statuses = viewModel.connectionStatusSubject.test()

        val location = graph.locationConnectionChangedManager.get()
        location.onLocationConnected()
        location.onLocationDisconnected()
        shadowOf(Looper.getMainLooper()).idle()

        statuses.assertValue(ConnectionStatus.LOCATION_ERROR)
    }

    @Test
    fun anEndedScanIsNoLongerShownAsScanning() {
        val mapper = ScanningDataMapper(Ref.ObjectRef<ScanningData>().apply { element = ScanningData(false, 0, false) })
        mapper.apply(BrinoTiaState.StartScan(1))
        assertFalse(mapper.apply(BrinoTiaState.EndScan(1))!!.isScanning)
    }
}
